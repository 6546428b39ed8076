// Stand-in for the AndroidScratchCard library's ScratchCard: own small code, a grey cover of
// grid cells that the finger erases, not the real library.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratchProgress(ScratchCard scratchCard, int visiblePercent);

        void onScratchComplete(ScratchCard scratchCard);
    }

    private static final int COLS = 24;
    private static final int ROWS = 24;

    private final boolean[][] erased = new boolean[COLS][ROWS];
    private final Paint coverPaint = new Paint();
    private int erasedCount;
    private int reportedPercent;
    private float lastX;
    private float lastY;
    private OnScratchListener listener;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / (float) COLS;
        float cellH = getHeight() / (float) ROWS;
        for (int col = 0; col < COLS; col++) {
            for (int row = 0; row < ROWS; row++) {
                if (!erased[col][row]) {
                    // Whole-pixel edges, so that neighbouring cells meet without a seam.
                    canvas.drawRect(Math.round(col * cellW), Math.round(row * cellH),
                            Math.round((col + 1) * cellW), Math.round((row + 1) * cellH), coverPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getVisibility() != VISIBLE || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eraseAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                eraseAlong(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        report();
        return true;
    }

    /** Finger radius: the finger is about an eighth of the card's smaller side wide. */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 16f;
    }

    private void eraseAlong(float x0, float y0, float x1, float y1) {
        float step = radius() / 2;
        int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / step);
        for (int i = 1; i <= steps; i++) {
            float t = i / (float) steps;
            eraseAt(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
        }
        eraseAt(x1, y1);
    }

    /** Erases every cell whose centre lies within the finger radius of (x, y). */
    private void eraseAt(float x, float y) {
        float cellW = getWidth() / (float) COLS;
        float cellH = getHeight() / (float) ROWS;
        float r = radius();
        for (int col = 0; col < COLS; col++) {
            for (int row = 0; row < ROWS; row++) {
                float cx = (col + 0.5f) * cellW;
                float cy = (row + 0.5f) * cellH;
                if (!erased[col][row] && Math.hypot(cx - x, cy - y) <= r) {
                    erased[col][row] = true;
                    erasedCount++;
                }
            }
        }
    }

    private void report() {
        int percent = erasedCount * 100 / (COLS * ROWS);
        if (percent <= reportedPercent || listener == null) {
            return;
        }
        reportedPercent = percent;
        listener.onScratchProgress(this, percent);
        if (percent >= 100) {
            listener.onScratchComplete(this);
        }
    }
}

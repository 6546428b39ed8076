// Stand-in for MaterialShowcaseView's overlay view: own small code, not the real library.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

/**
 * A translucent dark overlay over the activity with a clear hole around the target and a light
 * hint text next to it.
 */
public class MaterialShowcaseView extends FrameLayout {

    /** The hole cut around the target. */
    public interface Shape {
        /** Sets the padding around the target. */
        void setPadding(int padding);

        /** Adds the hole, centred on the given point, to the path. */
        void addTo(Path path, float centreX, float centreY);

        /** How far the hole reaches out from its centre. */
        float reach();
    }

    /** Animates the overlay in when it is shown. */
    public interface AnimationFactory {
        void fadeIn(View view, long duration);
    }

    private static final long FADE_MS = 300;

    /** Show once only: with prefsManager, the overlay is skipped when its key has fired before. */
    public boolean singleUse;
    /** The store that remembers the key once shown. */
    public PrefsManager prefsManager;
    /** The target the hint points at. */
    public ViewTarget target;
    /** The shape of the hole around the target. */
    public Shape shape;
    /** The animation used to show the overlay. */
    public AnimationFactory animationFactory;
    /** Picks the older-devices animation when no factory was set. */
    public boolean useFadeAnimation;
    /** Padding of the shape around the target. */
    public int shapePadding;

    private final TextView content;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private boolean dismissOnTouch;
    private long delay;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        overlayPaint.setColor(Color.argb(0xDD, 0, 0, 0));
        content = new TextView(activity);
        content.setTextColor(Color.WHITE);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets whether a touch dismisses the overlay. */
    public static void setDismissOnTouch(MaterialShowcaseView view, boolean dismissOnTouch) {
        view.dismissOnTouch = dismissOnTouch;
    }

    /** Sets the delay in ms before the overlay shows. */
    public static void setDelay(MaterialShowcaseView view, int delayMs) {
        view.delay = delayMs;
    }

    /** Sets the padding of the shape around the target. */
    public static void setShapePadding(MaterialShowcaseView view, int padding) {
        view.shapePadding = padding;
    }

    /** Sets the hint text. */
    public static void setContentText(MaterialShowcaseView view, String text) {
        view.content.setText(text);
    }

    public void setTarget(ViewTarget target) {
        this.target = target;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public void setAnimationFactory(AnimationFactory factory) {
        animationFactory = factory;
    }

    /** Shows the overlay over the activity after the delay, unless it is single use and was shown. */
    public void show(final Activity activity) {
        if (singleUse && prefsManager != null && prefsManager.hasFired()) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                decor.addView(MaterialShowcaseView.this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (animationFactory != null) {
                    animationFactory.fadeIn(MaterialShowcaseView.this, FADE_MS);
                }
                if (singleUse && prefsManager != null) {
                    prefsManager.setFired();
                }
            }
        }, delay);
    }

    /** The target's bounds relative to this overlay, or null without a target. */
    private Rect targetBounds() {
        if (target == null) {
            return null;
        }
        int[] own = new int[2];
        getLocationInWindow(own);
        Rect bounds = target.getBounds();
        bounds.offset(-own[0], -own[1]);
        return bounds;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Put the text below a target in the upper half, above a target in the lower half, clear of
        // the hole around it.
        Rect target = targetBounds();
        int height = content.getMeasuredHeight();
        int textTop;
        if (target == null || shape == null) {
            textTop = (bottom - top - height) / 2;
        } else {
            int reach = (int) Math.ceil(shape.reach());
            if (target.centerY() < (bottom - top) / 2) {
                textTop = target.centerY() + reach;
            } else {
                textTop = target.centerY() - reach - height;
            }
        }
        content.layout(0, textTop, right - left, textTop + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        Rect target = targetBounds();
        if (target != null && shape != null) {
            shape.addTo(overlayPath, target.centerX(), target.centerY());
        }
        canvas.drawPath(overlayPath, overlayPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        return true;
    }
}

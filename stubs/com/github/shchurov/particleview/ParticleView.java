// Stand-in for the particleview library's GL ParticleView: a plain View that, while running,
// updates its ParticleSystem each frame and draws each particle as a small circle; not the real
// library.
package com.github.shchurov.particleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ParticleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ParticleSystem system;
    private boolean running;
    private long lastFrameMs;

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextureAtlasFactory(TextureAtlasFactory factory) {
        paint.setColor(factory.getParticleColor());
    }

    public void setParticleSystem(ParticleSystem system) {
        this.system = system;
    }

    public void startRendering() {
        running = true;
        lastFrameMs = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void stopRendering() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (system != null) {
            system.update(now - lastFrameMs);
            float[] p = system.getPositions();
            for (int i = 0; i + 1 < p.length; i += 2) {
                // Each particle is drawn as a fixed 6-pixel circle in the factory's colour,
                // whereas the real library renders textured particles with OpenGL.
                canvas.drawCircle(p[i], p[i + 1], 6f, paint);
            }
        }
        lastFrameMs = now;
        postInvalidateOnAnimation();
    }
}

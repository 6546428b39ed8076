package app.attrs.particles;

import com.github.shchurov.particleview.ParticleSystem;

import java.util.Random;

/**
 * Confetti for the success screen: particles fall from the top of the view at their own speeds
 * and start again at the top once they leave the bottom.
 */
public class SuccessParticleSystem extends ParticleSystem {

    public final int width;
    public final int height;
    /**
     * Two floats per particle (x then y) for 60 particles; getPositions returns this array itself.
     */
    public final float[] positions = new float[2 * 60];
    public final float[] speeds = new float[60];
    public final Random random = new Random();

    public SuccessParticleSystem(int width, int height) {
        this.width = width;
        this.height = height;
        for (int i = 0; i < speeds.length; i++) {
            positions[2 * i] = random.nextFloat() * width;
            // Particles start above the view (y from -height to 0), so they enter it at different
            // times.
            positions[2 * i + 1] = -random.nextFloat() * height;
            // Pixels per millisecond: 0.2 to 0.5 view heights per second, e.g. 200 to 500 px/s for
            // a 1000 px view.
            speeds[i] = (0.2f + random.nextFloat() * 0.3f) * height / 1000f;
        }
    }

    @Override
    public void update(long elapsedMs) {
        for (int i = 0; i < speeds.length; i++) {
            positions[2 * i + 1] += speeds[i] * elapsedMs;
            // A particle below the bottom restarts at y 0 with a new x; its speed stays the same.
            if (positions[2 * i + 1] > height) {
                positions[2 * i] = random.nextFloat() * width;
                positions[2 * i + 1] = 0;
            }
        }
    }

    @Override
    public float[] getPositions() {
        return positions;
    }
}

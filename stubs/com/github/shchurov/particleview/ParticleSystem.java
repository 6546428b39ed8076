// Stand-in for the particleview library's ParticleSystem: the moving particles a ParticleView
// draws; not the real library.
package com.github.shchurov.particleview;

public abstract class ParticleSystem {

    /** Moves the particles on by elapsedMs milliseconds. */
    public abstract void update(long elapsedMs);

    /** Particle centres in view pixels, as x0, y0, x1, y1, ... */
    public abstract float[] getPositions();
}

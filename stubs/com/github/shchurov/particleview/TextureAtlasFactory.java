// Stand-in for the particleview library's TextureAtlasFactory: here the "atlas" is only the
// colour ParticleView paints its particles in; not the real library.
package com.github.shchurov.particleview;

public interface TextureAtlasFactory {

    int getParticleColor();
}

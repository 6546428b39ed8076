package com.ixrenix.coinmaster.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Short sound effects over a SoundPool; nothing plays while enabled is false.
 */
public class SoundPlayer {

    public boolean enabled = true;
    /**
     * At most four sounds play at once, all on the music stream.
     */
    public final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    public final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /** Loads a raw sound resource and returns its sound id for play. */
    public int load(int resId) {
        return soundPool.load(context, resId, 1);
    }

    /**
     * soundId must come from load; plays once at full volume on both sides and normal rate.
     */
    public void play(int soundId) {
        if (enabled) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}

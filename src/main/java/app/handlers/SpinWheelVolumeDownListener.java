/*
 * Lowers the volume by one step through the AudioManager held statically by BaseActivity. The
 * click sound plays first, and FLAG_PLAY_SOUND makes the volume change audible.
 */
package app.handlers;

import android.media.AudioManager;
import android.view.View;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class SpinWheelVolumeDownListener implements View.OnClickListener {
    public final SpinWheelActivity activity;

    public SpinWheelVolumeDownListener(SpinWheelActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.playClickSound();
        BaseActivity.audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);


    }
}

/*
 * Raises the volume by one step through the AudioManager held statically by BaseActivity. The
 * click sound plays before the change, and FLAG_PLAY_SOUND makes the new level audible.
 */
package app.handlers;

import android.media.AudioManager;
import android.view.View;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class SpinWheelVolumeUpListener implements View.OnClickListener {

    public final SpinWheelActivity activity;

    public SpinWheelVolumeUpListener(SpinWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        BaseActivity.audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
    }
}

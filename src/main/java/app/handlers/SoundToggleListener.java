package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

public class SoundToggleListener implements View.OnClickListener {
    public final SpinWheelActivity activity;
    public final ImageView soundIcon;

    public SoundToggleListener(SpinWheelActivity activity, ImageView soundIcon) {
        this.activity = activity;
        this.soundIcon = soundIcon;
    }

    @Override
    public void onClick(View v) {
        // The branches below read the flipped value.
        activity.soundPlayer.enabled = !activity.soundPlayer.enabled;
        if (activity.soundPlayer.enabled) {
            soundIcon.setImageResource(R.drawable.ic_volume);
            activity.prefs.saveSound(true);
            activity.resumeMusic();
        } else {
            soundIcon.setImageResource(R.drawable.ic_mute);
            activity.prefs.saveSound(false);
            // Stop comes before release; a released player cannot be used again, so initMusic
            // prepares a new one (not playing) that resumeMusic starts when sound is back on.
            BaseActivity.backgroundMusic.stop();
            BaseActivity.backgroundMusic.release();
            activity.initMusic();
        }
    }
}

/*
 * Closes the house game's watch-ad dialog when its cancel control is tapped. The click sound plays
 * first, and no game state changes.
 */
package app.handlers;

import android.view.View;

import com.ixrenix.coinmaster.activity.HouseGameActivity;

public class HouseDialogDismissListener implements View.OnClickListener {
    public final HouseGameActivity activity;

    public HouseDialogDismissListener(HouseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        activity.watchAdDialog.dismiss();

    }
}

/*
 * Plays the click sound and, once the dialog is closed, launches a new instance of the number game
 * and finishes the current one. The player lands on a fresh board with no old instance left
 * beneath it.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixrenix.coinmaster.activity.NumberGameActivity;

/**
 * Dismisses the dialog and restarts {@link NumberGameActivity}.
 */
public class RestartNumberGameListener implements View.OnClickListener {
    public final NumberGameActivity activity;
    public final Dialog dialog;

    public RestartNumberGameListener(NumberGameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        Intent restartIntent = new Intent(activity, NumberGameActivity.class);
        // Tags the launch with "isFrom" set to "self", the same tag the rewarded-ad restart uses.
        restartIntent.putExtra("isFrom", "self");
        activity.startActivity(restartIntent);
        activity.finish();
    }
}

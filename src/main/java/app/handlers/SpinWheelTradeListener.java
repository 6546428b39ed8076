/*
 * Closes the given dialog and opens TradeActivity after the click sound. The spin wheel activity
 * is not finished and stays underneath the new screen.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.TradeActivity;

public class SpinWheelTradeListener implements View.OnClickListener {

    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public SpinWheelTradeListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        Intent intent = new Intent(activity, TradeActivity.class);
        activity.startActivity(intent);
    }
}

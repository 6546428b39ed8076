/*
 * On tap, closes the dialog and restarts ad setup. The shared static admobLoaded flag is cleared
 * before initAds is called, so the reload starts from a not-loaded state.
 */
package app.handlers;

import app.ads.listeners.AdController;

import android.app.Dialog;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class SpinWheelRetryListener implements View.OnClickListener {

    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public SpinWheelRetryListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        AdController.admobLoaded = false;
        activity.initAds(activity);
    }
}

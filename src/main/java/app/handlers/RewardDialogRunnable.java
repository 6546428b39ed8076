/*
 * Builds and shows the egg game's watch-ad dialog on the activity's shared dialog. A cancel image
 * just closes it, and a claim image asks for a rewarded ad when a network is available. When the
 * ad is not ready or not fully watched, the callbacks show a toast and close the dialog. An earned
 * reward resets moves to 3, uses up one extra chance and restarts EggGameActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;

import com.ixrenix.coinmaster.activity.EggGameActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Objects;

public class RewardDialogRunnable implements Runnable {

    public final EggGameActivity activity;

    public RewardDialogRunnable(EggGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.setContentView(R.layout.watchad_dialog);
        activity.dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        Objects.requireNonNull(activity.dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ImageView iv_claim = activity.dialog.findViewById(R.id.iv_claim);
        ImageView iv_cancel = activity.dialog.findViewById(R.id.iv_cancle);
        // The dialog is not cancelable, so back presses and outside taps leave it open; only the
        // cancel image or an ad outcome dismisses it.
        activity.dialog.setCancelable(false);
        com.bumptech.glide.Glide.with(activity).load(activity.getDrawableId("extra_3")).into(iv_claim);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.playClickSound();
                activity.dialog.dismiss();
            }
        });
        iv_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.playClickSound();
                if (AdController.isNetworkAvailable(activity)) {
                    activity.showRewardedAd(new StateCallbacks() {
                        @Override
                        public void onAdNotReady() {
                            activity.showToast("Reward Video Is Not Ready, Try Later...");
                            activity.dialog.dismiss();
                        }

                        @Override
                        public void onRewardFailed() {
                            activity.showToast("Reward Failed, You didn't watch full video...");
                            activity.dialog.dismiss();
                        }

                        @Override
                        public void onRewardEarned() {
                            activity.dialog.dismiss();
                            String date = activity.prefs.getEggExtraDates();
                            // The date is written only when it differs from dateText, so a second
                            // reward on the same date leaves the stored value unchanged.
                            if (!date.equals(activity.dateText)) {
                                activity.prefs.saveEggExtraDates(activity.dateText);
                            }
                            activity.moves = 3;
                            activity.prefs.setEgg(3);
                            activity.spinText.setText(String.valueOf(activity.moves));
                            // The limit is stored as text, so "2" becomes "1"; a non-numeric
                            // stored value would make parseInt throw.
                            String finalExtraChance = String.valueOf(Integer.parseInt(activity.prefs.getEggExtraChanceLimit()) - 1);
                            activity.prefs.saveEggExtraChancelimit(finalExtraChance);
                            Intent intent = new Intent(activity, EggGameActivity.class);
                            // The new EggGameActivity gets isFrom set to "self", and finish()
                            // closes this one, so only the fresh game with 3 moves remains.
                            intent.putExtra("isFrom", "self");
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    });
                } else {
                    activity.showToast("No Internet Available!!");
                }
            }
        });
        // The guard keeps a second run of this method from showing the dialog again while it is
        // already up.
        if (!activity.dialog.isShowing())
            activity.dialog.show();

    }
}

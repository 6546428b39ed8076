/*
 * Builds and shows a dialog that offers extra scratch-card chances for watching a rewarded ad. The
 * cancel button only closes the dialog. The claim button checks the network and asks the activity
 * to show the ad, and the StateCallbacks decide the outcome. On a full view the reward stores
 * dateText, resets chances to 2, uses up one extra-chance slot and restarts ScratchCardActivity so
 * the new screen reads the saved values.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.ixrenix.coinmaster.activity.ScratchCardActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Objects;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;
import com.bumptech.glide.Glide;

public class ScratchCardWatchAdRunnable implements Runnable {

    public final ScratchCardActivity activity;

    public ScratchCardWatchAdRunnable(ScratchCardActivity scratchCardActivity) {
        this.activity = scratchCardActivity;
    }

    @Override
    public void run() {
        activity.exitDialog.setContentView(R.layout.watchad_dialog);
        activity.exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(activity.exitDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ImageView iv_claim = activity.exitDialog.findViewById(R.id.iv_claim);
        ImageView iv_cancle = activity.exitDialog.findViewById(R.id.iv_cancle);
        // Neither the back key nor a tap outside closes this dialog; only its two buttons do.
        activity.exitDialog.setCancelable(false);
        Glide.with(activity).load(activity.getDrawableId("extra_2")).into(iv_claim);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playClickSound();
                activity.exitDialog.dismiss();
            }
        });
        iv_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playClickSound();
                // Without a network no ad is requested; a toast is shown and the dialog stays
                // open.
                if (AdController.isNetworkAvailable(activity)) {
                    activity.showRewardedAd(new StateCallbacks() {
                        @Override
                        public void onAdNotReady() {
                            // Closes the dialog without changing chances or the saved limit;
                            // onRewardFailed does the same.
                            activity.showToast("Reward Video Is Not Ready, Try Later...");
                            activity.exitDialog.dismiss();
                        }

                        @Override
                        public void onRewardFailed() {
                            activity.showToast("Reward Failed, You didn't watch full video...");
                            activity.exitDialog.dismiss();
                        }

                        @Override
                        public void onRewardEarned() {
                            activity.exitDialog.dismiss();

                            SharedPreferences prefs = activity.prefs.prefs;
                            // If the preferences object is null, the stored date reads as empty,
                            // and the null check below keeps anything from being written.
                            String dates = prefs != null ? prefs.getString("ScratchExtraDates", "") : "";
                            if (!dates.equals(activity.dateText)) {
                                SharedPreferences dateShared = activity.prefs.prefs;
                                if (dateShared != null) {
                                    activity.prefs.editor = dateShared.edit();
                                    // An empty dateText is never saved, though the editor is still
                                    // created and applied with nothing in it.
                                    if (!activity.dateText.equals("")) {
                                        activity.prefs.editor.putString("ScratchExtraDates", activity.dateText);
                                    }
                                    activity.prefs.editor.apply();
                                }
                            }

                            // Chances are set to 2 in memory, saved through setScratch and shown
                            // in spinView before the restart.
                            activity.chances = 2;
                            activity.prefs.setScratch(2);
                            activity.spinView.setText(String.valueOf(activity.chances));

                            // The limit is kept as text, so "3" becomes "2". A value that isn't a
                            // number makes parseInt throw NumberFormatException, after chances
                            // were already saved.
                            int extraLimit = Integer.parseInt(activity.prefs.getScratchExtraChanceLimit());
                            String remainingLimit = String.valueOf(extraLimit - 1);
                            SharedPreferences limitShared = activity.prefs.prefs;
                            if (limitShared != null) {
                                (activity.prefs.editor = limitShared.edit()).putString("ScratchExtraChanceLimit", remainingLimit);
                                activity.prefs.editor.apply();
                            }
                            // Starts a fresh ScratchCardActivity with isFrom set to self and
                            // finishes this one, so the new screen loads the values just saved.
                            Intent intent = new Intent(activity, ScratchCardActivity.class);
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
        // show is skipped when the dialog is already visible.
        if (!activity.exitDialog.isShowing()) {
            activity.exitDialog.show();
        }
    }
}

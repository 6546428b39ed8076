/*
 * Builds and shows a dialog that offers extra flip-card moves for watching a rewarded ad. The
 * cancel button only closes the dialog. The claim button checks the network and asks the activity
 * to show the ad, and the StateCallbacks decide what follows. On a full view the reward stores
 * dateText, resets moves to 3, uses up one extra-chance slot and restarts FlipCardActivity so the
 * new screen reads the saved values.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.ixrenix.coinmaster.activity.FlipCardActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Objects;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;
import com.bumptech.glide.Glide;

public class FlipCardWatchAdRunnable implements Runnable {

    public final FlipCardActivity activity;

    public FlipCardWatchAdRunnable(FlipCardActivity flipCardActivity) {

        this.activity = flipCardActivity;
    }

    @Override
    public void run() {
        activity.dialog.setContentView(R.layout.watchad_dialog);
        activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(activity.dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ImageView iv_claim = activity.dialog.findViewById(R.id.iv_claim);
        ImageView iv_cancle = activity.dialog.findViewById(R.id.iv_cancle);
        // The back key and outside taps can't close the dialog; only its two buttons can.
        activity.dialog.setCancelable(false);
        Glide.with(activity).load(activity.getDrawableId("extra_3")).into(iv_claim);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playClickSound();
                activity.dialog.dismiss();
            }
        });
        iv_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playClickSound();
                // With no network no ad is requested; only a toast is shown and the dialog stays
                // open.
                if (AdController.isNetworkAvailable(activity)) {
                    activity.showRewardedAd(new StateCallbacks() {
                        @Override
                        public void onAdNotReady() {
                            // Closes the dialog without touching moves or the saved limit;
                            // onRewardFailed does the same.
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

                            SharedPreferences prefs = activity.prefs.prefs;
                            // With no preferences object the stored date reads as empty, and
                            // nothing is written below because the same null check guards the
                            // editor.
                            String dates = prefs != null ? prefs.getString("FlipCardExtraDates", "") : "";
                            if (!dates.equals(activity.dateText)) {
                                SharedPreferences dateShared = activity.prefs.prefs;
                                if (dateShared != null) {
                                    activity.prefs.editor = dateShared.edit();
                                    // An empty dateText is never stored, but the editor is still
                                    // created and applied with no change.
                                    if (!activity.dateText.equals("")) {
                                        activity.prefs.editor.putString("FlipCardExtraDates", activity.dateText);
                                    }
                                    activity.prefs.editor.apply();
                                }
                            }

                            // Moves are set to 3 in memory, saved through setFlipCard and shown in
                            // spinText before the restart.
                            activity.moves = 3;
                            activity.prefs.setFlipCard(3);
                            activity.spinText.setText(String.valueOf(activity.moves));

                            // The limit is stored as text, so "2" becomes "1". A value that isn't
                            // a number makes parseInt throw NumberFormatException here, after
                            // moves were already saved.
                            int extraLimit = Integer.parseInt(activity.prefs.getFlipExtraChanceLimit());
                            String remainingLimit = String.valueOf(extraLimit - 1);
                            SharedPreferences limitShared = activity.prefs.prefs;
                            if (limitShared != null) {
                                (activity.prefs.editor = limitShared.edit()).putString("FlipExtraChanceLimit", remainingLimit);
                                activity.prefs.editor.apply();
                            }
                            // Starts a fresh FlipCardActivity with isFrom set to self and finishes
                            // this one, so the new screen starts from the values just saved.
                            Intent intent = new Intent(activity, FlipCardActivity.class);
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
        // show is skipped when the dialog is already on screen.
        if (!activity.dialog.isShowing()) {
            activity.dialog.show();
        }
    }
}

/*
 * Builds and shows a dialog that offers extra moves for watching a rewarded ad. Cancel only closes
 * it. Claim checks the network first, then asks the activity to show a rewarded ad and reacts
 * through three callbacks. Not-ready and failed results close the dialog with a toast. An earned
 * reward stores the activity's date text, sets moves to 10, lowers the stored extra-chance limit
 * by one and restarts the game activity.
 */
package app.handlers;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;
import com.ixrenix.coinmaster.activity.NumberGameActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Objects;

/**
 * Shows the "watch ad for extra moves" dialog and handles the reward-ad result.
 */
public class RewardAdDialogRunnable implements Runnable {
    public final NumberGameActivity activity;

    public RewardAdDialogRunnable(NumberGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.watchad_dialog);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations =
                R.style.PauseDialogAnimation;
        ImageView btnClaim = dialog.findViewById(R.id.iv_claim);
        ImageView btnCancle = dialog.findViewById(R.id.iv_cancle);
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        dialog.setCancelable(false);
        // The claim image is looked up by name through the activity and loaded into the button
        // with Glide.
        Glide.with(activity).load(activity.getDrawableId("extra_10")).into(btnClaim);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.playClickSound();
                dialog.dismiss();
            }
        });
        btnClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.playClickSound();
                // Checked before any ad request, so with no network the dialog stays open and only
                // a toast appears.
                if (AdController.isNetworkAvailable(activity)) {
                    activity.showRewardedAd(new StateCallbacks() {
                        @Override
                        public void onAdNotReady() {
                            activity.showToast("Reward Video Is Not Ready, Try Later...");
                            dialog.dismiss();
                        }

                        @Override
                        public void onRewardFailed() {
                            dialog.dismiss();
                            activity.showToast("Reward Failed, You didn't watch full video...");
                        }

                        @Override
                        public void onRewardEarned() {
                            dialog.dismiss();
                            String storedDate = "";
                            // The preference store may be null, so every read and write is
                            // guarded; with no store the stored date stays empty.
                            SharedPreferences sharedPrefs = activity.prefs.prefs;
                            if (sharedPrefs != null) {
                                storedDate = sharedPrefs.getString("NumberExtraDates", "");
                            }
                            // The date is written only when it differs from the stored one, and an
                            // empty dateText is never put, though apply still runs.
                            if (!Objects.requireNonNull(storedDate).equals(activity.dateText)) {
                                SharedPreferences dateStore = activity.prefs.prefs;
                                if (dateStore != null) {
                                    activity.prefs.editor = dateStore.edit();
                                    if (!activity.dateText.equals("")) {
                                        activity.prefs.editor.putString("NumberExtraDates", activity.dateText);
                                    }
                                    activity.prefs.editor.apply();
                                }
                            }
                            // Moves are set to 10 rather than added, so any moves left before the
                            // ad are replaced.
                            activity.moves = 10;
                            activity.prefs.setUnlockNumber(10);
                            activity.spinText.setText(String.valueOf(activity.moves));
                            // Example: a stored limit of "3" becomes "2"; text that is not an
                            // integer makes parseInt throw before anything is saved.
                            String remainingChances = String.valueOf(Integer.parseInt(activity.prefs.getNumberExtraChanceLimit()) - 1);
                            SharedPreferences limitStore = activity.prefs.prefs;
                            if (limitStore != null) {
                                activity.prefs.editor = limitStore.edit();
                                activity.prefs.editor.putString("NumberExtraChanceLimit", remainingChances);
                                activity.prefs.editor.apply();
                            }
                            // Runs after every preference write above, then starts a new game
                            // tagged "isFrom" = "self" and finishes this one.
                            Intent restartIntent = new Intent(activity, NumberGameActivity.class);
                            restartIntent.putExtra("isFrom", "self");
                            activity.startActivity(restartIntent);
                            activity.finish();
                        }
                    });
                } else {
                    activity.showToast("No Internet Available!!");
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}

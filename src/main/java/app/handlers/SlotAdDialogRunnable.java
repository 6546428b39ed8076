/*
 * Builds and shows the slot machine's watch-ad dialog when run, reusing the activity's single
 * dialog object. The dialog cannot be cancelled, so only its two image controls close it: cancel
 * only dismisses, while claim plays a rewarded ad when the network is available. If the ad is not
 * ready or the reward fails, a toast is shown and the dialog closes. When the reward is earned,
 * today's date is stored under SlotExtraChanceDates, moves are set to 5 and saved, the count is
 * shown, and SlotExtraChanceLimit drops by one. The slot screen is not restarted; the new count is
 * written straight to its text view.
 */
package app.handlers;

import com.bumptech.glide.Glide;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.ixrenix.coinmaster.activity.SlotMachineActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Objects;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;

public class SlotAdDialogRunnable implements Runnable {
    public final SlotMachineActivity activity;

    public SlotAdDialogRunnable(SlotMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The layout is set on every run, replacing the reused dialog's previous content and the
        // listeners attached to it.
        activity.dialog.setContentView(R.layout.watchad_dialog);
        activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // windowAnimations gives the dialog its enter and exit animations from the
        // PauseDialogAnimation style.
        Objects.requireNonNull(activity.dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        ImageView claimExtraChance = activity.dialog.findViewById(R.id.iv_claim);
        ImageView cnlExtraChance = activity.dialog.findViewById(R.id.iv_cancle);
        activity.dialog.setCancelable(false);

        // Glide loads the claim image from the id that getDrawableId returns for "extra_5".
        Glide.with(activity).load(activity.getDrawableId("extra_5")).into(claimExtraChance);
        cnlExtraChance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.playClickSound();
                activity.dialog.dismiss();

            }
        });

        claimExtraChance.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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
                            String savedDate =  "";
                            SharedPreferences storedPrefs = activity.prefs.prefs;
                            if (storedPrefs != null) {
                                savedDate =  storedPrefs.getString("SlotExtraChanceDates", "");
                            }

                            // The date is written only when it differs from the stored one, so a
                            // second reward on the same day leaves the key unchanged. An empty
                            // dateText is never stored, though apply still runs.
                            if (!savedDate.equals(activity.dateText)) {
                                SharedPreferences datePrefs = activity.prefs.prefs;
                                if (datePrefs != null) {
                                    activity.prefs.editor = datePrefs.edit();

                                    if (!activity.dateText.equals("")) {
                                        activity.prefs.editor.putString("SlotExtraChanceDates", activity.dateText);
                                    }

                                    activity.prefs.editor.apply();
                                }
                            }

                            // Moves are reset to 5 rather than added to, so any moves left before
                            // the reward are replaced.
                            activity.movesLeft = 5;
                            activity.prefs.setSlot(activity.movesLeft);
                            activity.spinCountText.setText(String.valueOf(activity.movesLeft));
                            activity.dialog.dismiss();

                            // The limit is stored as a string, so it is parsed and lowered by one;
                            // for example "5" is written back as "4". A non-numeric value makes
                            // parseInt throw.
                            String remainingLimit = String.valueOf(Integer.parseInt(activity.prefs.getSlotExtraChanceLimit()) - 1);
                            SharedPreferences limitPrefs = activity.prefs.prefs;
                            if (limitPrefs != null) {
                                activity.prefs.editor = limitPrefs.edit();
                                activity.prefs.editor.putString("SlotExtraChanceLimit", remainingLimit);
                                activity.prefs.editor.apply();
                            }
                        }
                    });
                } else {
                    activity.showToast("No Internet Available!!");
                }
            }
        });

        // The isShowing check stops show from being called again when the dialog is already on
        // screen from an earlier run.
        if (!activity.dialog.isShowing()) {
            activity.dialog.show();
        }
    }
}

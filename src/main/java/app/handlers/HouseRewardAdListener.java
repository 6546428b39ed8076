/*
 * Handles a tap on the house game's claim-extra-chance control by playing a rewarded ad through
 * the activity and acting on its outcome. With no network it only shows a toast. If the ad is not
 * ready or the reward fails, a toast is shown and the watch-ad dialog is closed. When the reward
 * is earned, today's date is stored under HouseExtraDates, chances are set to 2 and saved, and the
 * stored HouseExtraChanceLimit drops by one. HouseGameActivity is then restarted with an isFrom
 * extra of self.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrenix.coinmaster.activity.HouseGameActivity;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;

public class HouseRewardAdListener implements View.OnClickListener {
    public final HouseGameActivity activity;

    public HouseRewardAdListener(HouseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.playClickSound();
        if (AdController.isNetworkAvailable(activity)) {
            activity.showRewardedAd(new StateCallbacks() {
                @Override
                public void onAdNotReady() {
                    activity.showToast("Reward Video Is Not Ready, Try Later...");
                    activity.watchAdDialog.dismiss();


                }

                @Override
                public void onRewardFailed() {
                    activity.showToast("Reward Failed, You didn't watch full video...");
                    activity.watchAdDialog.dismiss();

                }

                @Override
                public void onRewardEarned() {
                    activity.watchAdDialog.dismiss();

                    String savedDate = "";
                    SharedPreferences storedPrefs = activity.prefs.prefs;
                    if (storedPrefs != null) {
                        savedDate = storedPrefs.getString("HouseExtraDates", "");
                    }

                    // The date is written only when it differs from the stored one, so a second
                    // reward on the same day leaves the key as it is. An empty dateText is never
                    // stored, but apply still runs on the fresh editor.
                    if (!savedDate.equals(activity.dateText)) {
                        SharedPreferences datePrefs = activity.prefs.prefs;
                        if (datePrefs != null) {
                            activity.prefs.editor = datePrefs.edit();

                            if (!activity.dateText.equals("")) {
                                activity.prefs.editor.putString("HouseExtraDates", activity.dateText);
                            }

                            activity.prefs.editor.apply();
                        }
                    }
                    activity.chances = 2;
                    activity.prefs.setHouse(activity.chances);
                    activity.spinText.setText(String.valueOf(activity.chances));

                    // The limit is kept as a string, so it is parsed, decremented and written
                    // back; for example "3" becomes "2". A non-numeric stored value makes parseInt
                    // throw here.
                    String remainingLimit = String.valueOf(Integer.parseInt(activity.prefs.getHouseExtraChanceLimit()) - 1);
                    SharedPreferences limitPrefs = activity.prefs.prefs;
                    if (limitPrefs != null) {
                        activity.prefs.editor = limitPrefs.edit();
                        activity.prefs.editor.putString("HouseExtraChanceLimit", remainingLimit);
                        activity.prefs.editor.apply();
                    }
                    // The current screen is replaced by a new HouseGameActivity instance tagged as
                    // coming from itself, and this one is finished.
                    Intent intent = new Intent(activity, HouseGameActivity.class);
                    intent.putExtra("isFrom","self");
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
        } else {
            activity.showToast("No Internet Available!!");
        }
    }
}

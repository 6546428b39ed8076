package com.ixrenix.coinmaster.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragment.SpinFragment;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ixrenix.coinmaster.AppTestCase;
import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.SuccessActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.Random;

/** Opens a game as its user does and checks what the games share. */
public abstract class GameTestCase extends AppTestCase {

    /** The intent the menu button sends (after its interstitial). */
    public Intent fromMenu(int buttonId) {
        SpinWheelActivity main = start(SpinWheelActivity.class);
        idle(10);
        main.findViewById(buttonId).performClick();
        // Waits out the delay before the button's start is recorded.
        idle(2000);
        return nextStarted(main);
    }

    /** Spins the wheel onto slot pos and returns the intent its game dialog's play button sends. */
    public Intent fromWheel(int pos) {
        SpinWheelActivity main = start(SpinWheelActivity.class);
        idle(10);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpinFragment) {
                ((SpinFragment) f).wheelLayout.random = new Random() {
                    @Override
                    public int nextInt(int bound) {
                        return pos;
                    }
                };
                ((SpinFragment) f).wheelLayout.performClick();
            }
        }
        // Long enough for the spin to end and its result dialog to show.
        idle(4100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_collect).performClick();
        idle(2000);
        Intent intent = nextStarted(main);
        // isFrom "SpinWheel" is what marks the round as a free wheel round.
        assertEquals("SpinWheel", intent.getStringExtra("isFrom"));
        return intent;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String started(Activity a) {
        Intent next = nextStarted(a);
        // Class and isFrom in one string, so one assert checks both; a start without isFrom ends
        // in "null".
        return next == null ? null : next.getComponent().getShortClassName() + next.getStringExtra("isFrom");
    }

    /** A won round opens SuccessActivity with the score and the game's name. */
    public static void assertWon(Activity game, String score) {
        Intent next = nextStarted(game);
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(score, next.getStringExtra("Score"));
        assertEquals(game.getClass().getSimpleName(), next.getStringExtra("activity_name"));
        // A won round also finishes the game screen.
        assertTrue(game.isFinishing());
    }

    /** A lost round: retry starts the game again, home only closes it. */
    public static void assertRetry(Activity game, boolean retry) {
        ShadowDialog.getLatestDialog().findViewById(retry ? R.id.btn_retry : R.id.btn_home).performClick();
        // Retry restarts the game without an isFrom extra; home starts nothing.
        assertEquals(retry ? game.getClass().getName() + "null" : null, started(game));
        assertTrue(game.isFinishing());
    }

    /** The SpinWheel result popup's button goes back to the main screen. */
    public static void assertPopup(Activity game, String title) {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) popup.findViewById(R.id.txt_heading)).getText().toString());
        popup.findViewById(R.id.btn_collect).performClick();
        assertEquals(SpinWheelActivity.class.getName() + "null", started(game));
    }

    /** The day's first visit adds 5 moves, capped at 20; a second visit that day adds none. */
    public void checkTopUp(Class<? extends BaseActivity> type, String movesKey, String dateKey) {
        // Pairs of stored moves before and shown moves after: 3 to 8, 17 to 20 (22 capped), 20
        // stays 20.
        for (int[] c : new int[][] {{3, 8}, {17, 20}, {20, 20}}) {
            // Removing the date makes the visit the day's first.
            prefs.prefs.edit().remove(dateKey).putInt(movesKey, c[0]).commit();
            // The second visit the same day must add nothing.
            for (int visit = 0; visit < 2; visit++) {
                assertEquals(String.valueOf(c[1]), text(start(type), R.id.txt_spin));
                assertEquals(c[1], prefs.prefs.getInt(movesKey, -1));
            }
        }
    }

    /**
     * No moves left on a day already topped up: the watch-ad dialog while extra chances remain
     * (cancel, offline, not ready, closed early: nothing; rewarded: `granted` moves, one chance
     * used, the game restarts as self); with none left, the come-back-tomorrow toast.
     */
    public void checkNoMovesLeft(Class<? extends BaseActivity> type, String movesKey, String dateKey,
            String limitKey, int granted) {
        // Today's date under dateKey marks the day as already topped up, so the ad dialog shows
        // instead.
        String today = DateFormat.format("MM/dd/yyyy", new Date()).toString();
        // Cases by index: cancel, offline, ad not ready, closed early, rewarded; entries 0 and 4
        // are never compared.
        String[] toasts = {null, "No Internet Available!!", "Reward Video Is Not Ready, Try Later...",
                "Reward Failed, You didn't watch full video...", "self"};
        for (int i = 0; i < toasts.length; i++) {
            // Chances are stored as a string; each case starts from 0 moves and "2".
            prefs.prefs.edit().putInt(movesKey, 0).putString(dateKey, today).putString(limitKey, "2").commit();
            BaseActivity game = start(type);
            idle(10);
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            ConnectivityManager net = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = net.getActiveNetworkInfo();
            if (i == 1) {
                shadowOf(net).setActiveNetworkInfo(null);
            } else if (i == 3) {
                // Case 3 needs a loaded ad, and skipNextReward makes the next show end without a
                // reward.
                game.loadAd(game.adIds.getPrimaryId(), "test");
                idle(10);
                RewardedVideoAd.skipNextReward = true;
            }
            ad.findViewById(i == 0 ? R.id.iv_cancle : R.id.iv_claim).performClick();
            idle(10);
            // Restored every pass so the later cases run online.
            shadowOf(net).setActiveNetworkInfo(online);
            // Only the offline case leaves the dialog open.
            assertEquals(i == 1, ad.isShowing());
            boolean rewarded = i == 4;
            assertEquals(rewarded ? type.getName() + "self" : null, started(game));
            if (i > 0 && !rewarded) {
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            }
            assertEquals(rewarded ? granted : 0, prefs.prefs.getInt(movesKey, -1));
            // Only a reward uses a chance, "2" becoming "1".
            assertEquals(rewarded ? "1" : "2", prefs.prefs.getString(limitKey, ""));
        }
        // No moves and no chances left.
        prefs.prefs.edit().putInt(movesKey, 0).putString(limitKey, "0").commit();
        Dialog before = ShadowDialog.getLatestDialog();
        start(type);
        idle(10);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please come back tomorrow"));
        // No new dialog opens; only the toast shows.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}

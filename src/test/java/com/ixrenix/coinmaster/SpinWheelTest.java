/*
 * Robolectric tests for the spin wheel on the main screen. The wheel's random source is replaced
 * so that a touch or swipe lands on a chosen item. The tests then check the spin count, the dialog
 * for that landing and what it pays, including a coin claim made offline, spins capped at 100, a
 * game launch and a losing cancel. Other tests cover the daily top-up stored under "spinDates" and
 * the rewarded-ad refill that is limited by "SpinExtraChanceLimit". The open method must run first
 * in each test because it sets up the main and wheel fields.
 */
package com.ixrenix.coinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.utils.CursorWheelLayout;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.Random;

/** The spin wheel, page 0 of the main screen (DESIGN 5.2). */
public class SpinWheelTest extends AppTestCase {

    /**
     * Uses the same MM/dd/yyyy pattern as the stored date keys, so writing TODAY marks the current
     * day and blocks the daily top-up.
     */
    static final String TODAY = DateFormat.format("MM/dd/yyyy", new Date()).toString();
    SpinWheelActivity main;
    CursorWheelLayout wheel;

    /**
     * Marks the SPIN_WHEEL hint as seen, stores the spin count and the last top-up date, starts
     * the main screen and looks up the wheel.
     */
    void open(int spins, String lastTopUp) {
        context().getSharedPreferences("showcase_hints", 0).edit().putBoolean("SPIN_WHEEL", true).commit();
        prefs.setSpin(spins);
        prefs.saveString("spinDates", lastTopUp);
        main = start(SpinWheelActivity.class);
        idle(50);
        wheel = main.findViewById(R.id.test_circle_menu_left);
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** A touch on the wheel, or a sideways swipe over it, dispatched to the screen. */
    void touchWheel(boolean swipe) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The touch lands at the wheel's horizontal centre, a quarter of the way down. A swipe
        // then moves 40 px left every 10 ms and lifts 200 px to the left at 60 ms.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; swipe && i <= 5; i++) {
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, swipe ? x - 200 : x, y, 0));
    }

    /** Spins the wheel by touch so that it lands on item pos, turning frame by frame. */
    void spinTo(int pos, boolean swipe) {
        // The replacement Random returns pos for every bound, which fixes the landing item.
        wheel.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return pos;
            }
        };
        int[] frames = {0};
        // Counts layout changes of item 0 as animation frames. More than 20 over 4100 ms shows
        // that the wheel turned in steps rather than jumping to its end position.
        wheel.items.get(0).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> frames[0]++);
        touchWheel(swipe);
        assertTrue(wheel.spinning);
        idle(4100);
        assertFalse(wheel.spinning);
        assertTrue(frames[0] > 20);
        assertEquals(pos, wheel.selectedPosition);
    }

    /**
     * Checks that the newest dialog is showing with the given heading and message, and returns it
     * so the caller can press its buttons.
     */
    Dialog shown(String heading, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(heading, ((TextView) dialog.findViewById(R.id.txt_heading)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txt_dialog)).getText().toString());
        return dialog;
    }

    @Test
    public void eachLandingOpensItsDialogAndPays() {
        // Starts with 95 spins and no daily top-up. Every landing uses one spin.
        prefs.setTotalCoin("1250");
        open(95, TODAY);
        assertEquals("95", text(R.id.txt_spin));

        // Coins (swiped); the claim, first tried offline, waits on the no-connection dialog.
        spinTo(9, true);
        assertEquals(94, prefs.getSpin());
        assertEquals("94", text(R.id.txt_spin));
        Dialog reward = shown("Congrats!!!", "You win 100 Coins.");
        // Offline, collect opens a retry dialog, and retry while still offline pays nothing. Once
        // the network is restored, retry closes the reward dialog and adds 100 to give 1350. The
        // total counter then animates and shows "1350" after 2100 ms.
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        reward.findViewById(R.id.btn_collect).performClick();
        Dialog retry = ShadowDialog.getLatestDialog();
        retry.findViewById(R.id.btn_retry).performClick();
        assertEquals("1250", prefs.getTotalCoin());
        shadowOf(cm).setActiveNetworkInfo(network);
        retry.findViewById(R.id.btn_retry).performClick();
        assertFalse(reward.isShowing());
        assertEquals("1350", prefs.getTotalCoin());
        assertTrue(main.totalCountView.countAnimator.isRunning());
        idle(2100);
        assertEquals("1350", text(R.id.txt_total));

        // Spins: +10, capped at 100.
        spinTo(5, false);
        assertEquals(93, prefs.getSpin());
        // 93 plus 10 is 103, which is held at the cap of 100.
        shown("Congrats!!!", "You win 10 Spins.").findViewById(R.id.btn_collect).performClick();
        idle(600);
        assertEquals(100, prefs.getSpin());
        assertEquals("100", text(R.id.txt_spin));

        // A game: play opens it for one free round, after the interstitial.
        spinTo(1, false);
        // Playing the house game starts HouseGameActivity after 2100 ms with isFrom "SpinWheel".
        // That spin takes the count from 100 to 99.
        shown("House Game", "Get Extra Rewards.").findViewById(R.id.btn_collect).performClick();
        idle(2100);
        Intent game = nextStarted(main);
        assertEquals("com.ixrenix.coinmaster.activity.HouseGameActivity", game.getComponent().getClassName());
        assertEquals("SpinWheel", game.getStringExtra("isFrom"));

        // Cancel: a spin used, nothing won; the forward button now leads to the games page.
        Dialog before = ShadowDialog.getLatestDialog();
        // The cancel item takes the count from 99 to 98, shows a toast and opens no new dialog.
        // The forward button then moves the view pager to page 1.
        spinTo(0, false);
        assertEquals(98, prefs.getSpin());
        assertEquals("Better Luck Next Time.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals("1350", prefs.getTotalCoin());
        main.findViewById(R.id.iv_forward).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void firstViewOfADayTopsUpThirtyCappedAtHundred() {
        // Each pair is the stored count and the count after a new day: 40 → 70 and 0 → 30, while
        // 85 → 100 is held at the cap. Reopening with today's date keeps the value it was given.
        for (int[] c : new int[][] {{40, 70}, {85, 100}, {0, 30}}) {
            open(c[0], "01/01/2000");
            assertEquals(c[1], prefs.getSpin());
            assertEquals(String.valueOf(c[1]), text(R.id.txt_spin));
            open(c[1] - 1, TODAY);
            assertEquals(c[1] - 1, prefs.getSpin());
        }
    }

    @Test
    public void noSpinsLeftOffersAnAdWhileExtraChancesRemainElseATomorrowToast() {
        // One spin is used on the cancel item to reach zero.
        open(1, TODAY);
        spinTo(0, false);
        assertEquals(0, prefs.getSpin());
        assertEquals("0", text(R.id.txt_spin));

        // A touch with none left spins nothing but offers the ad; a video closed early pays nothing.
        touchWheel(false);
        assertFalse(wheel.spinning);
        idle(1100);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        RewardedVideoAd.skipNextReward = true;
        ad.findViewById(R.id.iv_claim).performClick();
        idle(10);
        assertEquals("Reward Failed, You didn't watch full video...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getSpin());

        // A full video gives 10 spins for one extra chance and marks the day under the spin's key.
        prefs.saveString("SlotExtraChanceDates", TODAY);
        touchWheel(false);
        idle(1100);
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.iv_claim).performClick();
        idle(1100);
        assertFalse(ad.isShowing());
        assertEquals(10, prefs.getSpin());
        assertEquals("10", text(R.id.txt_spin));
        assertEquals("1", prefs.getSpinExtraChanceLimit());
        assertEquals(TODAY, prefs.prefs.getString("spinExtraDates", ""));
        spinTo(0, false);
        assertEquals(9, prefs.getSpin());

        // No extra chance left: the come-back-tomorrow toast, no dialog.
        prefs.saveString("SpinExtraChanceLimit", "0");
        open(0, TODAY);
        Dialog last = ShadowDialog.getLatestDialog();
        touchWheel(false);
        idle(1100);
        assertFalse(wheel.spinning);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have already claimed all offers for today"));
        assertEquals(last, ShadowDialog.getLatestDialog());
    }
}

/*
 * Robolectric tests for the scratch card screen, reached either from the main menu button or as a
 * free round won on the spin wheel. The static helpers open the card, look up its on-screen
 * position, and replay touch strokes through the window's decor view, so the card receives the
 * events the way a finger would deliver them. Menu rounds are expected to use one stored chance
 * and to pay through the success screen. Spin-wheel rounds are expected to pay straight into the
 * stored total without touching chances. Daily top-ups and the extra-chance limit are driven
 * through date and counter keys in the stored preferences.
 */
package com.ixrenix.coinmaster;

import static com.ixrenix.coinmaster.NumberGameTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrenix.coinmaster.activity.ScratchCardActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.SuccessActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragment.SpinFragment;

public class ScratchCardTest extends AppTestCase {

    /**
     * Runs before every test and marks the SCRATCH_CARD entry of "showcase_hints" as seen, so the
     * one-time hint never appears over the card or swallows the first touch.
     */
    @Before
    public void hintShown() {
        context().getSharedPreferences("showcase_hints", 0).edit().putBoolean("SCRATCH_CARD", true).commit();
    }

    /**
     * Starts the activity with the given intent and gives it 10 ms of idle time so its startup
     * work finishes before the caller asserts anything.
     */
    static ScratchCardActivity open(Intent intent) {
        ScratchCardActivity game = start(ScratchCardActivity.class, intent);
        idle(10);
        return game;
    }

    /**
     * Builds each event with the same down time and event time, taken from the uptime clock, and
     * dispatches it to the root view so normal touch routing delivers it to the card.
     */
    static void touch(View root, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger down on the card and, unless tapOnly, strokes across it row after row. */
    static void scratch(ScratchCardActivity game, boolean tapOnly) {
        // The touch coordinates are window coordinates, so each one is the card's window offset
        // plus a fraction of its width or height.
        View root = game.getWindow().getDecorView();
        int[] at = new int[2];
        game.scratchCard.getLocationInWindow(at);
        float w = game.scratchCard.getWidth(), h = game.scratchCard.getHeight();
        assertTrue(w > 0 && h > 0);
        touch(root, MotionEvent.ACTION_DOWN, at[0] + w * 0.5f, at[1] + h * 0.5f);
        // Starting at y = 0.05 and stepping by 0.15 gives seven rows, at about 0.05, 0.20, 0.35,
        // 0.50, 0.65, 0.80 and 0.95 of the height. Each row sweeps from 2% to 98% of the width,
        // which is enough to clear the card; with tapOnly the loop body never runs.
        for (float y = 0.05f; !tapOnly && y < 1; y += 0.15f) {
            touch(root, MotionEvent.ACTION_MOVE, at[0] + w * 0.02f, at[1] + h * y);
            touch(root, MotionEvent.ACTION_MOVE, at[0] + w * 0.98f, at[1] + h * y);
        }
        touch(root, MotionEvent.ACTION_UP, at[0] + w * 0.5f, at[1] + h * 0.5f);
    }

    /**
     * The card's prize is read from the txt_scratchCoin text, and "0" means a losing card.
     */
    static String prize(ScratchCardActivity game) {
        return ((TextView) game.findViewById(R.id.txt_scratchCoin)).getText().toString();
    }

    /**
     * Each pass reopens the same menu intent until both a win and a loss have been seen, for at
     * most 60 passes. The chance count is reset to 3 at the end of every pass, which is why only
     * the first pass sees the day's 5.
     */
    @Test
    public void menuRoundRevealsThePrizeAndUsesOneChance() {
        prefs.setTotalCoin("1000");
        SpinWheelActivity main = start(SpinWheelActivity.class);
        idle(10);
        main.findViewById(R.id.btn_scratchcard).performClick();
        idle(2500);
        // This is the intent the menu button launched after 2500 ms, and every pass of the loop
        // reuses it.
        Intent sent = nextStarted(main);
        ShadowDialog.reset();
        boolean won = false, lost = false;
        for (int i = 0; i < 60 && !(won && lost); i++) {
            ScratchCardActivity game = open(sent);
            assertEquals(i == 0 ? 5 : 3, prefs.getScratch());
            // A tap alone must not reveal the card: the card stays visible and no dialog opens.
            // Only the full stroke pattern hides the card.
            scratch(game, true);
            assertEquals(View.VISIBLE, game.scratchCard.getVisibility());
            assertNull(ShadowDialog.getLatestDialog());
            scratch(game, false);
            assertEquals(View.GONE, game.scratchCard.getVisibility());
            String prize = prize(game);
            // A loss shows the retry dialog, and retry restarts the card with isFrom "self". A win
            // starts nothing by 400 ms but has started SuccessActivity by 500 ms, carrying the
            // prize as "Score".
            if (prize.equals("0")) {
                Dialog retry = ShadowDialog.getLatestDialog();
                assertTrue(retry.isShowing());
                retry.findViewById(R.id.btn_retry).performClick();
                assertEquals("self", nextStarted(game).getStringExtra("isFrom"));
                lost = true;
            } else {
                idle(400);
                assertNull(nextStarted(game));
                idle(100);
                Intent success = nextStarted(game);
                assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
                assertEquals(prize, success.getStringExtra("Score"));
                assertEquals("ScratchCardActivity", success.getStringExtra("activity_name"));
                won = true;
            }
            assertTrue(game.isFinishing());
            // One chance is used per round (5 → 4 on the first pass, 3 → 2 on later ones). The
            // total stays "1000" because a menu round pays only through the success screen.
            assertEquals(i == 0 ? 4 : 2, prefs.getScratch());
            assertEquals("1000", prefs.getTotalCoin());
            prefs.setScratch(3);
            ShadowDialog.reset();
        }
        assertTrue(won && lost);
    }

    /**
     * Setting the date to 01/01/2000 makes the next open count as a new day. A count of 0 rises to
     * 5, but 17 rises only to 20, so the top-up is capped. Opening a second time on the same day
     * leaves the count unchanged.
     */
    @Test
    public void chancesTopUpOnceADayCappedAndOfferTheAdWhenNoneAreLeft() {
        Intent plain = new Intent(context(), ScratchCardActivity.class);
        for (int[] c : new int[][] {{0, 5}, {17, 20}}) {
            prefs.setScratchCardDates("01/01/2000");
            prefs.setScratch(c[0]);
            open(plain);
            assertEquals(c[1], prefs.getScratch());
            open(plain);
            assertEquals(c[1], prefs.getScratch());
        }
        // None left: the watch-ad dialog; rewarded: 2 chances, one extra chance fewer, a restart.
        prefs.setScratch(0);
        ScratchCardActivity game = open(plain);
        // Loads a rewarded ad with the primary id; clicking iv_claim on the watch-ad dialog then
        // pays the reward once the ad has loaded.
        game.loadAd(game.adIds.getPrimaryId(), "test");
        idle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_claim).performClick();
        idle(10);
        // A rewarded claim sets the count to 2, drops the extra-chance limit to "1" and restarts
        // the card with isFrom "self".
        assertEquals(2, prefs.getScratch());
        assertEquals("1", prefs.getScratchExtraChanceLimit());
        assertEquals("self", nextStarted(game).getStringExtra("isFrom"));
        // No extra chances left: come back tomorrow, and scratching decides nothing.
        prefs.setScratch(0);
        // Writes the raw "ScratchExtraChanceLimit" key to "0", so opening with no chances left
        // gives only the come-back-tomorrow toast.
        prefs.prefs.edit().putString("ScratchExtraChanceLimit", "0").commit();
        ShadowDialog.reset();
        game = open(plain);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have already claimed all offers"));
        // With nothing left, a full scratch opens no dialog and starts no activity, and the chance
        // count stays 0.
        scratch(game, false);
        idle(600);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted(game));
        assertEquals(0, prefs.getScratch());
    }

    @Test
    public void spinWheelRoundIsFreeWithNoStoredChances() {
        // Today's date blocks the daily top-up, and both chances and extra chances are set to 0.
        // The free round therefore has to work without any stored chance.
        prefs.setScratchCardDates(today());
        prefs.setScratch(0);
        prefs.prefs.edit().putString("ScratchExtraChanceLimit", "0").commit();
        SpinWheelActivity main = start(SpinWheelActivity.class);
        idle(10);
        // Calls showGameDialog on the SpinFragment directly, standing in for a wheel landing on
        // the scratch card, and then collects from the dialog to launch the round.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpinFragment) {
                ((SpinFragment) f).showGameDialog("ScratchCardActivity", "ic_scratch", "Scratch Card");
            }
        }
        idle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_collect).performClick();
        idle(2500);
        Intent sent = nextStarted(main);
        int total = 0;
        // Loops until a winning card appears, for at most 40 rounds, and resets the total to 1000
        // each time. A losing round checks the "Better Luck Next Time." message.
        for (int i = 0; i < 40 && total == 0; i++) {
            prefs.setTotalCoin("1000");
            ScratchCardActivity game = open(sent);
            // A spin-wheel round shows a single move in txt_spin.
            assertEquals("1", ((TextView) game.findViewById(R.id.txt_spin)).getText().toString());
            scratch(game, false);
            idle(500);
            int prize = Integer.parseInt(prize(game));
            Dialog result = ShadowDialog.getLatestDialog();
            assertEquals(prize == 0 ? "Better Luck Next Time." : "You Win " + prize,
                    ((TextView) result.findViewById(R.id.txt_dialog)).getText().toString());
            // The prize is added to the stored total immediately (for example 1000 + 50 gives
            // "1050"), and the stored chance count stays 0. Collecting returns to
            // SpinWheelActivity.
            assertEquals(String.valueOf(1000 + prize), prefs.getTotalCoin());
            assertEquals(0, prefs.getScratch());
            result.findViewById(R.id.btn_collect).performClick();
            assertEquals(SpinWheelActivity.class.getName(), nextStarted(game).getComponent().getClassName());
            total = prize;
        }
        assertTrue(total > 0);
    }
}

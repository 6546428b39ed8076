/*
 * Plays NumberGameActivity rounds. Three columns of hidden lock digits (3, 5 and 4 locks) pay 100,
 * 500 and 100 when every digit of a column is among the digits picked on the keypad. Tests either
 * read the digits the game drew or overwrite them with forceLocks, then pick five digits and let
 * 1600 ms of looper time pass. They then check the SuccessActivity intent, the retry or result
 * dialog, and the move count stored as the unlock number in GamePrefs. Writing today's date under
 * NumberDates beforehand keeps the daily top-up from changing the moves a test sets.
 */
package com.ixrenix.coinmaster;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.ixrenix.coinmaster.activity.NumberGameActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.SuccessActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class NumberGameTest extends AppTestCase {

    /**
     * LOCKS[c] lists the lock views of column c, and PAY[c] is what that column pays when opened.
     */
    static final int[][] LOCKS = {
            {R.id.c1_n1, R.id.c1_n2, R.id.c1_n3},
            {R.id.c2_n1, R.id.c2_n2, R.id.c2_n3, R.id.c2_n4, R.id.c2_n5},
            {R.id.c3_n1, R.id.c3_n2, R.id.c3_n3, R.id.c3_n4}};
    static final int[] PAY = {100, 500, 100};
    static final int[] BUTTONS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    /**
     * Same MM/dd/yyyy form as the NumberDates value, so writing it marks today's top-up as done.
     */
    static String today() {
        return DateFormat.format("MM/dd/yyyy", new Date()).toString();
    }

    static Set<Integer> digitsOf(NumberGameActivity game, int column) {
        // The set drops repeated digits and keeps lock order, so column 0 yields at most 3
        // distinct digits.
        Set<Integer> digits = new LinkedHashSet<>();
        for (int id : LOCKS[column]) {
            digits.add(Integer.parseInt(((TextView) game.findViewById(id)).getText().toString()));
        }
        return digits;
    }

    /** Puts "1" in the locks of the columns in mask (bit per column) and "9" in the others. */
    static void forceLocks(NumberGameActivity game, int mask) {
        // A set bit c fills column c with 1s. For example, mask 5 (binary 101) puts 1 in columns 0
        // and 2 and 9 in column 1, so picking 1 to 5 opens columns 0 and 2 for 200.
        for (int c = 0; c < 3; c++) {
            for (int id : LOCKS[c]) {
                ((TextView) game.findViewById(id)).setText((mask & (1 << c)) != 0 ? "1" : "9");
            }
        }
    }

    static void pick(NumberGameActivity game, Iterable<Integer> digits) {
        for (int d : digits) {
            // BUTTONS[d] is the keypad button for digit d; clicks go in iteration order.
            game.findViewById(BUTTONS[d]).performClick();
        }
    }

    static NumberGameActivity open(String isFrom) {
        NumberGameActivity game = start(NumberGameActivity.class,
                new Intent(context(), NumberGameActivity.class).putExtra("isFrom", isFrom));
        idle(10);
        return game;
    }

    @Test
    public void menuRoundOpensTheMatchedColumnsAndPaysTheirSum() {
        SpinWheelActivity main = start(SpinWheelActivity.class);
        idle(10);
        main.findViewById(R.id.btn_numbergame).performClick();
        // 2500 ms of looper time covers the delay before the game screen starts.
        idle(2500);
        NumberGameActivity game = start(NumberGameActivity.class, nextStarted(main));
        idle(10);
        // Fresh prefs start at 0 moves, so the daily top-up of 15 leaves 15.
        assertEquals(15, prefs.getUnlockNumber());

        // Pick the hidden digits of column 1, then fill up to five.
        Set<Integer> picks = digitsOf(game, 0);
        // Adds the smallest digits not yet picked until there are five; if column 0 drew 7, 3, 7,
        // the picks become 7, 3, 0, 1, 2.
        for (int d = 0; picks.size() < 5; d++) {
            picks.add(d);
        }
        int expected = 0;
        // Pay is computed from every column the picks happen to cover, so other columns may pay as
        // well.
        for (int c = 0; c < 3; c++) {
            if (picks.containsAll(digitsOf(game, c))) {
                expected += PAY[c];
            }
        }
        pick(game, picks);
        // Once picking is done, a lock is visible only if its digit was picked; the others are
        // INVISIBLE.
        for (int[] column : LOCKS) {
            for (int id : column) {
                TextView lock = game.findViewById(id);
                boolean picked = picks.contains(Integer.parseInt(lock.getText().toString()));
                assertEquals(picked ? View.VISIBLE : View.INVISIBLE, lock.getVisibility());
            }
        }
        idle(1600);
        Intent success = nextStarted(game);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(String.valueOf(expected), success.getStringExtra("Score"));
        assertEquals("NumberGameActivity", success.getStringExtra("activity_name"));
        // A round from the menu costs one move, so 15 becomes 14.
        assertEquals(14, prefs.getUnlockNumber());
        assertTrue(game.isFinishing());
    }

    @Test
    public void columnCombinationsPaySums() {
        // sums[mask] adds PAY for each set bit, e.g. mask 3 = 100 + 500 = 600 and mask 6 = 500 +
        // 100 = 600; index 0 is unused because the loop starts at 1.
        int[] sums = {0, 100, 500, 600, 100, 200, 600, 700};
        prefs.prefs.edit().putString("NumberDates", today()).commit();
        for (int mask = 1; mask < 8; mask++) {
            // Reset on each pass so every round leaves exactly 4.
            prefs.setUnlockNumber(5);
            NumberGameActivity game = open(null);
            forceLocks(game, mask);
            pick(game, asList(1, 2, 3, 4, 5));
            idle(1600);
            Intent success = nextStarted(game);
            assertEquals("mask " + mask, String.valueOf(sums[mask]), success.getStringExtra("Score"));
            assertEquals(4, prefs.getUnlockNumber());
        }
    }

    @Test
    public void zeroRoundShowsTheRetryDialog() {
        // Both exits of the retry dialog are tried: retry restarts the game with isFrom "self",
        // and home starts nothing carrying that extra.
        for (int button : new int[] {R.id.btn_retry, R.id.btn_home}) {
            prefs.prefs.edit().putString("NumberDates", today()).commit();
            prefs.setUnlockNumber(3);
            NumberGameActivity game = open(null);
            // Mask 0 puts 9 in every lock, and picks 0 to 4 contain no 9, so no column opens and
            // the round pays nothing.
            forceLocks(game, 0);
            pick(game, asList(0, 1, 2, 3, 4));
            idle(1600);
            // A zero round starts no SuccessActivity but still spends a move, so 3 becomes 2.
            assertNull(nextStarted(game));
            assertEquals(2, prefs.getUnlockNumber());
            Dialog retry = ShadowDialog.getLatestDialog();
            assertTrue(retry.isShowing());
            retry.findViewById(button).performClick();
            assertTrue(game.isFinishing());
            Intent next = nextStarted(game);
            assertEquals(button == R.id.btn_retry ? "self" : null, next == null ? null : next.getStringExtra("isFrom"));
        }
    }

    @Test
    public void noMovesOffersTheAdWhileExtraChancesRemain() {
        prefs.prefs.edit().putString("NumberDates", today()).commit();
        // With 0 moves, opening the game shows the rewarded-ad offer dialog.
        prefs.setUnlockNumber(0);
        // No video loaded: the claim only says so.
        NumberGameActivity game = open(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_claim).performClick();
        assertEquals("Reward Video Is Not Ready, Try Later...", ShadowToast.getTextOfLatestToast());
        // Rewarded: 10 moves, one extra chance fewer, the game restarts itself.
        game = open(null);
        // Loads the rewarded video under the primary id; 10 ms of looper time completes it, so the
        // next claim finds it ready.
        game.loadAd(game.adIds.getPrimaryId(), "test");
        idle(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_claim).performClick();
        idle(10);
        // The reward sets moves to 10 and lowers the extra-chance limit, stored as a string, by
        // one to "2".
        assertEquals(10, prefs.getUnlockNumber());
        assertEquals("2", prefs.getNumberExtraChanceLimit());
        assertEquals("self", nextStarted(game).getStringExtra("isFrom"));
        assertTrue(game.isFinishing());
        // No extra chances left: the notice, and a round with no moves pays nothing.
        prefs.setUnlockNumber(0);
        // With the limit at "0", opening shows a toast instead of the ad dialog; ShadowDialog is
        // reset first so an earlier dialog cannot be mistaken for a new one.
        prefs.prefs.edit().putString("NumberExtraChanceLimit", "0").commit();
        ShadowDialog.reset();
        game = open(null);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have already claimed all offers"));
        // Mask 7 would open every column, yet with 0 moves the attempt is not counted: nothing
        // starts and moves stay 0.
        forceLocks(game, 7);
        pick(game, asList(1, 2, 3, 4, 5));
        assertEquals("This Attempt will not counted as you have not enough moves", ShadowToast.getTextOfLatestToast());
        idle(1600);
        assertNull(nextStarted(game));
        assertEquals(0, prefs.getUnlockNumber());
    }

    @Test
    public void dailyTopUpIsCappedAndOncePerDay() {
        // Each pair gives moves before and after the top-up: 10 plus 15 gives 25, while 20 would
        // reach 35 and is capped at 30. A second open on the same day leaves the count unchanged.
        for (int[] c : new int[][] {{10, 25}, {20, 30}}) {
            prefs.prefs.edit().remove("NumberDates").commit();
            prefs.setUnlockNumber(c[0]);
            open(null);
            assertEquals(c[1], prefs.getUnlockNumber());
            open(null);
            assertEquals(c[1], prefs.getUnlockNumber());
        }
    }

    @Test
    public void spinWheelRoundIsFreeAndAddsTheRewardToTheTotal() {
        prefs.prefs.edit().putString("NumberDates", today()).commit();
        prefs.setUnlockNumber(0);
        prefs.setTotalCoin("1000");
        NumberGameActivity game = open("SpinWheel");
        // txt_spin shows 1 for a round opened from the spin wheel.
        assertEquals("1", ((TextView) game.findViewById(R.id.txt_spin)).getText().toString());
        // Mask 2 opens only column 1, the 500 one, so the total of 1000 becomes 1500 and no move
        // is spent.
        forceLocks(game, 2);
        pick(game, asList(1, 2, 3, 4, 5));
        idle(1600);
        assertNull(nextStarted(game));
        assertEquals("1500", prefs.getTotalCoin());
        assertEquals(0, prefs.getUnlockNumber());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("You Win 500", ((TextView) result.findViewById(R.id.txt_dialog)).getText().toString());
        // Collect returns to the spin wheel screen.
        result.findViewById(R.id.btn_collect).performClick();
        assertEquals(SpinWheelActivity.class.getName(), nextStarted(game).getComponent().getClassName());
    }
}

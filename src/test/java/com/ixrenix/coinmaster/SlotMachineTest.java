/*
 * Robolectric tests for the slot machine screen, which is driven by vertical flings on its three
 * reel flippers. The swipe helper dispatches a down, five moves and an up event spaced over 100
 * ms, so that the fling speed equals vy pixels a second. The spin helper converts a wanted number
 * of reel steps into such a speed and waits for the reels to stop. The tests check payouts for
 * triples and pairs, the collect and double-collect buttons, back-press guards, the stored move
 * count with its daily top-up and ad refill, and the free round started from the spin wheel.
 */
package com.ixrenix.coinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragment.SpinFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ixrenix.coinmaster.activity.SlotMachineActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SlotMachineTest extends AppTestCase {

    /** A vertical swipe on the reels at about vy pixels a second, as the finger moves. */
    static void swipe(SlotMachineActivity slot, float vy) {
        // The events are sent to the activity itself at the centre of rootLayout in window
        // coordinates.
        int[] at = new int[2];
        slot.rootLayout.getLocationInWindow(at);
        float x = at[0] + slot.rootLayout.getWidth() / 2f, y = at[1] + slot.rootLayout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Move i is made at t + 20i ms with an offset of vy · 0.02 · i, and the up comes at t +
        // 100 ms with an offset of vy · 0.1. For example, vy = 1650 moves the finger 165 px in 100
        // ms, which is 1650 px a second.
        for (int i = 1; i <= 5; i++) {
            slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + vy * 0.02f * i, 0));
        }
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + vy * 0.1f, 0));
    }

    /** Spins the reels from their first symbols by steps (300 a second each) and waits. */
    static void spin(SlotMachineActivity slot, int steps) {
        // Putting all three flippers back on child 0 makes the stopping child depend only on the
        // step count, so the outcome is known in advance.
        slot.reelFlipper1.setDisplayedChild(0);
        slot.reelFlipper2.setDisplayedChild(0);
        slot.reelFlipper3.setDisplayedChild(0);
        // At 300 a second per step, the extra 150 puts the speed halfway between two step counts.
        // For example, 3 steps gives 1050 and 5 steps gives 1650. The sign alternates with the
        // parity of the step count.
        swipe(slot, (steps % 2 == 0 ? 1 : -1) * (300 * steps + 150));
        idle(1000);
    }

    static String text(SlotMachineActivity slot, int id) {
        return ((TextView) slot.findViewById(id)).getText().toString();
    }

    /**
     * Marks the SLOT_MACHINE hint as seen before each test so that the reels take the first swipe;
     * normalRoundFromTheMenu clears it again.
     */
    @Before
    public void hintSeen() {
        context().getSharedPreferences("showcase_hints", 0).edit().putBoolean("SLOT_MACHINE", true).commit();
    }

    /**
     * Two passes run from the main menu. The first has sound on and a total of "1000"; the second
     * has sound off and a total of "00". The move count is zeroed once, so the first pass gets the
     * day's 20 moves and the second pass starts from the 19 left over.
     */
    @Test
    public void normalRoundFromTheMenu() {
        context().getSharedPreferences("showcase_hints", 0).edit().clear().commit();
        prefs.setSlot(0);
        for (boolean sound : new boolean[] {true, false}) {
            prefs.saveSound(sound);
            prefs.setTotalCoin(sound ? "1000" : "00");
            SpinWheelActivity main = start(SpinWheelActivity.class);
            idle(100);
            main.findViewById(R.id.btn_slotmachine).performClick();
            idle(2000);
            SlotMachineActivity slot = start(SlotMachineActivity.class, nextStarted(main));
            // The day's first visit adds 20 moves, the second none.
            assertEquals(sound ? "20" : "19", text(slot, R.id.txt_spin));
            idle(600);
            if (sound) {
                // The one-time swipe hint covers the reels until touched.
                swipe(slot, 0);
            }
            // 1650 a second is five steps, and with every reel starting on child 0 that lands on
            // the triple that pays 500.
            swipe(slot, 1650);
            assertTrue(slot.spinning);
            // The reel music plays only while sound is saved as on.
            assertEquals(sound, slot.secondaryMusic.isPlaying());
            // A fling during the spin is ignored; the reel music it restarts replaces the old player.
            MediaPlayer reelMusic = slot.secondaryMusic;
            swipe(slot, 1650);
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(reelMusic).getState());
            // Back is refused while the reels turn. After the stop, the first back only warns that
            // the coins are uncollected. Once the coins are collected, back finishes the activity.
            slot.findViewById(R.id.iv_back).performClick();
            assertEquals("Please Wait till slot spin ends", ShadowToast.getTextOfLatestToast());
            idle(1000);
            assertEquals("You Earn 500 Coins", text(slot, R.id.btn));
            assertEquals(sound ? 19 : 18, prefs.getSlot());
            assertEquals(View.VISIBLE, slot.doubleCollectButton.getVisibility());
            slot.findViewById(R.id.iv_back).performClick();
            assertEquals("You didn't collected your Coins!, Press Again to go Back.", ShadowToast.getTextOfLatestToast());
            assertFalse(slot.isFinishing());
            slot.collectButton.performClick();
            idle(1100);
            // 1000 + 500 gives "1500", and "00" + 500 gives "500".
            String total = sound ? "1500" : "500";
            assertEquals(total, prefs.getTotalCoin());
            assertEquals(total, text(slot, R.id.txt_total));
            assertEquals(View.INVISIBLE, slot.collectButton.getVisibility());
            slot.findViewById(R.id.iv_back).performClick();
            assertTrue(slot.isFinishing());
        }
    }

    /**
     * All spins run in one activity, whose first start leaves 20 moves, so after n spins 20 − n
     * are left. The results array is indexed by step count minus one.
     */
    @Test
    public void scoringBranches() {
        prefs.setTotalCoin("1000");
        SlotMachineActivity slot = start(SlotMachineActivity.class);
        // The reels stop on one child index: 5 steps show 3,3,3; 1 to 3 a pair; 4, 6, 7 none.
        String[] results = {"100", "100", "100", "lose", "500", "lose", "lose"};
        int total = 1000;
        for (int steps = 1; steps <= 7; steps++) {
            spin(slot, steps);
            String result = results[steps - 1];
            assertEquals(result.equals("lose") ? "You lose" : "You Earn " + result + " Coins", text(slot, R.id.btn));
            assertEquals(20 - steps, prefs.getSlot());
            // A win blocks the next swipe with the collect-first toast until it is collected, and
            // collecting adds the amount to the running total. A loss leaves the collect button
            // hidden and the total unchanged.
            if (!result.equals("lose")) {
                swipe(slot, 1650);
                assertEquals("Please Collect Your Coins First", ShadowToast.getTextOfLatestToast());
                slot.collectButton.performClick();
                total += Integer.parseInt(result);
            }
            assertEquals(View.INVISIBLE, slot.collectButton.getVisibility());
            assertEquals(String.valueOf(total), prefs.getTotalCoin());
        }
        // A fling under 300 a second turns nothing.
        swipe(slot, 250);
        assertFalse(slot.spinning);
        assertEquals(13, prefs.getSlot());
    }

    /**
     * One step gives a pair worth 100, and the double-collect button is then tried under four
     * conditions in turn. Offline, it only shows a toast. With failNextLoad set, the ad load
     * fails, so the video is not ready. With skipNextReward set, the video is watched but no
     * reward is given, the total stays 1000 and both buttons stay usable. A full video finally
     * adds twice the win, giving 1000 + 200 = 1200, and hides the button.
     */
    @Test
    public void doubleCollectOutcomes() {
        prefs.setTotalCoin("1000");
        SlotMachineActivity slot = start(SlotMachineActivity.class);
        spin(slot, 1);
        ConnectivityManager cm = (ConnectivityManager) slot.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is saved before it is cleared, so that it can be put back for the
        // later cases.
        shadowOf(cm).setActiveNetworkInfo(null);
        slot.doubleCollectButton.performClick();
        assertEquals("No Internet Available!!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        MobileAds.failNextLoad = true;
        slot.loadAd(slot.adIds.getPrimaryId(), "test");
        idle(10);
        slot.doubleCollectButton.performClick();
        assertEquals("Reward Video Is Not Ready, Try Later...", ShadowToast.getTextOfLatestToast());
        slot.loadAd(slot.adIds.getPrimaryId(), "test");
        idle(10);
        RewardedVideoAd.skipNextReward = true;
        slot.doubleCollectButton.performClick();
        idle(10);
        assertEquals("Reward Failed, You didn't watch full video...", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", prefs.getTotalCoin());
        assertEquals(View.VISIBLE, slot.collectButton.getVisibility());
        assertTrue(slot.doubleCollectButton.isClickable());
        slot.doubleCollectButton.performClick();
        idle(600);
        assertEquals("1200", prefs.getTotalCoin());
        assertEquals("1200", text(slot, R.id.txt_total));
        assertEquals(View.INVISIBLE, slot.doubleCollectButton.getVisibility());
    }

    /**
     * The stored count is set to 7 and must still be 7 after both free rounds, so rounds started
     * from the spin wheel never use stored moves. Five steps is a 500 triple, paid at once, and
     * four steps is a loss.
     */
    @Test
    public void spinWheelRound() {
        prefs.setTotalCoin("1000");
        prefs.setSlot(7);
        int total = 1000;
        for (int steps : new int[] {5, 4}) {
            SpinWheelActivity main = start(SpinWheelActivity.class);
            idle(100);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof SpinFragment) {
                    ((SpinFragment) f).showGameDialog("SlotMachineActivity", "ic_slot", "Slot Machine");
                }
            }
            // The pauses after showGameDialog and after collect let the dialog appear and the
            // launch happen before nextStarted is read.
            idle(1100);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_collect).performClick();
            idle(2000);
            SlotMachineActivity slot = start(SlotMachineActivity.class, nextStarted(main));
            assertEquals("1", text(slot, R.id.txt_spin));
            spin(slot, steps);
            idle(1000);
            total += steps == 5 ? 500 : 0;
            assertEquals(String.valueOf(total), prefs.getTotalCoin());
            assertEquals("0", text(slot, R.id.txt_spin));
            assertEquals(View.INVISIBLE, slot.collectButton.getVisibility());
            // A free round ends with a popup, "Congrats!!!" for a win and "Sorry!!!" for a loss.
            // Its collect button returns to SpinWheelActivity and finishes the slot.
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup.isShowing());
            assertEquals(steps == 5 ? "Congrats!!!" : "Sorry!!!",
                    ((TextView) popup.findViewById(R.id.txt_heading)).getText().toString());
            popup.findViewById(R.id.btn_collect).performClick();
            assertEquals(SpinWheelActivity.class.getName(), nextStarted(slot).getComponent().getClassName());
            assertTrue(slot.isFinishing());
        }
        assertEquals(7, prefs.getSlot());
    }

    @Test
    public void dailyTopUpAndNoMoves() {
        // A new day tops 45 up to the cap of 50.
        prefs.setSlot(45);
        // The old "SlotMachineDates" value makes this start a new day: 45 would become 65 but is
        // held at the cap of 50. The start also records today's date, so the next start adds
        // nothing.
        prefs.saveString("SlotMachineDates", "01/01/2000");
        start(SlotMachineActivity.class);
        assertEquals(50, prefs.getSlot());
        // The last move is played; the next swipe finds none and offers the watch-ad dialog.
        prefs.setSlot(1);
        SlotMachineActivity slot = start(SlotMachineActivity.class);
        // Four steps is a loss, so the last move is used without leaving a win that must be
        // collected before the next swipe.
        spin(slot, 4);
        assertEquals(0, prefs.getSlot());
        assertFalse(slot.dialog.isShowing());
        spin(slot, 4);
        assertEquals("No Moves Available.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getSlot());
        assertTrue(slot.dialog.isShowing());
        // A rewarded claim from the no-moves dialog gives 5 moves, lowers "SlotExtraChanceLimit"
        // to "2" and closes the dialog.
        slot.loadAd(slot.adIds.getPrimaryId(), "test");
        idle(10);
        slot.dialog.findViewById(R.id.iv_claim).performClick();
        idle(10);
        assertEquals(5, prefs.getSlot());
        assertEquals("5", text(slot, R.id.txt_spin));
        assertEquals("2", prefs.getSlotExtraChanceLimit());
        assertFalse(slot.dialog.isShowing());
        // With no extra chance left, a visit with no moves only says to come back tomorrow.
        prefs.setSlot(0);
        // With the limit at "0" and no moves, starting the screen shows only the
        // come-back-tomorrow toast and no dialog.
        prefs.saveString("SlotExtraChanceLimit", "0");
        slot = start(SlotMachineActivity.class);
        idle(10);
        assertFalse(slot.dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have already claimed all offers for today"));
    }
}

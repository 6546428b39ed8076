/*
 * Robolectric tests for the success screen that a won game opens with "Score" and "activity_name"
 * extras. Collect and double collect add the score to the stored total. Both counters then count
 * down and up over about ten seconds, and "Back to game" replaces the buttons and restarts the
 * game named in the intent. Double collect is tried offline, with a failed ad load, with a video
 * closed early and with a full video. Leaving before collecting needs two back presses.
 */
package com.ixrenix.coinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ixrenix.coinmaster.activity.SuccessActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SuccessTest extends AppTestCase {

    /** Opens the success screen as a won game does. */
    static SuccessActivity open(String score, String game) {
        // Builds the intent as a won game does and gives the activity 10 ms of idle time after it
        // starts.
        Intent intent = new Intent(context(), SuccessActivity.class);
        intent.putExtra("Score", score);
        intent.putExtra("activity_name", game);
        SuccessActivity success = start(SuccessActivity.class, intent);
        idle(10);
        return success;
    }

    static String text(SuccessActivity success, int id) {
        return ((TextView) success.findViewById(id)).getText().toString();
    }

    /** Both counters count to their end, then Back to game takes the buttons' place. */
    static void assertCollected(SuccessActivity success, String total) {
        // After 10400 ms the score counter must have reached "0" and the total counter its final
        // value.
        idle(10400);
        assertEquals("0", text(success, R.id.txt_score));
        assertEquals(total, text(success, R.id.txt_total));
        assertEquals(View.GONE, success.collectButton.getVisibility());
        assertEquals(View.GONE, success.collectDoubleButton.getVisibility());
        assertEquals(View.VISIBLE, success.backToGameButton.getVisibility());
    }

    @Test
    public void collectFromAGamesIntent() {
        // Each case is the starting total, the score, the game and the expected total: 1000 + 200
        // gives "1200", and "00" + 500 gives "500". Back to game starts the game named in
        // activity_name, in the activity package, and finishes the success screen.
        String[][] cases = {{"1000", "200", "HouseGameActivity", "1200"}, {"00", "500", "EggGameActivity", "500"}};
        for (String[] c : cases) {
            prefs.setTotalCoin(c[0]);
            SuccessActivity success = open(c[1], c[2]);
            assertEquals(c[1], text(success, R.id.txt_score));
            assertEquals(c[0], text(success, R.id.txt_total));
            assertEquals(View.GONE, success.backToGameButton.getVisibility());
            success.collectButton.performClick();
            assertEquals(c[3], prefs.getTotalCoin());
            assertCollected(success, c[3]);
            success.backToGameButton.performClick();
            assertEquals("com.ixrenix.coinmaster.activity." + c[2], nextStarted(success).getComponent().getClassName());
            assertTrue(success.isFinishing());
        }
    }

    @Test
    public void doubleCollectOutcomes() {
        // A score of 300 is used. The failure cases leave the total at "1000" with both buttons
        // still clickable, and a full video adds double, giving 1000 + 600 = "1600".
        prefs.setTotalCoin("1000");
        SuccessActivity success = open("300", "FlipCardActivity");
        ConnectivityManager cm = (ConnectivityManager) success.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        success.collectDoubleButton.performClick();
        assertEquals("No Internet Available!!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        MobileAds.failNextLoad = true;
        success.loadAd(success.adIds.getPrimaryId(), "test");
        idle(10);
        success.collectDoubleButton.performClick();
        assertEquals("Reward Video Is Not Ready, Try Later...", ShadowToast.getTextOfLatestToast());
        success.loadAd(success.adIds.getPrimaryId(), "test");
        idle(10);
        RewardedVideoAd.skipNextReward = true;
        success.collectDoubleButton.performClick();
        idle(10);
        assertEquals("Reward Failed, You didn't watch full video...", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", prefs.getTotalCoin());
        assertTrue(success.collectButton.isClickable() && success.collectDoubleButton.isClickable());
        assertEquals(View.VISIBLE, success.collectButton.getVisibility());
        success.collectDoubleButton.performClick();
        idle(10);
        assertEquals("1600", prefs.getTotalCoin());
        assertCollected(success, "1600");
    }

    @Test
    public void backWithUncollectedCoinsWarnsFirst() {
        // The same two-press rule is checked with the hardware back key and with the iv_back
        // button. The toasts are reset on each pass so the first-press check sees only this pass's
        // toast.
        for (boolean key : new boolean[] {true, false}) {
            ShadowToast.reset();
            SuccessActivity success = open("100", "ScratchCardActivity");
            for (int press = 0; press < 2; press++) {
                if (key) {
                    success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    success.findViewById(R.id.iv_back).performClick();
                }
                // The first press only warns, starts nothing and does not finish the screen.
                if (press == 0) {
                    assertEquals("You didn't collected your Coins!, Press Again to go Back.", ShadowToast.getTextOfLatestToast());
                    assertNull(nextStarted(success));
                    assertFalse(success.isFinishing());
                }
            }
            // The second press starts the game named in activity_name and finishes the screen,
            // while the stored total stays "00" because nothing was collected.
            assertEquals("com.ixrenix.coinmaster.activity.ScratchCardActivity", nextStarted(success).getComponent().getClassName());
            assertTrue(success.isFinishing());
            assertEquals("00", prefs.getTotalCoin());
        }
    }
}

/*
 * Tests the trade screen end to end under Robolectric, using the prefs object and local server
 * inherited from the base test case. openTrade reaches the screen the way a user does, from the
 * main screen's score layout. The first test goes through registration, the rewards page opening,
 * the server changing the coins and the one-time fetch on return. The second covers the three
 * refusals. Order matters: registration must be stored before trade is tapped, and the server's
 * count must change before the pause and resume that should fetch it.
 */
package com.ixrenix.coinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.TradeActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

public class TradeTest extends AppTestCase {

    /**
     * A missing id gives a null view and so a NullPointerException at getText; a view that is not
     * a TextView fails the cast.
     */
    private static String text(TradeActivity trade, int id) {
        return ((TextView) trade.findViewById(id)).getText().toString();
    }

    /** Opens the trade screen from the main screen's score layout, as the user does. */
    private ActivityController<TradeActivity> openTrade() {
        SpinWheelActivity main = start(SpinWheelActivity.class);
        main.findViewById(R.id.score_layout).performClick();
        // Runs 2.5 s of scheduled work so the intent from the score layout click has been sent
        // before it is read.
        idle(2500);
        Intent intent = nextStarted(main);
        assertEquals(TradeActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent main sent, so its extras reach TradeActivity; setup drives it
        // through create, start and resume.
        return Robolectric.buildActivity(TradeActivity.class, intent).setup();
    }

    @Test
    public void registeredUserTradesAndGetsTheServersCoinsBack() throws Exception {
        // Exactly the minimum; the second test shows one coin fewer, 149999, is refused.
        prefs.setTotalCoin("150000");
        ActivityController<TradeActivity> controller = openTrade();
        TradeActivity trade = controller.get();
        waitFor(() -> prefs.prefs.getBoolean("isRegistered", false));
        String token = prefs.getUserToken();
        // "notRegistered" is the token held before registration, as the second test sees after
        // clearing prefs.
        assertNotEquals("notRegistered", token);
        assertEquals("150000", text(trade, R.id.txt_total));
        assertEquals("150000", text(trade, R.id.txt_totalScore));
        // After 4 s of looper time the animation layer must already be hidden.
        idle(4000);
        assertEquals(View.GONE, trade.findViewById(R.id.anim_layout).getVisibility());

        trade.findViewById(R.id.iv_trade).performClick();
        // A one-element array lets the lambda keep the intent it finds while still returning the
        // boolean that waitFor polls.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = nextStarted(trade)) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].getData().toString().startsWith("https://"));
        // The page is tied to this registration: its URL ends with the token the server handed
        // out.
        assertTrue(opened[0].getData().toString().endsWith("userid=" + token));
        // Opening the page marks that the coins must be fetched again on return.
        assertTrue(prefs.prefs.getBoolean("needToCheck", false));

        // The rewards page spends the coins on the server; back on the screen they are fetched.
        HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + "update_coin.php?token="
                + token + "&coins=25").openConnection();
        // The test plays the part of the rewards page, setting the server's count for this token
        // to 25.
        assertEquals(200, page.getResponseCode());
        // Pausing and resuming stands for coming back from the browser; the fetch is expected
        // then, while needToCheck is set.
        controller.pause().resume();
        // The server's value replaces the local 150000 rather than adding to it, so the total
        // becomes 25.
        waitFor(() -> prefs.getTotalCoin().equals("25"));
        assertEquals("25", text(trade, R.id.txt_total));
        assertEquals("25", text(trade, R.id.txt_totalScore));

        // Coins won after that survive the next visit to Trade: the fetch was only asked for once.
        assertFalse(prefs.prefs.getBoolean("needToCheck", false));
        // The local count now differs from the server's 25, so any further fetch would show up as
        // 25.
        prefs.setTotalCoin("525");
        TradeActivity next = openTrade().get();
        // Sleeping and idling gives a background request time to answer; 525 surviving proves that
        // no second fetch ran.
        Thread.sleep(500);
        idle(100);
        assertEquals("525", prefs.getTotalCoin());
        assertEquals("525", text(next, R.id.txt_total));
    }

    @Test
    public void tradeIsRefusedWithTooFewCoinsUnregisteredOrWhenTheServerSaysNo() throws Exception {
        // Too few coins.
        prefs.setTotalCoin("149999");
        // 149999 is one below the 150000 minimum.
        TradeActivity trade = openTrade().get();
        waitFor(() -> prefs.prefs.getBoolean("isRegistered", false));
        trade.findViewById(R.id.iv_trade).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Required Minimum 150000 Coins"));

        // Unregistered: no register answer (no network), enough coins.
        prefs.prefs.edit().clear().commit();
        // Enough coins here, so the refusal below can only come from the missing registration.
        prefs.setTotalCoin("200000");
        ConnectivityManager network = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline part.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, registration is not reached and the no-connection dialog opens
        // instead.
        shadowOf(network).setActiveNetworkInfo(null);
        trade = start(TradeActivity.class);
        Dialog noConnection = ShadowDialog.getLatestDialog();
        assertTrue(noConnection.isShowing());
        trade.findViewById(R.id.iv_trade).performClick();
        assertEquals("Something Wrong, TRY LATER!", ShadowToast.getTextOfLatestToast());
        // Prefs were cleared, so no token was ever saved.
        assertEquals("notRegistered", prefs.getUserToken());
        shadowOf(network).setActiveNetworkInfo(online);
        // Retry with the network back closes the dialog.
        noConnection.findViewById(R.id.btn_retry).performClick();
        assertFalse(noConnection.isShowing());

        // Registered with a token the server doesn't know: no page opens.
        prefs.saveUserToken("unknown-token");
        // The flag says registered, but the server has no entry for this token, so its answer is a
        // failure.
        prefs.saveIsRegistered(true);
        trade.findViewById(R.id.iv_trade).performClick();
        // Time for the server call to come back before checking that nothing was started.
        Thread.sleep(500);
        idle(100);
        assertNull(nextStarted(trade));
        // No page opened, so no fetch is asked for on return.
        assertFalse(prefs.prefs.getBoolean("needToCheck", false));
    }
}

/*
 * Tests OfferwallActivity against StandInServer. An offer loads behind a loading dialog, its
 * install button sends the user to the store, and a reward is paid once the offered package shows
 * as installed when the activity resumes. Server answers arrive on other threads, so the tests
 * poll with waitFor before reading views. The second test checks the no-connection dialog, and
 * that an empty or failed answer shows a try-again toast and leaves offerCount unchanged.
 */
package com.ixrenix.coinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.ixrenix.coinmaster.activity.OfferwallActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.config.AppConfig;

public class OfferwallTest extends AppTestCase {

    private static String text(OfferwallActivity offerwall, int id) {
        return ((TextView) offerwall.findViewById(id)).getText().toString();
    }

    @Test
    public void installedOfferIsClaimedOnce() throws Exception {
        prefs.setTotalCoin("1000");
        SpinWheelActivity main = start(SpinWheelActivity.class);
        main.findViewById(R.id.btn_offerwall).performClick();
        // 2500 ms of looper time covers the delay before the offerwall starts.
        idle(2500);
        Intent intent = nextStarted(main);
        assertEquals(OfferwallActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<OfferwallActivity> controller = Robolectric.buildActivity(OfferwallActivity.class, intent).setup();
        OfferwallActivity offerwall = controller.get();
        // The loading dialog is shown during setup, before the server has answered.
        assertTrue(ShadowDialog.getShownDialogs().contains(offerwall.loadingDialog));
        // Polls up to 200 times with 25 ms sleeps, about 5 s, then continues whether or not the
        // dialog closed.
        waitFor(() -> !offerwall.loadingDialog.isShowing());
        assertEquals("Offer One", text(offerwall, R.id.offer_app_name));
        assertEquals("Example Studio", text(offerwall, R.id.offer_account_name));
        assertEquals("Offer 1", text(offerwall, R.id.offer_count));

        offerwall.findViewById(R.id.offer_install).performClick();
        Intent store = nextStarted(offerwall);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the offer's package name.
        assertEquals("market://details?id=com.example.offer.one", store.getDataString());

        // Back without installing: no reward.
        controller.pause().resume();
        // Installation is checked on resume; the package is not installed yet, so no reward dialog
        // appears.
        idle(100);
        assertFalse(offerwall.rewardDialog.isShowing());

        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.offer.one";
        // Registering the package with the shadow PackageManager makes the next resume show the
        // reward dialog.
        shadowOf(offerwall.getPackageManager()).installPackage(app);
        controller.pause().resume();
        idle(100);
        Dialog reward = offerwall.rewardDialog;
        assertTrue(reward.isShowing());
        // Closing keeps the reward for the next visit.
        reward.findViewById(R.id.btn_cancle).performClick();
        assertFalse(reward.isShowing());
        controller.pause().resume();
        idle(100);
        // Cancel leaves the reward unclaimed, so the next resume shows the same dialog again.
        assertTrue(reward.isShowing());
        reward.findViewById(R.id.btn_collect).performClick();
        assertFalse(reward.isShowing());
        // Collect adds 500: 1000 becomes 1500, both in prefs and on screen.
        assertEquals("1500", prefs.getTotalCoin());
        assertEquals("1500", text(offerwall, R.id.offer_total_coins));
        assertEquals(View.VISIBLE, offerwall.findViewById(R.id.offer_claimed).getVisibility());

        // Claimed once only.
        controller.pause().resume();
        idle(100);
        // Once the reward is claimed, later resumes show no dialog and pay nothing.
        assertFalse(reward.isShowing());
        assertEquals("1500", prefs.getTotalCoin());
    }

    @Test
    public void failedOrEmptyAnswerAsksToTryAgainAndRetryLoadsTheOffer() throws Exception {
        // No network: the no-connection dialog; retry loads the offer once the network is back.
        ConnectivityManager network = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored before the retry.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        OfferwallActivity offerwall = start(OfferwallActivity.class);
        Dialog noConnection = ShadowDialog.getLatestDialog();
        assertTrue(noConnection.isShowing());
        shadowOf(network).setActiveNetworkInfo(online);
        noConnection.findViewById(R.id.btn_retry).performClick();
        // offerCount reaching 1 marks the first offer as loaded.
        waitFor(() -> offerwall.offerCount == 1);
        assertEquals("Offer One", text(offerwall, R.id.offer_app_name));

        // An empty answer (no offer 3 on the server) and a failed one (no server).
        for (String baseUrl : new String[] {server.baseUrl(), server.baseUrl() + "missing/"}) {
            // With offerCount at 2 the request is for offer 3, which the server lacks; the second
            // base URL adds a path the server does not answer.
            offerwall.offerCount = 2;
            ShadowToast.reset();
            AppConfig.getInstance().setBaseUrl(baseUrl);
            OfferwallActivity.loadOffer(offerwall, offerwall.offerApps);
            waitFor(() -> !offerwall.loadingDialog.isShowing());
            assertEquals("Please Try Again After Sometime", ShadowToast.getTextOfLatestToast());
            // offerCount stays at 2 in both cases.
            assertEquals(2, offerwall.offerCount);
        }
    }
}

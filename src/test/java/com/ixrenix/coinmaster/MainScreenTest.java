/*
 * Drives the main screen, SpinWheelActivity, from a freshly set-up activity in each test. Tests
 * click views and then check the intent the activity sent, the click sound recorded by the
 * SoundPool shadow, the dialogs shown, and the static background music. Game buttons must start
 * their screen only after about 2 s of looper time, while settings entries start theirs at once.
 * The settings and back helpers each return the latest dialog, so every call works on a newly
 * opened one. deviceLikeMusic switches the music player's shadow to device-like behaviour before
 * steps that touch the music.
 */
package com.ixrenix.coinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrenix.coinmaster.activity.AboutActivity;
import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.PricesActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.ads.listeners.AdController;

/** The main screen: games menu, settings, exit dialog, About and Prices (DESIGN 5.3, 5.13). */
public class MainScreenTest extends AppTestCase {

    /**
     * Kept as the controller so tests can pause and resume the activity.
     */
    ActivityController<SpinWheelActivity> screen;
    SpinWheelActivity main;

    @Before
    public void openMain() {
        // setup runs the activity through create, start and resume; idle(10) then lets posted work
        // finish.
        screen = Robolectric.buildActivity(SpinWheelActivity.class, new Intent(context(), SpinWheelActivity.class)).setup();
        main = screen.get();
        idle(10);
    }

    /** Clicks v: the click sound, then screen starts at once, or after the interstitial when late. */
    void opens(View v, String screen, boolean late) {
        // Cleared first so the sound check below sees only this click's plays.
        shadowOf(main.soundPlayer.soundPool).clearPlayed();
        v.performClick();
        // A late screen has not started right after the click; 2100 ms of looper time covers its
        // delay.
        if (late) {
            assertNull(nextStarted(main));
            idle(2100);
        }
        assertTrue(shadowOf(main.soundPlayer.soundPool).wasResourcePlayed(R.raw.click_sound));
        // nextStarted takes the intent off the shadow's queue, so a later call sees only starts
        // that came after it.
        assertEquals("com.ixrenix.coinmaster.activity." + screen, nextStarted(main).getComponent().getClassName());
    }

    Dialog settings() {
        main.findViewById(R.id.iv_setting).performClick();
        return ShadowDialog.getLatestDialog();
    }

    String clickedLink(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // A link button is checked by the data URI of the intent it started.
        return nextStarted(main).getDataString();
    }

    /** The static background music fails on a released player, as on a device. */
    static void deviceLikeMusic() {
        // With EMULATE, calls made on a player in an invalid state act as on a device instead of
        // being ignored by the shadow.
        shadowOf(BaseActivity.backgroundMusic).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
    }

    @Test
    public void menuAndSettingsOpenTheirScreens() {
        main.viewPager.setCurrentItem(1);
        opens(main.findViewById(R.id.iv_trade), "TradeActivity", false);
        // buttons and screens are parallel arrays: index i pairs a game button with the activity
        // it must open, e.g. btn_egg with EggGameActivity.
        int[] buttons = {R.id.btn_slotmachine, R.id.btn_egg, R.id.btn_housegame, R.id.btn_numbergame,
                R.id.btn_spinwheel, R.id.btn_scratchcard, R.id.btn_flipcard, R.id.btn_offerwall};
        String[] screens = {"SlotMachineActivity", "EggGameActivity", "HouseGameActivity", "NumberGameActivity",
                "SpinWheelActivity", "ScratchCardActivity", "FlipCardActivity", "OfferwallActivity"};
        for (int i = 0; i < buttons.length; i++) {
            opens(main.findViewById(buttons[i]), screens[i], true);
        }
        opens(main.findViewById(R.id.score_layout), "TradeActivity", true);
        // The prices entry is reached as the last child of the bar that holds score_layout.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.score_layout).getParent();
        opens(bar.getChildAt(bar.getChildCount() - 1), "PricesActivity", true);

        // Settings entries start their screen with no interstitial delay.
        opens(settings().findViewById(R.id.iv_profile), "TradeActivity", false);
        opens(settings().findViewById(R.id.iv_about), "AboutActivity", false);
        settings().findViewById(R.id.iv_share).performClick();
        Intent share = nextStarted(main);
        // Share goes through a chooser; the wrapped text is share_text, a newline, and the store
        // page URL for this package.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(main.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id="
                + main.getPackageName(), share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + main.getPackageName(), clickedLink(settings(), R.id.iv_rate));
        assertEquals(main.getString(R.string.privacypolicy_link), clickedLink(settings(), R.id.iv_privacy));

        // Ads: the loaded state is reset and the interstitial loaded again.
        Dialog dialog = settings();
        // The click sets admobLoaded to false at once; after 10 ms of looper time the interstitial
        // has loaded again and it is true.
        dialog.findViewById(R.id.iv_ads).performClick();
        assertFalse(AdController.admobLoaded);
        idle(10);
        assertTrue(AdController.admobLoaded);

        dialog = settings();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // About and Prices are started directly with main as context, and each one's back button
        // must finish it.
        for (Class<? extends Activity> type : new Class[] {AboutActivity.class, PricesActivity.class}) {
            Activity shown = start(type, new Intent(main, type));
            shown.findViewById(R.id.iv_back).performClick();
            assertTrue(shown.isFinishing());
        }
    }

    @Test
    public void soundToggleSwitchesPrefIconAndMusic() {
        // Music is playing right after openMain, so the first toggle turns sound off.
        assertTrue(BaseActivity.backgroundMusic.isPlaying());
        // Each icon click toggles the preference, so the passes go off, on, off, matching the on
        // values.
        for (boolean on : new boolean[] {false, true, false}) {
            deviceLikeMusic();
            Dialog dialog = settings();
            ImageView icon = dialog.findViewById(R.id.iv_volume);
            icon.performClick();
            assertEquals(on, prefs.isSoundEnabled());
            // The icon is identified by the drawable resource it was created from: ic_volume when
            // sound is on, ic_mute when it is off.
            assertEquals(on ? R.drawable.ic_volume : R.drawable.ic_mute, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(on, BaseActivity.backgroundMusic.isPlaying());
            dialog.dismiss();
            // Leaving and coming back keeps the music as set.
            screen.pause().resume();
            assertEquals(on, BaseActivity.backgroundMusic.isPlaying());
        }
    }

    /**
     * A full back press is a down event and then an up event; 2100 ms of looper time passes before
     * the latest dialog is read.
     */
    Dialog back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(2100);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogNoRateAndYes() {
        Dialog exit = back();
        // btn_no only dismisses the dialog; the activity keeps running.
        exit.findViewById(R.id.btn_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // Rate opens the store app, or its web page where no store app is installed.
        exit = back();
        // With activity checks off, the market intent is recorded as started even though nothing
        // handles it.
        assertEquals("market://details?id=" + main.getPackageName(), clickedLink(exit, R.id.btn_rateApp));
        String web = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        // Registering a browser for the web URL makes that one intent resolvable.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an unresolved intent fails, so the market link is
        // refused and the app falls back to the web link.
        shadowOf(main.getApplication()).checkActivities(true);
        assertEquals(web, clickedLink(exit, R.id.btn_rateApp));
        // Turned off again so later starts are recorded without resolution.
        shadowOf(main.getApplication()).checkActivities(false);
        exit.findViewById(R.id.btn_no).performClick();

        // Yes leaves to home, with sound on and after it was switched off; the app opens again.
        for (boolean soundOff : new boolean[] {false, true}) {
            // On the second pass a new main screen is started and sound is switched off through
            // settings before exiting.
            if (soundOff) {
                main = start(SpinWheelActivity.class);
                deviceLikeMusic();
                settings().findViewById(R.id.iv_volume).performClick();
            }
            deviceLikeMusic();
            exit = back();
            exit.findViewById(R.id.btn_yes).performClick();
            assertFalse(exit.isShowing());
            Intent home = nextStarted(main);
            assertEquals(Intent.ACTION_MAIN, home.getAction());
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            assertTrue(main.isFinishing());
            deviceLikeMusic();
            // Reopening shows whether the music comes back: it plays only when sound was left on.
            start(SpinWheelActivity.class);
            assertEquals(!soundOff, BaseActivity.backgroundMusic.isPlaying());
        }
    }
}

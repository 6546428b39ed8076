package com.ixrenix.coinmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.config.AppConfig;
import app.ads.listeners.AdController;
import app.server.StandInServer;
import app.storage.GamePrefs;
import com.ixrenix.coinmaster.activity.BaseActivity;

/**
 * What every test needs: the server stand-in, the app's raw sounds known to the MediaPlayer, a
 * fresh ad state (it is static, so it would outlive a test), and short helpers to drive screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public StandInServer server;
    public GamePrefs prefs;

    /**
     * Each test gets its own server, and its base URL is set before any screen reads the config.
     */
    @Before
    public void setUpApp() throws Exception {
        server = new StandInServer();
        server.start();
        AppConfig.getInstance().setBaseUrl(server.baseUrl());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // These fields are static and outlive an activity, so they are cleared to start every test
        // with no music player and no loaded ad.
        BaseActivity.backgroundMusic = null;
        AdController.admobLoaded = false;
        AdController.rewardedVideoAd = null;
        prefs = new GamePrefs(context());
    }

    @After
    public void tearDownApp() {
        server.stop();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's tasks due within ms milliseconds. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until condition holds (server answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of a 25 ms sleep plus 10 ms of looper time, about 5 s of waiting. It
        // returns quietly if the condition never holds, so the caller's asserts report the
        // failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(10);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    /** The activity that activity started last, as the app sent it, or null. */
    public static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so the same start is never seen twice.
        return shadowOf(activity).getNextStartedActivity();
    }
}

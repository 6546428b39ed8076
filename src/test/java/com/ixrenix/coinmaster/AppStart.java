/*
 * Boots the app the way a launcher would, under Robolectric. StandInServer answers network calls,
 * and MediaPlayer treats every source as an hour long so music can play. SplashActivity's 3 s
 * delay runs on the idled main looper, and the screen it opens is built from the very intent it
 * sent. The resulting coin total is printed, the decor view is drawn into a PNG, and the server is
 * stopped at the end.
 */
package com.ixrenix.coinmaster;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.SplashActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

import app.ads.config.AppConfig;
import app.server.StandInServer;

/**
 * The app's start, as its host would do it: the server stand-in up, SplashActivity launched, and
 * after 3 s the main screen it opens, whose coin total is printed and drawn to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        // AppConfig points at the local server before any activity is built, so requests made
        // during setup go there.
        AppConfig.getInstance().setBaseUrl(server.baseUrl());
        // Each source gets a duration of 3,600,000 ms (one hour) and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper 3 s so the splash's delayed start runs; getNextStartedActivity
        // then returns it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        SpinWheelActivity main = Robolectric.buildActivity(SpinWheelActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Main screen coin total: " + ((TextView) main.findViewById(R.id.txt_total)).getText());
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels because the class runs in NATIVE graphics mode.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory; try-with-resources closes the
        // stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }
}

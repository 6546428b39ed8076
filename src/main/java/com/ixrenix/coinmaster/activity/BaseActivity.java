/*
 * Gives every screen its shared setup. onCreate loads preferences, ad config and ids, and sound
 * effects, starts the shared background music player, and registers the user with the server when
 * no token is stored. The screens then call the sound helpers, popup builders and fetchCoins. The
 * dialog field inherited from AdController holds whichever popup was built last. backgroundMusic
 * and audioManager are static, so one music player lasts across screens.
 */
package com.ixrenix.coinmaster.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvaza.ModelsCompanion.AdsData;
import com.ads.config.AdConfig;
import com.github.shchurov.particleview.TextureAtlasFactory;
import com.google.gson.Gson;
import com.ixrenix.coinmaster.utils.SoundPlayer;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import org.json.JSONObject;

import java.io.InputStreamReader;
import java.util.Date;
import java.util.concurrent.Callable;

import app.ads.config.AppConfig;
import app.ads.listeners.AdController;
import app.ads.listeners.CloseClickListener;
import app.handlers.TokenResponseHandler;
import app.storage.GamePrefs;
import cz.msebera.android.httpclient.Header;

/**
 * What every screen shares: preferences, sounds and music, the common dialogs and the server calls.
 */
public class BaseActivity extends AdController {

    /**
     * Static, so the music keeps playing across screens instead of restarting in each one.
     */
    public static MediaPlayer backgroundMusic;
    public static AudioManager audioManager;

    public GamePrefs prefs;
    public AppConfig appConfig;
    public String dateText;
    public SoundPlayer soundPlayer;
    public int clickSoundId, buttonSoundId, crackEggSoundId, flipSoundId, winSoundId;
    public MediaPlayer secondaryMusic;
    public TextureAtlasFactory textureAtlasFactory = () -> Color.YELLOW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new GamePrefs(this);
        appConfig = AppConfig.getInstance();
        // adConfig and adIds are set here, so subclasses must call super.onCreate before using any
        // ad method.
        adConfig = new AdConfig(this);
        // Parses res/raw/ads_ids.json with Gson and keeps only entry 0 of its list.
        adIds = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.ads_ids)),
                AdsData.class).getAdsIdsList().get(0);
        // Today's date as month/day/year with two-digit month and day, captured once when the
        // screen is created.
        dateText = DateFormat.format("MM/dd/yyyy", new Date()).toString();
        soundPlayer = new SoundPlayer(this);
        // Copied from preferences at creation; a later toggle has to write soundPlayer.enabled
        // again to take effect on this screen.
        soundPlayer.enabled = isSoundEnabled();
        // Each load returns the id that the matching play helper passes back to soundPlayer.
        clickSoundId = soundPlayer.load(R.raw.click_sound);
        buttonSoundId = soundPlayer.load(R.raw.button_sound);
        crackEggSoundId = soundPlayer.load(R.raw.crack_egg);
        flipSoundId = soundPlayer.load(R.raw.flip_sound);
        winSoundId = soundPlayer.load(R.raw.win_sound);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only the first screen to start creates the player; later screens reuse the static one.
        if (backgroundMusic == null) {
            initMusic();
        }
        // "notRegistered" marks a user without a server token; while offline the register call is
        // skipped, and it is tried again in the next screen's onCreate.
        if (prefs.getUserToken().equals("notRegistered") && isNetworkAvailable(this)) {
            new AsyncHttpClient().post(appConfig.getBaseUrl() + "register.php", new RequestParams(),
                    new TokenResponseHandler(this));
        }
    }

    public void playClickSound() {
        soundPlayer.play(clickSoundId);
    }

    public void playButtonSound() {
        soundPlayer.play(buttonSoundId);
    }

    public void playCrackEggSound() {
        soundPlayer.play(crackEggSoundId);
    }

    public void playFlipSound() {
        soundPlayer.play(flipSoundId);
    }

    public void playVibration() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }

    public boolean isSoundEnabled() {
        return prefs.isSoundEnabled();
    }

    /** Prepares the looping background music; it plays only when sound is on (resumeMusic). */
    public void initMusic() {
        // Looping is set once here, so pause and resume keep playing the same track.
        backgroundMusic = MediaPlayer.create(this, R.raw.bg_music);
        backgroundMusic.setLooping(true);
    }

    public void resumeMusic() {
        // Starts only when sound is on and the player exists and is idle, so repeated onResume
        // calls do not restart it.
        if (isSoundEnabled() && backgroundMusic != null && !backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }
    }

    public void pauseMusic() {
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a popup in custm_dialog; its image and button are set by the caller. */
    public Dialog showPopup(String title, String message) {
        // Overwrites the shared dialog field, so only the newest popup stays reachable through it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custm_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.BounceDialogAnim;
        // Not cancelable: back and outside taps cannot close it, so each caller must wire a button
        // that does.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txt_heading)).setText(title);
        ((TextView) dialog.findViewById(R.id.txt_dialog)).setText(message);
        dialog.show();
        return dialog;
    }

    public void showInfoDialog(String message) {
        playClickSound();
        // The help popup keeps only its close button; the image and the collect button are hidden.
        Dialog info = showPopup("How To Play", message);
        info.findViewById(R.id.game_img).setVisibility(View.GONE);
        info.findViewById(R.id.btn_collect).setVisibility(View.GONE);
        info.findViewById(R.id.btn_cancle).setOnClickListener(new CloseClickListener(this));
    }

    /** The result popup of a SpinWheel round: its button opens the named activity. */
    public void showActionDialog(String activityName, String message, String title, String image) {
        Dialog result = showPopup(title, message);
        // With the cancel button hidden, collect is the only way out.
        result.findViewById(R.id.btn_cancle).setVisibility(View.GONE);
        ((ImageView) result.findViewById(R.id.game_img)).setImageResource(getDrawableId(image));
        ((ImageView) result.findViewById(R.id.btn_collect)).setImageResource(getDrawableId("collect"));
        result.findViewById(R.id.btn_collect).setOnClickListener(v -> {
            playClickSound();
            result.dismiss();
            try {
                // activityName is a simple class name appended to this package; for example
                // "AboutActivity" resolves to com.ixrenix.coinmaster.activity.AboutActivity.
                startActivity(new Intent(this, Class.forName("com.ixrenix.coinmaster.activity." + activityName)));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Runs even when the class was not found, so the screen closes either way.
            finish();
        });
    }

    /** Retry calls onRetry once the network is back; home closes the screen. */
    public void showNoConnectionDialog(Callable onRetry) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.retry_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_retry).setOnClickListener(v -> {
            // Retry checks the network again and leaves the dialog up while still offline.
            if (!isNetworkAvailable(this)) {
                showToast("No Internet Available!!");
                return;
            }
            // dialog is read from the field at click time, so dismissing before onRetry runs
            // closes this dialog and not one the retry may build.
            dialog.dismiss();
            try {
                onRetry.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.btn_home).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    public int getDrawableId(String imageName) {
        // getIdentifier returns 0 when no drawable has that name.
        return getResources().getIdentifier(imageName, "drawable", getPackageName());
    }

    /** Asks the server for the user's coins, stores them, then calls back. */
    public void fetchCoins(Callable callback) {
        RequestParams params = new RequestParams();
        // The stored token identifies the user; before registration it is the "notRegistered"
        // marker.
        params.put("token", prefs.getUserToken());
        new AsyncHttpClient().post(appConfig.getBaseUrl() + "get_coin.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // optString gives "" for a missing key, so anything but success "1" is ignored,
                // with nothing stored and no callback; HTTP failures never call back either.
                if (response.optString("success").equals("1")) {
                    // Coins are stored as the server's string, unparsed.
                    prefs.setTotalCoin(response.optString("coins"));
                    prefs.saveNeedToCheck(false);
                    try {
                        callback.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}

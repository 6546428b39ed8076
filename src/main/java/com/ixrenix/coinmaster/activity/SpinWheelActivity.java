/*
 * Serves as the screen the splash opens. onCreate loads ads, sets sound from the checkSound extra
 * and fills a ViewPager with WheelTypeTwoAdapter pages, while the score area and the settings
 * button open the trade screen and a settings dialog. Moves to PricesActivity and TradeActivity
 * run inside showInterstitialAd callbacks, and back runs through showBackPressAd before an exit
 * dialog appears. onResume and onPause switch sound, music and ads on and off, and lockWheel pins
 * the pager through the static wheelLocked flag and a touch-consuming listener.
 */
package com.ixrenix.coinmaster.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.ads.listeners.AdController;
import app.adapter.WheelTypeTwoAdapter;
import app.handlers.ConsumeTouchListener;
import app.handlers.SoundToggleListener;
import app.handlers.SpinWheelAboutListener;
import app.handlers.SpinWheelDismissListener;
import app.handlers.SpinWheelExitListener;
import app.handlers.SpinWheelRetryListener;
import app.handlers.SpinWheelTradeListener;
import app.handlers.SpinWheelVolumeDownListener;
import app.handlers.SpinWheelVolumeUpListener;
import app.handlers.DismissDialogListener;
import app.handlers.RateAppListener;
import app.handlers.ShareAppListener;
import app.handlers.RateAppDialogListener;
import app.handlers.PrivacyPolicyListener;

import com.daasuu.cat.CountAnimationTextView;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Objects;

public class SpinWheelActivity extends BaseActivity {

    public ImageView settingButton;
    public CountAnimationTextView totalCountView;
    public RelativeLayout animLayout, scoreLayout;
    public ViewPager viewPager;
    /**
     * Static, so the lock is shared across instances; in this class only lockWheel sets it, and
     * only to true.
     */
    public static boolean wheelLocked;

    /**
     * Has the public void (View) signature that android:onClick requires; the click sound and
     * navigation run inside the ad callback.
     */
    public void iv_prices(View view) {
        showInterstitialAd(true, () -> {
            playClickSound();
            startActivity(new Intent(SpinWheelActivity.this, PricesActivity.class));
            return null;
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone does not close the screen; the exit
        // dialog is built inside the ad callback and its buttons decide.
        showBackPressAd(() -> {
            final Dialog dialog = new Dialog(SpinWheelActivity.this);
            dialog.setContentView(R.layout.dialog_exit_app);
            // Not cancelable, so back and outside taps are ignored and a button must be pressed.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            ImageView btnNo = dialog.findViewById(R.id.btn_no);
            ImageView btnRate = dialog.findViewById(R.id.btn_rateApp);
            ImageView btnYes = dialog.findViewById(R.id.btn_yes);
            btnYes.setOnClickListener(new SpinWheelExitListener(SpinWheelActivity.this, dialog));
            btnNo.setOnClickListener(new DismissDialogListener(SpinWheelActivity.this, dialog));
            btnRate.setOnClickListener(new RateAppListener(SpinWheelActivity.this));
            dialog.show();
            return null;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_wheel);

        // With no network, a dialog is shown whose callback loads ads and the banner and calls
        // refreshAds(0, 0); setup continues either way.
        if (!AdController.isNetworkAvailable(this)){
            showNoConnectionDialog(() -> {
                loadAds();
                loadBannerAd();
                refreshAds(0, 0);
                return null;
            });
        }
        String adId = adIds.getPrimaryId();
        // Either branch loads the primary ad with tag 1.1 only when there is a network and
        // adLoadEnabled is set; when ads are inactive, adLoadAllowed must also be set.
        if (adConfig.isAdsActive()){
            if (AdController.isNetworkAvailable(this) && AdController.adLoadEnabled) {
                loadAd(adId, "1.1");
            }
        } else {
            if (AdController.adLoadAllowed && AdController.isNetworkAvailable(this) && AdController.adLoadEnabled) {
                loadAd(adId, "1.1");
            }
        }
        initAds(SpinWheelActivity.this);
        loadAds();


        settingButton = findViewById(R.id.iv_setting);
        totalCountView = findViewById(R.id.txt_total);
        scoreLayout = findViewById(R.id.score_layout);
        animLayout = findViewById(R.id.anim_layout);

        try {
            // getExtras() returns null when there are no extras, so this throws and the catch
            // turns sound on; extras lacking checkSound give false.
            soundPlayer.enabled = getIntent().getExtras().getBoolean("checkSound");
        } catch (Exception ignored) {
            soundPlayer.enabled = true;
        }

        totalCountView.setText(prefs.getTotalCoin());
        // Parses the shown total; a non-numeric coin text throws NumberFormatException here.
        Integer.parseInt(totalCountView.getText().toString());

        viewPager = findViewById(R.id.viewPager);
        // The adapter uses this activity's support fragment manager, so its pages are fragments
        // owned here.
        viewPager.setAdapter(new WheelTypeTwoAdapter(getSupportFragmentManager()));

        scoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound();
                Intent intent = new Intent(SpinWheelActivity.this, TradeActivity.class);
                // The intent is built first but started only from the ad callback.
                showInterstitialAd(true, () -> {
                    startActivity(intent);
                    return null;
                });
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playClickSound();
                final Dialog dialog = new Dialog(SpinWheelActivity.this);
                // Must come before setContentView, since window features cannot be requested after
                // content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.setting_dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Sized to fill the screen in both axes after the content is set, over a
                // transparent background.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                ImageView iv_share = dialog.findViewById(R.id.iv_share);
                ImageView iv_rate = dialog.findViewById(R.id.iv_rate);
                ImageView iv_privacy = dialog.findViewById(R.id.iv_privacy);
                ImageView iv_volume = dialog.findViewById(R.id.iv_volume);
                ImageView iv_ads = dialog.findViewById(R.id.iv_ads);
                ImageView iv_profile = dialog.findViewById(R.id.iv_profile);
                ImageView iv_about = dialog.findViewById(R.id.iv_about);
                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                ImageView iv_volume_plus = dialog.findViewById(R.id.iv_volume_plus);
                ImageView iv_volume_minus = dialog.findViewById(R.id.iv_volume_minus);
                dialog.setCancelable(false);

                // The icon shows the current setting, and SoundToggleListener receives this same
                // ImageView.
                if (isSoundEnabled()) {
                    iv_volume.setImageResource(R.drawable.ic_volume);
                } else {
                    iv_volume.setImageResource(R.drawable.ic_mute);
                }
                // Seven of these listeners receive the dialog; the volume toggle gets the icon,
                // and the plus and minus listeners get only the activity.
                iv_share.setOnClickListener(new ShareAppListener(SpinWheelActivity.this, dialog));
                iv_rate.setOnClickListener(new RateAppDialogListener(SpinWheelActivity.this, dialog));
                iv_privacy.setOnClickListener(new PrivacyPolicyListener(SpinWheelActivity.this, dialog));
                iv_volume.setOnClickListener(new SoundToggleListener(SpinWheelActivity.this, iv_volume));
                iv_ads.setOnClickListener(new SpinWheelRetryListener(SpinWheelActivity.this, dialog));
                iv_profile.setOnClickListener(new SpinWheelTradeListener(SpinWheelActivity.this, dialog));
                iv_close.setOnClickListener(new SpinWheelDismissListener(SpinWheelActivity.this, dialog));
                iv_about.setOnClickListener(new SpinWheelAboutListener(SpinWheelActivity.this, dialog));
                iv_volume_plus.setOnClickListener(new SpinWheelVolumeUpListener(SpinWheelActivity.this));
                iv_volume_minus.setOnClickListener(new SpinWheelVolumeDownListener(SpinWheelActivity.this));
                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeMusic();
        // animLayout is hidden on every return to this screen.
        animLayout.setVisibility(View.GONE);
        totalCountView.setText(prefs.getTotalCoin());
        refreshAds(0, 0);
        // Sound follows isSoundEnabled on each resume, overriding the checkSound extra read in
        // onCreate; onPause switches it off.
        if (isSoundEnabled()) {
            soundPlayer.enabled = true;
        } else {
            soundPlayer.enabled = false;
        }
    }

    /**
     * Moves the pager to page 0 and locks it there: the touch listener consumes every touch, so
     * only the forward button moves the pager on.
     */
    public void lockWheel(){
        wheelLocked = true;
        viewPager.setCurrentItem(0);
        viewPager.setOnTouchListener(new ConsumeTouchListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause mutes sound and destroys ads; onResume turns sound back on only when it is
        // enabled, and calls refreshAds.
        soundPlayer.enabled = false;
        destroyAds();
        pauseMusic();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyAds also ran in onPause, so closing the activity calls it twice.
        destroyAds();
    }
}

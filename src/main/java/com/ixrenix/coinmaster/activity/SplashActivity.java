/*
 * Starts ad networks and preloads interstitials while the splash shows, then after 3000 ms opens
 * SpinWheelActivity and may show one ready interstitial over it. Loading needs a network and
 * redirect turned off, and each network is skipped when its AdController loaded flag is already
 * set; ad objects and flags are static in AdController. The delayed task shows an ad only when ads
 * are active and interstitials are enabled, trying AdMob, Facebook, InMobi and IronSource in that
 * order; with redirect on, it calls openRedirect instead.
 */
package com.ixrenix.coinmaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.ads.config.AdConfig;
import app.ads.listeners.AdController;
import app.ads.listeners.AppStateListener;
import app.ads.listeners.FbDismissReloadListener;
import app.ads.listeners.FbLoadedFlagListener;
import app.ads.listeners.LoadedFlagListener;
import app.ads.listeners.ReloadOnCloseListener;
import app.ads.listeners.SessionListener;
import app.ads.listeners.SessionStartListener;
import app.ads.listeners.ShowStateListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.IronSource;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

/**
 * Splash screen that prepares the ads and forwards users to the main menu after a delay.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before the layout, so the splash draws without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // A fresh AdConfig replaces the inherited one before any check below reads it.
        adConfig = new AdConfig(this);

        if (AdController.isNetworkAvailable(this)) {
            // Redirect mode loads nothing here.
            if (!adConfig.isRedirect()) {
                if (adConfig.isInterstitialEnabled()) {
                    if (adConfig.isAdmobEnabled()) {
                        // The flag lives in static AdController state, so a later splash in the
                        // same process skips a network already marked loaded.
                        if (!AdController.admobLoaded) {
                            MobileAds.initialize(getApplicationContext(), adConfig.getAdmobAppId());
                            AdController.admobInterstitial = new InterstitialAd(this);
                            AdController.admobInterstitial.setAdUnitId(adConfig.getAdmobInterstitialId());
                            AdController.admobInterstitial.loadAd(new AdRequest.Builder().build());
                            // The interstitial is kept in a static AdController field, so it
                            // outlives this splash.
                            AdController.admobInterstitial.setAdListener(new LoadedFlagListener(SplashActivity.this));
                        }
                    }
                    if (adConfig.isFacebookEnabled()) {
                        if (!AdController.facebookLoaded) {
                            AudienceNetworkAds.initialize(this);
                            AdController.facebookInterstitial = new com.facebook.ads.InterstitialAd(this, adConfig.getFacebookInterstitialId());
                            FbLoadedFlagListener listener = new FbLoadedFlagListener(SplashActivity.this);
                            AdController.facebookInterstitial.loadAd(
                                    AdController.facebookInterstitial.buildLoadAdConfig()
                                            .withAdListener(listener)
                                            .build());
                        }
                    }
                }

                if (adConfig.isSdkInterstitialEnabled()) {
                    if (!AdController.sdkInterstitialLoaded) {
                        // InMobi also needs sdkInitEnabled; the placement id is parsed as a long,
                        // so a non-numeric id throws NumberFormatException.
                        if (AdController.sdkInitEnabled) {
                            InMobiSdk.init(this, adIds.getSdkAccountId());
                            AdController.sdkInterstitial = new InMobiInterstitial(this, Long.parseLong(adIds.getSdkPlacementId()), new SessionListener(SplashActivity.this));
                            AdController.sdkInterstitial.load();
                        }
                    }
                }

                if (adConfig.isMediationEnabled()) {
                    if (!AdController.mediationLoaded) {
                        // IronSource is set up for the interstitial unit only, and its listener is
                        // set after the load is requested.
                        IronSource.init(this, adIds.getMediationAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new AppStateListener(SplashActivity.this));
                    }
                }
            }
        }
        // After 3000 ms the main screen is started first, then an ad may be shown over it, and
        // then the splash is finished; a splash already left (back) starts nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                Intent intent = new Intent(SplashActivity.this, SpinWheelActivity.class);
                startActivity(intent);
                // SpinWheelActivity is started even when ads are off; only the ad step depends on
                // isAdsActive.
                if (adConfig.isAdsActive()) {
                    if (!adConfig.isRedirect()) {
                        if (AdController.isNetworkAvailable(SplashActivity.this)) {
                            if (adConfig.isInterstitialEnabled()) {
                                // An else-if chain tries at most one network, and AdMob wins
                                // whenever it is enabled, even unloaded, which blocks the others.
                                // For example, AdMob enabled but unloaded with Facebook loaded
                                // shows nothing, while AdMob disabled with Facebook loaded shows
                                // Facebook.
                                if (adConfig.isAdmobEnabled()) {
                                    if (AdController.admobLoaded && AdController.admobInterstitial.isLoaded()){
                                        if (AdController.admobInterstitial != null) {
                                            AdController.admobInterstitial.show();
                                            // After showing, the listener becomes
                                            // ReloadOnCloseListener, replacing the
                                            // LoadedFlagListener set in onCreate.
                                            AdController.admobInterstitial.setAdListener(new ReloadOnCloseListener(SplashActivity.this));
                                        }
                                    }
                                } else if (adConfig.isFacebookEnabled()) {
                                    if (AdController.facebookLoaded && AdController.facebookInterstitial.isAdLoaded()) {
                                        AdController.facebookInterstitial.show();
                                        FbDismissReloadListener displayAdListener = new FbDismissReloadListener(SplashActivity.this);
                                        AdController.facebookInterstitial.buildLoadAdConfig()
                                                .withAdListener(displayAdListener)
                                                .build();
                                    }
                                } else if (adConfig.isSdkInterstitialEnabled()) {
                                    // InMobi and IronSource sit inside the isInterstitialEnabled
                                    // check too, so that switch gates them at show time, though
                                    // not at load time.
                                    if (AdController.sdkInterstitialLoaded && AdController.sdkInterstitial.isReady()) {
                                        AdController.sdkInterstitial.show();
                                        // setListener replaces the SessionListener given to the
                                        // constructor in onCreate.
                                        AdController.sdkInterstitial.setListener(new SessionStartListener(SplashActivity.this));
                                    }
                                } else if (adConfig.isMediationEnabled()) {
                                    if (AdController.mediationLoaded) {
                                        if (IronSource.isInterstitialReady()) {
                                            IronSource.showInterstitial();
                                            // Replaces the AppStateListener set during loading.
                                            IronSource.setInterstitialListener(new ShowStateListener(SplashActivity.this));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        openRedirect();
                    }
                }
                // Finishing drops the splash from the back stack, so back from the next screen
                // does not return here.
                finish();
            }
        }, 3000);
    }
}

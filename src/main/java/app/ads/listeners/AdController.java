/*
 * Keeps the interstitial, rewarded video and banner state for every screen and offers the ad calls
 * the screens use. initAds sets the networks up and calls loadAds, which starts a load for each
 * enabled network not yet loaded. showInterstitialAd then picks the first ready ad, checking
 * AdMob, Facebook, the SDK interstitial and mediation in that order. The static ad objects and
 * flags are shared by all activities for the life of the process. adConfig and adIds are per
 * instance and must be set before any ad method runs; BaseActivity.onCreate sets them.
 */
package app.ads.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ads.config.AdConfig;
import com.dalvaza.ModelsCompanion.AdsIdsList;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.mediationsdk.IronSource;

import java.util.concurrent.Callable;

import app.ads.callbacks.StateCallbacks;

/**
 * Holds the ad state shared by every screen (static, so it lasts for the process) and the ad
 * methods the screens call.
 */
public class AdController extends FragmentActivity {

    /**
     * Static, so an ad loaded on one screen can be shown from another; each is replaced when
     * loadAds or loadAd builds a new one.
     */
    public static InterstitialAd admobInterstitial;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    public static InMobiInterstitial sdkInterstitial;
    public static RewardedVideoAd rewardedVideoAd;
    /**
     * Load flags read by loadAds and showInterstitialAd; all start false, so nothing counts as
     * loaded until something sets them to true.
     */
    public static boolean admobLoaded, facebookLoaded, sdkInterstitialLoaded, mediationLoaded;
    public static boolean sdkInitEnabled, adLoadEnabled = true, adLoadAllowed, fbDisplayed,
            adOpenedOrFailed, appStarted, sessionStopped;

    /**
     * Per screen and null until set; every ad method reads adConfig, and showRewardedAd's reload
     * needs adIds.
     */
    public AdConfig adConfig;
    public AdsIdsList adIds;
    public Dialog dialog;
    public ProgressDialog progressDialog;
    public AdView bannerView;

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline,
     * the same as a network that exists but is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Sets the ad networks up and loads their interstitials. */
    public void initAds(Activity activity) {
        // AdMob is initialised on every call, Facebook only when it is enabled.
        MobileAds.initialize(activity.getApplicationContext(), adConfig.getAdmobAppId());
        if (adConfig.isFacebookEnabled()) {
            AudienceNetworkAds.initialize(activity);
        }
        loadAds();
    }

    /** Starts loading the interstitial of each enabled network that has none loaded. */
    public void loadAds() {
        // Ads off, interstitials off or being offline each make this a no-op, so existing ads and
        // flags stay as they are.
        if (!adConfig.isAdsActive() || !adConfig.isInterstitialEnabled() || !isNetworkAvailable(this)) {
            return;
        }
        // Skipped while admobLoaded is true, so a ready ad is not thrown away by a new load.
        if (adConfig.isAdmobEnabled() && !admobLoaded) {
            admobInterstitial = new InterstitialAd(this);
            admobInterstitial.setAdUnitId(adConfig.getAdmobInterstitialId());
            admobInterstitial.loadAd(new AdRequest.Builder().build());
            admobInterstitial.setAdListener(new LoadedFlagListener(this));
        }
        if (adConfig.isFacebookEnabled() && !facebookLoaded) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(this, adConfig.getFacebookInterstitialId());
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(new FbLoadedFlagListener(this)).build());
        }
    }

    /** Loads the rewarded video with the given unit id; tag only names the caller in the log. */
    public void loadAd(String adId, String tag) {
        Log.d("AdController", "rewarded video load " + tag);
        // One rewarded video instance is made lazily and kept in the static field, so later loads
        // and showRewardedAd use the same object.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        }
        rewardedVideoAd.loadAd(adId, new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial of the configured network and runs callback when it closes;
     * runs callback at once when ads are off, show is false or nothing is loaded.
     */
    public void showInterstitialAd(boolean show, Callable callback) {
        // When any of these conditions fails, no branch runs and callback is called at once below.
        if (show && adConfig.isAdsActive() && adConfig.isInterstitialEnabled() && isNetworkAvailable(this)) {
            if (adConfig.isAdmobEnabled() && admobLoaded && admobInterstitial.isLoaded()) {
                // A short "loading" pause before the ad, as the ad network asks for.
                progressDialog = ProgressDialog.show(this, "", "Loading Ad...");
                new Handler().postDelayed(new DismissRunnable(this, () -> {
                    // The close listener is given callback, so for AdMob the caller continues only
                    // after the ad is closed.
                    admobInterstitial.setAdListener(new InterstitialCloseListener(this, callback));
                    admobInterstitial.show();
                    return null;
                }), 1000);
                // Returning here keeps callback from also running right away; the other networks
                // fall through and run it straight after their show call.
                return;
            } else if (adConfig.isFacebookEnabled() && facebookLoaded && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else if (adConfig.isSdkInterstitialEnabled() && sdkInterstitialLoaded && sdkInterstitial.isReady()) {
                sdkInterstitial.show();
                sdkInterstitial.setListener(new SessionStartListener(this));
            } else if (adConfig.isMediationEnabled() && mediationLoaded && IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
                IronSource.setInterstitialListener(new ShowStateListener(this));
            }
        }
        // Exceptions from callback are printed and swallowed, so a failing callback never reaches
        // the caller.
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same path with show forced to true, so only config, network and load state decide
     * whether an ad appears.
     */
    public void showBackPressAd(Callable callback) {
        showInterstitialAd(true, callback);
    }

    /**
     * onAdNotReady when no rewarded video is ready, onRewardFailed when it closed before the
     * reward, onRewardEarned when the reward was earned.
     */
    public void showRewardedAd(final StateCallbacks callbacks) {
        // Null when loadAd has never run on any screen.
        if (rewardedVideoAd == null || !rewardedVideoAd.isLoaded()) {
            callbacks.onAdNotReady();
            return;
        }
        // One-element array, so the anonymous listener can change the flag; a captured local must
        // be effectively final.
        final boolean[] rewarded = {false};
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewarded(RewardItem item) {
                rewarded[0] = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Starts loading the next video with the primary id before reporting, so the
                // following call may find one ready.
                loadAd(adIds.getPrimaryId(), "reload");
                if (rewarded[0]) {
                    callbacks.onRewardEarned();
                } else {
                    callbacks.onRewardFailed();
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }
        });
        rewardedVideoAd.show();
    }

    /** Puts a banner at the bottom of the screen. */
    public void loadBannerAd() {
        // Removes any earlier banner first, even when the checks below then return, so repeated
        // calls do not stack banners.
        destroyAds();
        if (!adConfig.isAdsActive() || !isNetworkAvailable(this)) {
            return;
        }
        bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(adConfig.getAdmobBannerId());
        FrameLayout content = findViewById(android.R.id.content);
        // Bottom-centred FrameLayout params place the banner over the bottom edge of the screen's
        // content view.
        content.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads the banner again, shifted by the given offsets. */
    public void refreshAds(int offsetX, int offsetY) {
        loadBannerAd();
        // bannerView is null when loadBannerAd returned early, so no offset is applied.
        if (bannerView != null) {
            bannerView.setTranslationX(offsetX);
            bannerView.setTranslationY(offsetY);
        }
    }

    public void destroyAds() {
        if (bannerView != null) {
            bannerView.destroy();
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            // Cleared so a second destroyAds, or the next loadBannerAd, skips the teardown.
            bannerView = null;
        }
    }

    public void openRedirect() {
        // Hands the configured redirect link to whatever app handles a VIEW intent for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.getRedirectLink())));
    }
}

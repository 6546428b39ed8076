/*
 * Reads the ad switches and unit ids from app resources once, in the constructor, into final
 * fields that the getters return unchanged. AdController consults these switches on each ad call,
 * so new values need a new AdConfig; BaseActivity makes one per screen in onCreate.
 */
package com.ads.config;

import android.content.Context;
import android.content.res.Resources;

import com.robuxcalcs.getrobux.a4robuxcopis.R;

/**
 * The ad settings shipped with the app, read once from res/values/ad_settings.xml.
 */
public class AdConfig {
    /**
     * adsActive gates all ads and interstitialEnabled gates interstitials; the rest switch single
     * networks or the redirect on.
     */
    private final boolean adsActive;
    private final boolean redirect;
    private final boolean interstitialEnabled;
    private final boolean admobEnabled;
    private final boolean facebookEnabled;
    private final boolean sdkInterstitialEnabled;
    private final boolean mediationEnabled;
    /**
     * Unit ids, the AdMob app id and the redirect URL, kept as plain strings.
     */
    private final String admobAppId;
    private final String admobInterstitialId;
    private final String admobBannerId;
    private final String facebookInterstitialId;
    private final String redirectLink;

    public AdConfig(Context context) {
        // Each getBoolean or getString throws Resources.NotFoundException when its resource is
        // missing, so a missing entry makes construction fail.
        Resources res = context.getResources();
        adsActive = res.getBoolean(R.bool.ads_active);
        redirect = res.getBoolean(R.bool.redirect);
        interstitialEnabled = res.getBoolean(R.bool.interstitial_enabled);
        admobEnabled = res.getBoolean(R.bool.admob_enabled);
        facebookEnabled = res.getBoolean(R.bool.facebook_enabled);
        sdkInterstitialEnabled = res.getBoolean(R.bool.sdk_interstitial_enabled);
        mediationEnabled = res.getBoolean(R.bool.mediation_enabled);
        admobAppId = res.getString(R.string.admob_app_id);
        admobInterstitialId = res.getString(R.string.admob_interstitial_id);
        admobBannerId = res.getString(R.string.admob_banner_id);
        facebookInterstitialId = res.getString(R.string.facebook_interstitial_id);
        redirectLink = res.getString(R.string.redirect_link);
    }

    public boolean isAdsActive() {
        return adsActive;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }

    public boolean isAdmobEnabled() {
        return admobEnabled;
    }

    public boolean isFacebookEnabled() {
        return facebookEnabled;
    }

    public boolean isSdkInterstitialEnabled() {
        return sdkInterstitialEnabled;
    }

    public boolean isMediationEnabled() {
        return mediationEnabled;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    /**
     * Used by AdController.openRedirect as the URI of the VIEW intent.
     */
    public String getRedirectLink() {
        return redirectLink;
    }
}

// Stand-in for the InMobi SDK's interstitial: "loads" and "shows" at once, with no network and
// nothing on screen, reporting to its listener on the main looper; not the real SDK.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {

    /** Read when each report runs, so it may be replaced after a call. */
    private InterstitialAdEventListener listener;

    private boolean loaded;

    /**
     * The placement id is ignored here; InMobi requests its ad by it.
     */
    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoadSucceeded(InMobiInterstitial.this, new AdMetaInfo());
                }
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(InMobiInterstitial.this, new AdMetaInfo());
                    listener.onAdDismissed(InMobiInterstitial.this);
                }
            }
        });
    }
}

// Stand-in for the IronSource SDK's static entry point: "loads" and "shows" an interstitial at
// once, with no network and nothing on screen, reporting to the set listener on the main looper;
// not the real SDK.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL }

    private static InterstitialListener listener;
    private static boolean ready;

    /**
     * Does nothing here; IronSource starts its SDK for the app key and the listed ad units.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    /** The listener set when the report runs is told the interstitial is ready. */
    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialAdReady();
                }
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener l) {
        listener = l;
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    /** The listener is told the interstitial opened, then closed. */
    public static void showInterstitial() {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdOpened();
                    listener.onInterstitialAdClosed();
                }
            }
        });
    }
}

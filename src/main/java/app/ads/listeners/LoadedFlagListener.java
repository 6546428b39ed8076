/*
 * AdMob listener whose only action is raising the shared static admobLoaded flag after a load.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;

public class LoadedFlagListener extends AdListener {

    public LoadedFlagListener(AdController adController) {

    }

    @Override
    public void onAdLoaded() {

        super.onAdLoaded();

        AdController.admobLoaded = true;
    }
}

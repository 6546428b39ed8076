/*
 * Configures OneSignal push notifications once, when the process starts and before any activity
 * runs.
 */
package com.ixrenix.coinmaster.utils;

import android.app.Application;

import com.onesignal.OneSignal;

public class CoinApp extends Application
{

    @Override
    public void onCreate()
    {
        super.onCreate();

        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown in the
        // notification bar.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}

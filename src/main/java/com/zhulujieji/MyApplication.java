/*
 * Starts the ad SDK once per process and records the outcome in static flags that SplashActivity
 * reads. It then announces the start with a local broadcast, for screens that began waiting
 * earlier.
 */
package com.zhulujieji;

import android.app.Application;
import android.content.Intent;

import com.kwad.sdk.api.KsAdSDK;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MyApplication extends Application {
    // Sent once the ad SDK has started, whether it succeeded or not
    public static final String ACTION_AD_SDK_STARTED = "com.zhulujieji.AD_SDK_STARTED";
    public static boolean initialized;
    public static boolean adSdkReady;

    @Override
    public void onCreate() {
        super.onCreate();
        // initialized turns true even on failure, so waiting screens go on, while adSdkReady tells
        // whether ads can load. Both are set before the broadcast, so a receiver sees them.
        KsAdSDK.init(this, getString(R.string.ks_app_id), success -> {
            adSdkReady = success;
            initialized = true;
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_AD_SDK_STARTED));
        });
    }
}

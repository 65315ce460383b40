package com.zhulujieji;

import android.app.Application;
import android.content.Intent;

import com.kwad.sdk.api.KsAdSDK;

import broadcast.ReceiverRegistry;

public class MyApplication extends Application {
    // Sent once the ad SDK has started, whether it succeeded or not
    public static final String ACTION_AD_SDK_STARTED = "com.zhulujieji.AD_SDK_STARTED";
    public static boolean initialized;
    public static boolean adSdkReady;
    public final ReceiverRegistry receiverRegistry = new ReceiverRegistry(this);

    @Override
    public void onCreate() {
        super.onCreate();
        KsAdSDK.init(this, getString(R.string.ks_app_id), success -> {
            adSdkReady = success;
            initialized = true;
            receiverRegistry.sendBroadcast(new Intent(ACTION_AD_SDK_STARTED));
        });
    }
}

/*
 * Shows an empty splash layout, asks the config server for settings, then opens MainActivity
 * either at once or after a splash ad. When a splash ad id is set, it waits for the ad SDK's
 * start, known from MyApplication's static flag or its local broadcast, and hands over to
 * SplashAdRetryReceiver.
 */
package com.zhulujieji;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callback.ResponseCallback;
import app.callback.SplashAdRetryReceiver;
import binding.SplashBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import util.AppUtil;

public class SplashActivity extends Activity {
    /**
     * Inflated with no parent, so the XML root's layout params are dropped; setContentView then
     * attaches the view.
     */
    public final Lazy binding = LazyKt.lazy(() ->
            new SplashBinding((ViewGroup) getLayoutInflater().inflate(R.layout.activity_splash, null)));
    public boolean adClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((SplashBinding) binding.getValue()).container);
        // The config request goes out as soon as the screen is created; its answer is handled off
        // the UI thread, and onConfigLoaded moves back onto it.
        new OkHttpClient().newCall(new Request.Builder().url(AppUtil.configUrl).build())
                .enqueue(new ResponseCallback(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the page that a click on the splash ad opened
        if (adClicked) {
            proceed();
        }
    }

    /**
     * The isFinishing check means a second call, for instance from onResume after the ad has
     * already moved on, starts no second MainActivity.
     */
    public void proceed() {
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    // Called on okhttp's thread once the config has been tried
    public static void onConfigLoaded(SplashActivity activity) {
        // Moves to the UI thread because this work starts activities and registers receivers.
        activity.runOnUiThread(() -> {
            Long adId = AppUtil.splashAdId;
            if (adId == null) {
                activity.proceed();
                return;
            }
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
            SplashAdRetryReceiver receiver = new SplashAdRetryReceiver(activity, adId, localBroadcastManager);
            // If the SDK has already reported, its broadcast is past, so the receiver is called
            // directly with the same action; otherwise it registers and waits for the broadcast.
            if (MyApplication.initialized) {
                receiver.onReceive(activity, new Intent(MyApplication.ACTION_AD_SDK_STARTED));
            } else {
                localBroadcastManager.registerReceiver(receiver, new IntentFilter(MyApplication.ACTION_AD_SDK_STARTED));
            }
        });
    }
}

/*
 * Runs the download screen: it shows the app name, may request an interstitial ad, and in
 * continueAfterAd either starts fetching the APK from AppUtil.path or opens the installer on the
 * saved file. Download progress lives in the byte counters and downloadState, which updateProgress
 * turns into the bar and the label. Views and files come from lazy values that are built on first
 * use.
 */
package com.zhulujieji;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.io.File;

import app.callback.ButtonClickListener;
import app.callback.InterstitialAdLoadListener;
import app.callback.MainActivityFunction;
import app.callback.MainMessageHandler;
import app.callback.ResponseCallback;
import binding.MainBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import util.AppUtil;

public class MainActivity extends Activity {
    /**
     * Main-looper handler whose messages MainMessageHandler handles with this activity, so that
     * handling runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new MainMessageHandler(this));
    /**
     * Each lazy value runs its MainActivityFunction, chosen by the index, once on the first
     * getValue and then keeps the result; binding yields the MainBinding, and apkFile yields the
     * File that installApk opens.
     */
    public final Lazy binding = LazyKt.lazy(new MainActivityFunction(this, 0));
    public final Lazy downloadDir = LazyKt.lazy(new MainActivityFunction(this, 1));
    public final Lazy apkFile = LazyKt.lazy(new MainActivityFunction(this, 2));
    public final Lazy toastRunnable = LazyKt.lazy(new MainActivityFunction(this, 4));
    public final Lazy tempFile = LazyKt.lazy(new MainActivityFunction(this, 5));
    /**
     * These are the byte counts behind the percentage in updateProgress; a totalBytes of 0 or less
     * shows 0%.
     */
    public volatile long downloadedBytes;
    public volatile long totalBytes;
    public long lastUpdateTime;
    // 0 idle or failed, 4 receiving, 1 done
    public volatile int downloadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built on this first access, and every later getValue returns the same
        // views.
        MainBinding views = (MainBinding) binding.getValue();
        setContentView(views.root);
        views.close.setOnClickListener(new ButtonClickListener(this, 1));
        views.text.setOnClickListener(new ButtonClickListener(this, 0));
        views.text.setText(AppUtil.appName);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // If no interstitial id is configured, or the ad SDK gives no load manager, no
        // interstitial is requested and the screen works as usual.
        if (AppUtil.interstitialAdId != null && loadManager != null) {
            loadManager.loadInterstitialAd(new KsScene.Builder(AppUtil.interstitialAdId).build(),
                    new InterstitialAdLoadListener(this));
        }
    }

    /**
     * Acts on downloadState: 1 opens the saved file again, and 0 starts a fresh download. State 4
     * does nothing, so a tap during a download starts no second request.
     */
    public void continueAfterAd() {
        if (downloadState == 1) {
            AppUtil.installApk(this, (File) apkFile.getValue());
        } else if (downloadState == 0) {
            // enqueue returns at once; OkHttp runs ResponseCallback on its own thread, not on the
            // UI thread.
            new OkHttpClient().newCall(new Request.Builder().url(AppUtil.path).build())
                    .enqueue(new ResponseCallback(this, 0));
        }
    }

    /**
     * In state 4 it shows the percentage, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25. Every
     * state except 4 and 1, 0 included, shows the failure text. It touches views, so it must run
     * on the UI thread.
     */
    public void updateProgress() {
        MainBinding views = (MainBinding) binding.getValue();
        if (downloadState == 4) {
            int percent = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
            views.progress.setProgress(percent);
            views.text.setText(getString(R.string.downloading, percent));
        } else if (downloadState == 1) {
            views.progress.setProgress(100);
            views.text.setText(R.string.download_done);
        } else {
            views.text.setText(R.string.download_failed);
        }
    }
}

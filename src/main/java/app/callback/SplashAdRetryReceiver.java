/*
 * Listens for a local broadcast during splash and reacts to it once. It requests a splash ad with
 * the stored ID, or it lets the splash activity proceed when the ad SDK is not ready.
 */
package app.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zhulujieji.MyApplication;
import com.zhulujieji.SplashActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdRetryReceiver extends BroadcastReceiver {
    public final SplashActivity activity;
    public final Long adId;
    public final LocalBroadcastManager localBroadcastManager;

    public SplashAdRetryReceiver(SplashActivity activity, Long adId, LocalBroadcastManager localBroadcastManager) {
        this.activity = activity;
        this.adId = adId;
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // adSdkReady is read when the broadcast arrives, not when the receiver was registered.
        if (MyApplication.adSdkReady) {
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (loadManager != null) {
                // The new load reports through SplashLoadListener, which proceeds on error or when
                // no ad view is produced.
                loadManager.loadSplashScreenAd(new KsScene.Builder(adId).build(), new SplashLoadListener(activity));
            }
        } else {
            this.activity.proceed();
        }
        // Unregistering after the first broadcast makes this a one-shot receiver, so later
        // broadcasts are not seen.
        this.localBroadcastManager.unregisterReceiver(this);
    }
}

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

    public SplashAdRetryReceiver(SplashActivity activity, Long symbol, LocalBroadcastManager localBroadcastManager) {
        this.activity = activity;
        this.adId = symbol;
        this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean initialized = MyApplication.initialized;
        if (MyApplication.adSdkReady) {
            SplashActivity splashActivity = this.activity;
            long longValue = adId;
            int marker = SplashActivity.initMarker;
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (loadManager != null) {
                loadManager.loadSplashScreenAd(new KsScene.Builder(longValue).build(), new SplashLoadListener(splashActivity));
            }
        } else {
            int marker = SplashActivity.initMarker;
            this.activity.proceed();
        }
        this.localBroadcastManager.unregisterReceiver(this);
    }
}

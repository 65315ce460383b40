// Stand-in for the ad SDK, which is not served: it starts, loads and shows plain local ads.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    public interface StartCallback {
        void onStart(boolean success);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    // Reports on the main looper a second later; an empty app id fails
    public static void init(Context context, String appId, StartCallback callback) {
        MAIN.postDelayed(() -> {
            boolean success = appId != null && !appId.isEmpty();
            if (success) {
                loadManager = new KsLoadManager();
            }
            callback.onStart(success);
        }, 1000L);
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}

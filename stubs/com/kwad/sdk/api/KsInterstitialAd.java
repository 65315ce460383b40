// Stand-in for the ad SDK, which is not served: an interstitial ad that only logs that it was shown.
package com.kwad.sdk.api;

import android.app.Activity;
import android.util.Log;

public final class KsInterstitialAd {
    KsInterstitialAd() {
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Log.i("KsAdSDK", "interstitial ad shown in " + activity.getClass().getSimpleName());
    }
}

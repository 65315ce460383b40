/*
 * Shows the first interstitial ad from a successful load over the main activity, with video sound
 * on. Load errors are only logged, and the request-count callback does nothing.
 */
package app.callback;

import android.util.Log;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zhulujieji.MainActivity;

import java.util.List;

public final class InterstitialAdLoadListener implements KsLoadManager.InterstitialAdListener {
    public final MainActivity activity;

    public InterstitialAdLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.e("lytest", "MainActivity loadInterstitialAd onError, code: " + code + ", msg: " + msg);
    }

    @Override
    public final void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // A null or empty list shows nothing, and no fallback runs.
        if (list != null) {
            if (!list.isEmpty()) {
                list.get(0).showInterstitialAd(activity, new KsVideoPlayConfig.Builder().videoSoundEnable(true).build());
            }
        }
    }

    @Override
    public final void onRequestResult(int adNumber) {
    }
}

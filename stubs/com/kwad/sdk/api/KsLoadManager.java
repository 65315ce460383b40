// Stand-in for the ad SDK, which is not served: a positive scene id gets one ad, any other an error.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public final class KsLoadManager {
    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);

        void onRewardVideoResult(List<KsRewardVideoAd> list);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoad(List<KsInterstitialAd> list);

        void onRequestResult(int adNumber);
    }

    KsLoadManager() {
    }

    // On the main looper: the ad for a positive scene id, an error for any other
    private static void load(KsScene scene, Runnable loaded, ErrorListener listener) {
        KsAdSDK.MAIN.post(() -> {
            if (scene.posId > 0) {
                loaded.run();
            } else {
                listener.onError(40003, "no ad for " + scene.posId);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, () -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()), listener);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, () -> listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd())), listener);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        load(scene, () -> listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd())), listener);
    }
}

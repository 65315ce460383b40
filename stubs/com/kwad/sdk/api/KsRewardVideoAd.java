// Stand-in for the ad SDK, which is not served: a reward video that "plays" for five seconds.
package com.kwad.sdk.api;

import android.app.Activity;

public final class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int toastTime);

        void onPageDismiss();

        void onRewardStepVerify(int type, int played);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long total);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener listener = this.listener;
        listener.onVideoPlayStart();
        KsAdSDK.MAIN.postDelayed(() -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        }, 5000L);
    }
}

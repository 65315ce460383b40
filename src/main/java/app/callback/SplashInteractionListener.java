/*
 * Maps splash ad events onto the splash activity. A click sets its adClicked flag, and the ad
 * ending, failing to show or being skipped each call proceed.
 */
package app.callback;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.zhulujieji.SplashActivity;

public final class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashActivity activity;

    public SplashInteractionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // Only records the click; the activity is not moved on here.
        this.activity.adClicked = true;
    }

    @Override
    public final void onAdShowEnd() {
        this.activity.proceed();
    }

    @Override
    public final void onAdShowError(int code, String msg) {
        this.activity.proceed();
    }

    @Override
    public final void onAdShowStart() {
    }

    @Override
    public final void onDownloadTipsDialogCancel() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onSkippedAd() {
        this.activity.proceed();
    }
}

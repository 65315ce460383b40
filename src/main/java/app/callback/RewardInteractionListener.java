/*
 * Reacts to events from a shown reward video. Closing the ad page runs the dismiss action, and a
 * playback error runs the error action. The repeating wait toast runs from playback start until
 * the video ends or is skipped.
 */
package app.callback;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.zhulujieji.MainActivity;

import kotlin.jvm.functions.Function0;

public final class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final Function0 dismissAction;
    public final Function0 errorAction;
    public final MainActivity activity;

    public RewardInteractionListener(MainActivity mainActivity, Function0 dismissAction, Function0 errorAction) {
        this.dismissAction = dismissAction;
        this.errorAction = errorAction;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onExtraRewardVerify(int toastTime) {
    }

    @Override
    public final void onPageDismiss() {
        // RewardVideoLoadListener passes the mark-watched action here, so the flag is stored
        // whenever the page closes, whether or not a reward was verified.
        this.dismissAction.invoke();
    }

    @Override
    public final void onRewardStepVerify(int type, int played) {
    }

    @Override
    public final void onRewardVerify() {
    }

    @Override
    public final void onVideoPlayEnd() {
        // Removing the runnable stops the toast from rescheduling itself every four seconds.
        activity.handler.removeCallbacks((WaitToastRunnable) activity.toastRunnable.getValue());
    }

    @Override
    public final void onVideoPlayError(int code, int extra) {
        this.errorAction.invoke();
    }

    @Override
    public final void onVideoPlayStart() {
        // Handler.removeCallbacks matches by object, so the end and skip handlers must get from
        // toastRunnable the same instance that was posted here.
        activity.handler.post((WaitToastRunnable) activity.toastRunnable.getValue());
    }

    @Override
    public final void onVideoSkipToEnd(long total) {
        activity.handler.removeCallbacks((WaitToastRunnable) activity.toastRunnable.getValue());
    }
}

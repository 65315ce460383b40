/*
 * Receives the result of a reward video request. It either shows the first ad returned, wiring its
 * events to the mark-watched and fallback actions, or falls back to continuing without the ad.
 */
package app.callback;

import android.util.Log;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zhulujieji.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final Function0 fallbackAction;
    public final MainActivity activity;
    public final Function0 markWatched;

    public RewardVideoLoadListener(MainActivity mainActivity, MainActivityFunction fallbackAction, MarkWatchedAction markWatched) {
        this.fallbackAction = fallbackAction;
        this.activity = mainActivity;
        this.markWatched = markWatched;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.e("lytest", "MainActivity loadRewardVideoAd onError, code: " + code + ", msg: " + msg);
        // A load error falls back, so the user continues without watching.
        this.fallbackAction.invoke();
    }

    @Override
    public final void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // When the activity is already finishing, neither the ad nor the fallback runs.
        if (!activity.isFinishing()) {
            if (list != null) {
                if (!list.isEmpty()) {
                    KsRewardVideoAd ad = list.get(0);
                    // The mark-watched action is passed as the page-dismiss action and the
                    // fallback as the playback-error action.
                    ad.setRewardAdInteractionListener(new RewardInteractionListener(activity, this.markWatched, fallbackAction));
                    // showLandscape(false) plays the ad in portrait, matching the orientation
                    // requested when the ad was loaded.
                    ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(false).build());
                    return;
                }
            }
            // A null or empty list also falls back.
            fallbackAction.invoke();
        }
    }

    @Override
    public final void onRewardVideoResult(List<KsRewardVideoAd> list) {
    }
}

/*
 * Handles a button press on the main activity: action type 0 puts a rewarded video ad in front of
 * continuing, and any other type ends the analytics session and closes the activity. The ad is
 * skipped once the key_watched flag is stored in the activity's private preferences. When no
 * reward ad ID is configured or the ad SDK has no load manager, the fallback continues at once, so
 * the user does not wait on an ad that cannot load.
 */
package app.callback;

import util.AppUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.umeng.analytics.MobclickAgent;
import com.zhulujieji.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
                // Once key_watched is true, later presses skip the ad and continue directly.
                if (!preferences.getBoolean("key_watched", false)) {
                    // Mode 3 only calls continueAfterAd. It runs when the ad cannot be requested,
                    // fails to load or fails to play.
                    MainActivityFunction fallbackAction = new MainActivityFunction(activity, 3);
                    MarkWatchedAction markWatched = new MarkWatchedAction(preferences, activity);
                    Long adId = AppUtil.rewardAdId;
                    if (adId != null) {
                        KsLoadManager loadManager = KsAdSDK.getLoadManager();
                        if (loadManager != null) {
                            loadManager.loadRewardVideoAd(
                                    new KsScene.Builder(adId)
                                            .screenOrientation(1)
                                            .build(),
                                    new RewardVideoLoadListener(activity, fallbackAction, markWatched));
                            // The load listener now decides the outcome, so the fallback below
                            // must not also run.
                            return;
                        }
                    }
                    fallbackAction.invoke();
                } else {
                    activity.continueAfterAd();
                }
                return;
            }
            default: {
                MobclickAgent.onKillProcess(activity);
                activity.finish();
                return;
            }
        }
    }
}

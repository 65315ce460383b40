package app.callback;

import util.AppUtil;

import android.content.SharedPreferences;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.umeng.analytics.MobclickAgent;
import com.zhulujieji.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity main, int action) {
        this.actionType = action;
        this.activity = main;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        MainActivity activity = this.activity;
        switch (actionType) {
            case 0: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences preferences = activity.getPreferences(0);
                if (!preferences.getBoolean("key_watched", false)) {
                    MainActivityFunction lambda = new MainActivityFunction(activity, 3);
                    MarkWatchedAction hasWatched = new MarkWatchedAction(preferences, activity);
                    Long symbol = AppUtil.rewardAdId;
                    if (symbol != null) {
                        KsLoadManager loadManager = KsAdSDK.getLoadManager();
                        if (loadManager != null) {
                            loadManager.loadRewardVideoAd(
                                    new KsScene.Builder(symbol)
                                            .screenOrientation(1)
                                            .build(),
                                    new RewardVideoLoadListener(activity, lambda, hasWatched));
                            return;
                        }
                    }
                    lambda.invoke();
                } else {
                    activity.continueAfterAd();
                }
                return;
            }
            default: {
                int marker = MainActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MobclickAgent.onKillProcess(activity);
                activity.finish();
                return;
            }
        }
    }
}

/*
 * Handles the splash ad load result. A loaded ad's view replaces whatever is in the splash
 * binding's container and is sized to fill it. When no ad or no view comes back, the activity
 * proceeds.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zhulujieji.SplashActivity;

import binding.SplashBinding;
import kotlin.Lazy;

public final class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final SplashActivity activity;

    public SplashLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.e("lytest", "SplashActivity loadSplashAd onError, code: " + code + ", msg: " + msg);
        // A load error moves the splash on at once rather than waiting for an ad.
        this.activity.proceed();
    }

    @Override
    public final void onRequestResult(int adNumber) {
    }

    @Override
    public final void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        if (ad != null) {
            // If the activity is finishing, the ad is dropped without calling proceed.
            if (!activity.isFinishing()) {
                // The interaction listener created here later calls proceed when the ad ends,
                // fails to show or is skipped.
                View view = ad.getView(activity, new SplashInteractionListener(activity));
                if (view == null) {
                    activity.proceed();
                } else {
                    Lazy binding = activity.binding;
                    ((SplashBinding) binding.getValue()).container.removeAllViews();
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ((SplashBinding) binding.getValue()).container.addView(view);
                }
            }
        } else {
            activity.proceed();
        }
    }
}

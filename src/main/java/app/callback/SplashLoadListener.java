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
        int marker = SplashActivity.initMarker;
        this.activity.proceed();
    }

    @Override
    public final void onRequestResult(int adNumber) {
    }

    @Override
    public final void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        SplashActivity activity = this.activity;
        if (ad != null) {
            int marker = SplashActivity.initMarker;
            if (!activity.isFinishing()) {
                View view = ad.getView(activity, new SplashInteractionListener(activity));
                if (view == null) {
                    activity.proceed();
                } else {
                    Lazy binding = activity.binding;
                    ((SplashBinding) binding.getValue()).container.removeAllViews();
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    ((SplashBinding) binding.getValue()).container.addView(view);
                }
            }
        } else {
            int marker = SplashActivity.initMarker;
            activity.proceed();
        }
    }
}

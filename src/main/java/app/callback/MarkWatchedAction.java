package app.callback;

import android.content.SharedPreferences;

import com.zhulujieji.MainActivity;

import core.UnitValue;
import function.NoArgFunction;
import runtime.LambdaBase;

public final class MarkWatchedAction extends LambdaBase implements NoArgFunction {
    public final SharedPreferences preferences;
    public final MainActivity activity;

    public MarkWatchedAction(SharedPreferences preferences, MainActivity mainActivity) {
        super(0);
        this.preferences = preferences;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        this.preferences.edit().putBoolean("key_watched", true).apply();
        int marker = MainActivity.initMarker;
        this.activity.continueAfterAd();
        return UnitValue.INSTANCE;
    }
}

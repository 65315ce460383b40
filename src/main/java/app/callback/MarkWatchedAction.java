/*
 * Records that the reward ad was watched and then lets the activity continue. The stored flag is
 * what makes later button presses skip the ad.
 */
package app.callback;

import android.content.SharedPreferences;

import com.zhulujieji.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkWatchedAction extends Lambda implements Function0 {
    public final SharedPreferences preferences;
    public final MainActivity activity;

    public MarkWatchedAction(SharedPreferences preferences, MainActivity mainActivity) {
        super(0);
        this.preferences = preferences;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight after sees true.
        this.preferences.edit().putBoolean("key_watched", true).apply();
        this.activity.continueAfterAd();
        return Unit.INSTANCE;
    }
}

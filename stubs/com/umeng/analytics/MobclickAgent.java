// Stand-in for the analytics SDK, which is not served: it only logs.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "onKillProcess " + context.getPackageName());
    }
}

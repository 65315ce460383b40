/*
 * Shows a short wait toast and reposts itself on the activity's handler every 4000 ms, repeating
 * until its callbacks are removed.
 */
package app.callback;

import android.widget.Toast;

import com.zhulujieji.MainActivity;

public final class WaitToastRunnable implements Runnable {
    public final MainActivity activity;

    public WaitToastRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "资源正在准备中，观看广告后立刻开启", Toast.LENGTH_SHORT).show();
        // Reposting the same instance is what keeps the toast repeating.
        activity.handler.postDelayed(this, 4000L);
    }
}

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
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        Toast.makeText(mainActivity, "资源正在准备中，观看广告后立刻开启", 0).show();
        mainActivity.handler.postDelayed(this, 4000L);
    }
}

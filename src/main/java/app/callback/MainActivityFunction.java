package app.callback;

import util.AppUtil;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zhulujieji.MainActivity;
import com.zhulujieji.R;

import java.io.File;

import binding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// The mode picks what is built: 0 the view binding, 1 the download directory,
// 2 the apk file, 3 continuing after the ad, 4 the toast runnable, otherwise the temp file.
public final class MainActivityFunction extends Lambda implements Function0 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityFunction(MainActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    public final File resolveFile() {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 1:
                return activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            case 2:
                return new File((File) activity.downloadDir.getValue(), "$" + AppUtil.packageName + ".apk");
            default:
                return new File((File) activity.downloadDir.getValue(), AppUtil.packageName.concat(".apk.temp"));
        }
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
                int viewId = R.id.close;
                ImageView imageView = (ImageView) AppUtil.findChildView(inflate, R.id.close);
                if (imageView != null) {
                    viewId = R.id.msg;
                    TextView textView = (TextView) AppUtil.findChildView(inflate, R.id.msg);
                    if (textView != null) {
                        viewId = R.id.progress;
                        ProgressBar progressBar = (ProgressBar) AppUtil.findChildView(inflate, R.id.progress);
                        if (progressBar != null) {
                            viewId = R.id.text;
                            TextView textView2 = (TextView) AppUtil.findChildView(inflate, R.id.text);
                            if (textView2 != null) {
                                viewId = R.id.topImg;
                                ImageView imageView2 = (ImageView) AppUtil.findChildView(inflate, R.id.topImg);
                                if (imageView2 != null) {
                                    return new MainBinding((LinearLayout) inflate, imageView, progressBar, textView2);
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                return resolveFile();
            case 2:
                return resolveFile();
            case 3:
                int marker = MainActivity.initMarker;
                activity.continueAfterAd();
                return Unit.INSTANCE;
            case 4:
                return new WaitToastRunnable(activity);
            default:
                return resolveFile();
        }
    }
}

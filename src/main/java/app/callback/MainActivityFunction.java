/*
 * Groups several zero-argument actions tied to the main activity, chosen by mode: building the
 * main view binding, locating the download directory, the apk and temp files, continuing past the
 * ad, or creating the repeating wait toast. Each instance serves one mode and is called through
 * Function0, as the reward-ad fallback in ButtonClickListener does with mode 3.
 */
package app.callback;

import util.AppUtil;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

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

    /**
     * Modes 1 and 2 have their own cases, and every other mode resolves to the temp file. For a
     * package name of com.example.game, the apk is $com.example.game.apk and the temp file is
     * com.example.game.apk.temp, both inside the activity's download directory.
     */
    public final File resolveFile() {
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
        switch (mode) {
            case 0:
                View rootView = activity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
                // viewId always holds the ID currently being looked up, so when a lookup returns
                // null the exception below names the first missing view.
                int viewId = R.id.close;
                ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
                if (close != null) {
                    viewId = R.id.msg;
                    TextView msg = (TextView) ViewBindings.findChildViewById(rootView, R.id.msg);
                    if (msg != null) {
                        viewId = R.id.progress;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                        if (progress != null) {
                            viewId = R.id.text;
                            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
                            if (text != null) {
                                viewId = R.id.topImg;
                                ImageView topImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.topImg);
                                if (topImg != null) {
                                    // The root view is cast to LinearLayout, so the layout's root
                                    // element must be one or the cast throws.
                                    return new MainBinding((LinearLayout) rootView, close, progress, text);
                                }
                            }
                        }
                    }
                }
                // Resolves the resource name of the missing ID so the exception message is
                // readable.
                String resourceName = rootView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                return resolveFile();
            case 2:
                return resolveFile();
            case 3:
                activity.continueAfterAd();
                // This mode has only a side effect and returns Unit to satisfy Function0.
                return Unit.INSTANCE;
            case 4:
                return new WaitToastRunnable(activity);
            default:
                return resolveFile();
        }
    }
}

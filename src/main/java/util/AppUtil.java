/*
 * Keeps app-wide settings in static fields, with defaults that a loaded config can replace, and
 * builds the intent that hands an APK file to the system installer.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class AppUtil {
    // The config server; the stand-in in stubs/server is served on this machine
    public static String configUrl = "http://localhost:8080/conf.json";
    public static String packageName = "com.zhulujieji.app";
    public static String path = "http://localhost:8080/app.apk";
    public static String appName = "立即下载";
    /**
     * A null id means no ad of that kind: SplashActivity goes straight on, and MainActivity
     * requests no interstitial.
     */
    public static Long splashAdId;
    public static Long interstitialAdId;
    public static Long rewardAdId;

    private AppUtil() {
    }

    public static void installApk(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file URI is paired with the APK MIME type; the tests check both, along with the
        // action.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

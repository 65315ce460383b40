/*
 * Handles two OkHttp requests, chosen by mode. Mode 0 streams an apk download for the main
 * activity into a temp file, reports progress through the activity's handler and passes the
 * finished file to the installer. Every other mode parses the remote configuration for the splash
 * activity into the static AppUtil fields. The download path writes the activity's
 * downloadedBytes, totalBytes, downloadState and lastUpdateTime, which the refresh triggered by
 * message 100 reads. The config path ends in SplashActivity.onConfigLoaded on every outcome, so
 * startup always moves on.
 */
package app.callback;

import util.AppUtil;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.zhulujieji.Conf;
import com.zhulujieji.MainActivity;
import com.zhulujieji.MyConf;
import com.zhulujieji.SplashActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseCallback implements Callback {
    public final int mode;
    public final Activity host;

    public ResponseCallback(Activity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("lytest", "MainActivity download onFailure, " + e);
                // A failed download is only logged, and no progress message is sent.
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("lytest", "SplashActivity getConfig onFailure, " + e);
                // Startup continues even when the config request fails, and AppUtil keeps whatever
                // values it already held.
                SplashActivity.onConfigLoaded((SplashActivity) host);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.code() == 200 && (responseBody = response.body()) != null) {
                    MainActivity mainActivity = (MainActivity) host;
                    // Counters are reset before each download. contentLength is -1 when the server
                    // sends no length.
                    mainActivity.downloadedBytes = 0;
                    mainActivity.totalBytes = responseBody.contentLength();
                    BufferedInputStream bufferedInputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;

                    try {
                        bufferedInputStream = new BufferedInputStream(responseBody.byteStream());
                        // A leftover temp file from an earlier attempt is deleted so the new
                        // download starts from an empty file.
                        if (((File) mainActivity.tempFile.getValue()).exists()) {
                            ((File) mainActivity.tempFile.getValue()).delete();
                        }
                        ((File) mainActivity.tempFile.getValue()).createNewFile();

                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream((File) mainActivity.tempFile.getValue()));

                        // Reads in 4096-byte chunks; read returns -1 at the end of the stream.
                        byte[] bytes = new byte[1024 * 4];
                        int count = bufferedInputStream.read(bytes);
                        // State 4 is set after the first chunk is read and before any bytes are
                        // written.
                        mainActivity.downloadState = 4;
                        while (count != -1) {
                            bufferedOutputStream.write(bytes, 0, count);
                            mainActivity.downloadedBytes = count + mainActivity.downloadedBytes;
                            // Progress refreshes are limited to one per second
                            if (System.currentTimeMillis() - mainActivity.lastUpdateTime >= 1000L) {
                                mainActivity.handler.sendEmptyMessage(100);
                                // The mark is taken after sending. With the last refresh at 5000
                                // ms, chunks read at 5400 and 5900 send nothing, and one read at
                                // 6000 sends message 100 and moves the mark to about 6000.
                                mainActivity.lastUpdateTime = System.currentTimeMillis();
                            }
                            count = bufferedInputStream.read(bytes);
                        }
                        // The output is closed before the rename so every buffered byte is on disk
                        // when the temp file becomes the apk file.
                        bufferedOutputStream.close();
                        ((File) mainActivity.tempFile.getValue()).renameTo((File) mainActivity.apkFile.getValue());
                        // State 1 and a last message 100 let the activity show completion before
                        // the installer is launched.
                        mainActivity.downloadState = 1;
                        mainActivity.handler.sendEmptyMessage(100);
                        AppUtil.installApk(mainActivity, (File) mainActivity.apkFile.getValue());
                    } catch (Exception e) {
                        Log.e("lytest", "MainActivity download onResponse, " + e);
                        // Any failure while streaming, renaming or starting the install sets state
                        // 0 and sends a refresh.
                        mainActivity.downloadState = 0;
                        mainActivity.handler.sendEmptyMessage(100);
                    } finally {
                        if (bufferedOutputStream != null) {
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                        }
                        if (bufferedInputStream != null) {
                            bufferedInputStream.close();
                        }
                        responseBody.close();
                    }
                } else {
                    // A non-200 status or a missing body closes the response and still sends
                    // message 100, leaving downloadState unchanged.
                    response.close();
                    ((MainActivity) host).handler.sendEmptyMessage(100);
                }
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) host;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                try {
                    if (response.code() == 200) {
                        ResponseBody body = response.body();
                        // body.string reads the whole response into memory as one string.
                        String json = body != null ? body.string() : null;
                        if (json != null) {
                            Gson gson = new Gson();
                            Conf conf = gson.fromJson(json, Conf.class);
                            // Only code "1" counts as success. The data content is itself a JSON
                            // string and is parsed a second time into MyConf.
                            if (Intrinsics.areEqual(conf.getCode(), "1")) {
                                MyConf myConf = gson.fromJson(conf.getData().getContent(), MyConf.class);
                                String packageName = myConf.getPackageName();
                                // checkNotNullParameter throws if the config leaves out the field.
                                // The catch below handles it, so the fields after it stay unset
                                // but onConfigLoaded still runs.
                                Intrinsics.checkNotNullParameter(packageName, "<set-?>");
                                AppUtil.packageName = packageName;
                                String path = myConf.getPath();
                                Intrinsics.checkNotNullParameter(path, "<set-?>");
                                AppUtil.path = path;
                                String appName = myConf.getAppName();
                                Intrinsics.checkNotNullParameter(appName, "<set-?>");
                                AppUtil.appName = appName;
                                // Each ad ID is parsed only when its enabled flag is 1. Otherwise
                                // the AppUtil ID keeps its earlier value, and a null rewardAdId
                                // makes the button continue without an ad.
                                if (myConf.getSplashAdEnabled() == 1) {
                                    // A non-numeric ID throws NumberFormatException, which is
                                    // logged below, and the remaining ad IDs are not set.
                                    AppUtil.splashAdId = Long.parseLong(myConf.getSplashAdId());
                                }
                                if (myConf.getInterstitialAdEnabled() == 1) {
                                    AppUtil.interstitialAdId = Long.parseLong(myConf.getInterstitialAdId());
                                }
                                if (myConf.getRewardAdEnabled() == 1) {
                                    AppUtil.rewardAdId = Long.parseLong(myConf.getRewardAdId());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("lytest", "SplashActivity getConfig onResponse, " + e);
                } finally {
                    // Runs after success, a non-200 status or any exception, so the splash flow
                    // advances once per response.
                    SplashActivity.onConfigLoaded(splashActivity);
                }
        }
    }
}

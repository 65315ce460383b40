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

    public ResponseCallback(Activity host, int modeId) {
        this.mode = modeId;
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("lytest", "MainActivity download onFailure, " + e);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("lytest", "SplashActivity getConfig onFailure, " + e);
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
                    mainActivity.downloadedBytes = 0;
                    mainActivity.totalBytes = responseBody.contentLength();
                    BufferedInputStream bufferedInputStream2 = null;
                    BufferedOutputStream bufferedOutputStream = null;

                    try {
                        bufferedInputStream2 = new BufferedInputStream(responseBody.byteStream());
                        if (((File) ((MainActivity) host).tempFile.getValue()).exists()) {
                            ((File) ((MainActivity) host).tempFile.getValue()).delete();
                        }
                        ((File) ((MainActivity) host).tempFile.getValue()).createNewFile();

                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream((File) ((MainActivity) host).tempFile.getValue()));

                        byte[] bytes = new byte[1024 * 4];
                        int count = bufferedInputStream2.read(bytes);
                        ((MainActivity) host).downloadState = 4;
                        while (count != -1) {
                            bufferedOutputStream.write(bytes, 0, count);
                            ((MainActivity) host).downloadedBytes = (long) count + ((MainActivity) host).downloadedBytes;
                            // Progress refreshes are limited to one per second
                            MainActivity activity = (MainActivity) host;
                            if (System.currentTimeMillis() - activity.lastUpdateTime >= 1000L) {
                                activity.handler.sendEmptyMessage(100);
                                activity.lastUpdateTime = System.currentTimeMillis();
                            }
                            count = bufferedInputStream2.read(bytes);
                        }
                        bufferedOutputStream.close();
                        ((File) ((MainActivity) host).tempFile.getValue()).renameTo((File) ((MainActivity) host).apkFile.getValue());
                        ((MainActivity) host).downloadState = 1;
                        ((MainActivity) host).handler.sendEmptyMessage(100);
                        AppUtil.installApk((MainActivity) host, (File) ((MainActivity) host).apkFile.getValue());
                    } catch (Exception e) {
                        Log.e("lytest", "MainActivity download onResponse, " + e);
                        ((MainActivity) host).downloadState = 0;
                        ((MainActivity) host).handler.sendEmptyMessage(100);
                    } finally {
                        if (bufferedOutputStream != null) {
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                        }
                        if (bufferedInputStream2 != null) {
                            bufferedInputStream2.close();
                        }
                        responseBody.close();
                    }
                } else {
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
                        ResponseBody responseBody2 = response.body();
                        String string = responseBody2 != null ? responseBody2.string() : null;
                        if (string != null) {
                            Gson gson = new Gson();
                            Conf conf = gson.fromJson(string, Conf.class);
                            if (Intrinsics.areEqual(conf.getCode(), "1")) {
                                MyConf myConf = gson.fromJson(conf.getData().getContent(), MyConf.class);
                                String packagename = myConf.getPackageName();
                                Intrinsics.checkNotNullParameter(packagename, "<set-?>");
                                AppUtil.packageName = packagename;
                                String path = myConf.getPath();
                                Intrinsics.checkNotNullParameter(path, "<set-?>");
                                AppUtil.path = path;
                                String appName = myConf.getAppName();
                                Intrinsics.checkNotNullParameter(appName, "<set-?>");
                                AppUtil.appName = appName;
                                if (myConf.getSplashAdEnabled() == 1) {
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
                    SplashActivity.onConfigLoaded(splashActivity);
                }
        }
    }
}

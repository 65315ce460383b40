/*
 * Robolectric tests that drive the splash and main screens against a MockWebServer, which serves
 * both the config and the download. Each test points AppUtil at the server and resets the static
 * flags. It then waits with until, which mixes real sleeps for OkHttp's threads with steps of the
 * paused main looper's clock for delayed tasks such as the ad SDK's start.
 */
package com.zhulujieji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import binding.MainBinding;
import binding.SplashBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A fresh server for each test; it answers requests with the enqueued responses in order, one
     * per request.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Static fields outlive a test within one process, so each is reset here; the URLs send both
     * the config request and the download to the mock server.
     */
    @Before
    public void setUp() {
        AppUtil.configUrl = server.url("/conf").toString();
        AppUtil.packageName = "com.example.demo";
        AppUtil.path = server.url("/app.apk").toString();
        AppUtil.appName = "Demo";
        AppUtil.splashAdId = AppUtil.interstitialAdId = AppUtil.rewardAdId = null;
        MyApplication.initialized = MyApplication.adSdkReady = false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // Runs the main looper, moving its clock on by step ms each time, until done
    private static void until(BooleanSupplier done, long step) throws InterruptedException {
        // At most 500 rounds. Each round sleeps 10 ms of real time for OkHttp's threads, then runs
        // the main-looper tasks due within step ms. With step 100 that covers 50 s of looper time;
        // with step 0 it only runs tasks already due.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /**
     * The content is a JSON object inside a string value, as Conf's data.content holds it;
     * config("1", 0) gives a success code with splash ads off.
     */
    private static String config(String code, int splashAdEnabled) {
        String content = "{'packageName':'com.example.game','path':'http://localhost/game.apk','appName':'Game',"
                + "'splashAdEnabled':" + splashAdEnabled + ",'splashAdId':'1','interstitialAdEnabled':1,"
                + "'interstitialAdId':'2','rewardAdEnabled':0,'rewardAdId':'3'}";
        return "{'code':'" + code + "','data':{'content':\"" + content + "\"}}";
    }

    private SplashActivity splash(String body) {
        // Enqueued before the activity is built, because onCreate sends the config request at
        // once.
        server.enqueue(new MockResponse().setBody(body));
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void reachesMain(SplashActivity splash, long step) throws InterruptedException {
        until(() -> shadowOf(splash).peekNextStartedActivity() != null, step);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static ViewGroup container(SplashActivity splash) {
        return ((SplashBinding) splash.binding.getValue()).container;
    }

    @Test
    public void configReachesAppUtilAndMainOpens() throws Exception {
        // With splash ads off there is no SDK wait, so step 0 is enough. The ids show each switch:
        // splash 0 and reward 0 give null, while interstitial 1 turns '2' into 2L.
        reachesMain(splash(config("1", 0)), 0);
        assertEquals("com.example.game", AppUtil.packageName);
        assertEquals("http://localhost/game.apk", AppUtil.path);
        assertEquals("Game", AppUtil.appName);
        assertNull(AppUtil.splashAdId);
        assertEquals(Long.valueOf(2), AppUtil.interstitialAdId);
        assertNull(AppUtil.rewardAdId);
    }

    @Test
    public void configErrorsKeepDefaultsAndReachMain() throws Exception {
        // A response with code "0", and then a server that has been shut down, both keep the
        // defaults and still open the main screen.
        reachesMain(splash(config("0", 1)), 0);
        server.shutdown();
        reachesMain(splash(""), 0);
        assertEquals("Demo", AppUtil.appName);
        assertNull(AppUtil.splashAdId);
    }

    @Test
    public void splashAdShowsThenOpensMain() throws Exception {
        SplashActivity splash = splash(config("1", 1));
        // Steps of 100 ms let the delayed SDK start and the ad's timed end come due; while the ad
        // shows, no activity has been started.
        until(() -> container(splash).getChildCount() == 1, 100);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        reachesMain(splash, 100);
    }

    @Test
    public void splashAdWaitsForSdkStartOrGoesOnWithout() throws Exception {
        SplashActivity splash = splash(config("1", 1));
        // The config's answer is posted to the main looper before the SDK's start is due
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // idle runs only the tasks due now, so the config answer runs while the delayed SDK start
        // does not; the receiver must therefore register and wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container(splash).getChildCount());
        assertFalse(MyApplication.initialized);
        // One second of looper time lets the SDK start and broadcast, and the waiting receiver
        // shows the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, container(splash).getChildCount());

        // initialized stays true from the first start, so the next splash calls the receiver
        // directly; with the SDK reported as not ready, the test expects it to skip the ad.
        MyApplication.adSdkReady = false;
        SplashActivity withoutSdk = splash(config("1", 1));
        reachesMain(withoutSdk, 0);
        assertEquals(0, container(withoutSdk).getChildCount());
    }

    // The main screen, once the ad SDK has started
    private static MainActivity main() {
        // The SDK start is a delayed task, so the clock must pass it before onCreate, which asks
        // for the load manager only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TextView text(MainActivity main) {
        return ((MainBinding) main.binding.getValue()).text;
    }

    @Test
    public void mainScreenShowsInterstitialAd() throws Exception {
        AppUtil.interstitialAdId = 3L;
        MainActivity main = main();
        // The ad load is posted to the main looper and runs here; one log entry under the SDK's
        // tag counts one interstitial shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Demo", text(main).getText().toString());
        assertEquals(1, ShadowLog.getLogsForTag("KsAdSDK").size());
    }

    @Test
    public void rewardAdPlaysOnceBeforeDownload() throws Exception {
        AppUtil.rewardAdId = 4L;
        // Two bodies for the two downloads below, one for each main screen.
        server.enqueue(new MockResponse().setBody("apk"));
        server.enqueue(new MockResponse().setBody("apk"));
        MainActivity main = main();
        text(main).performClick();
        // Four seconds into the ad: two toasts have been shown, and the download has not yet been
        // requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, server.getRequestCount());
        // After the video ends, no further toast appears, the watched flag is saved, and only then
        // does the download start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, ShadowToast.shownToastCount());
        // getPreferences is keyed on the activity class, so the next MainActivity sees this flag
        // too.
        assertTrue(main.getPreferences(0).getBoolean("key_watched", false));
        until(() -> server.getRequestCount() == 1, 0);

        // The second screen downloads at once with no new toast, because the flag is already set.
        text(main()).performClick();
        until(() -> server.getRequestCount() == 2, 0);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void rewardAdErrorStillDownloads() throws Exception {
        // A scene id that is not positive makes the loader report an error instead of an ad.
        AppUtil.rewardAdId = 0L;
        server.enqueue(new MockResponse().setBody("apk"));
        text(main()).performClick();
        until(() -> server.getRequestCount() == 1, 0);
    }

    @Test
    public void downloadLandsAsApkAndOpensInstaller() throws Exception {
        server.enqueue(new MockResponse().setBody("apk bytes"));
        MainActivity main = main();
        text(main).performClick();
        until(() -> main.downloadState == 1 && shadowOf(main).peekNextStartedActivity() != null, 0);
        File apk = (File) main.apkFile.getValue();
        assertEquals("apk bytes", new String(Files.readAllBytes(apk.toPath())));
        assertEquals(main.getString(R.string.download_done), text(main).getText().toString());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // In state 1, a second tap opens the installer again for the same file instead of
        // downloading.
        text(main).performClick();
        assertEquals(install.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void droppedDownloadFailsAndRetries() throws Exception {
        // A 64 KiB body cut off mid-transfer makes the download fail after it has begun; the state
        // returns to 0, so the next tap retries with the next queued body.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(new byte[1 << 16]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        server.enqueue(new MockResponse().setBody("apk"));
        MainActivity main = main();
        text(main).performClick();
        String failed = main.getString(R.string.download_failed);
        until(() -> failed.equals(text(main).getText().toString()), 0);
        assertEquals(0, main.downloadState);
        text(main).performClick();
        until(() -> main.downloadState == 1, 0);

        // A 404 answer is expected to end in the same failure text.
        server.enqueue(new MockResponse().setResponseCode(404));
        MainActivity refused = main();
        text(refused).performClick();
        until(() -> failed.equals(text(refused).getText().toString()), 0);
    }

    @Test
    public void closeFinishesMain() {
        // A click on the close view is expected to finish the activity.
        MainActivity main = main();
        ((MainBinding) main.binding.getValue()).close.performClick();
        assertTrue(main.isFinishing());
    }
}

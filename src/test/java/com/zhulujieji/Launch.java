/*
 * Finds the app's launcher activity through the package manager, builds it with the launcher
 * intent, and runs the main looper until that activity starts another one. It then builds the
 * started activity from the intent it was given and walks the whole view tree of its window.
 */
package com.zhulujieji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: plays the phone's part, from the launcher to the main screen, and prints its texts
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        // Building from the resolved class name keeps the test on whatever activity the manifest
        // declares as the launcher.
        Activity splash = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        Intent next = null;
        // Up to 600 rounds of a 10 ms real sleep and 50 ms of looper time, about 6 s real and 30 s
        // on the looper clock; if nothing starts, next stays null and the following step throws.
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks the main screen posted in onCreate before its texts are printed.
        shadowOf(Looper.getMainLooper()).idle();
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Depth first, with children in index order; subclasses of TextView, such as buttons,
        // print their text too, and other leaf views print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

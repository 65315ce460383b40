/*
 * Sends handler message 100 to the activity's progress refresh and leaves every other message
 * unhandled.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import com.zhulujieji.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainMessageHandler implements Handler.Callback {
    public final MainActivity activity;

    public MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Message 100 asks the activity to refresh its download progress
        if (msg.what != 100) {
            // Returning false lets the Handler's own handleMessage receive messages this callback
            // ignores.
            return false;
        }
        activity.updateProgress();
        return true;
    }
}

package compat;

import android.app.Activity;

// The common base of the app's activities
public class ActivityHost extends Activity {
}

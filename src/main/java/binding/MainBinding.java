/*
 * Holds the main screen's four views: the root layout that MainActivity sets as its content, a
 * close image, a progress bar and a text view, each set once.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class MainBinding {
    public final LinearLayout root;
    public final ImageView close;
    public final ProgressBar progress;
    public final TextView text;

    public MainBinding(LinearLayout root, ImageView close, ProgressBar progress, TextView text) {
        this.root = root;
        this.close = close;
        this.progress = progress;
        this.text = text;
    }
}

/*
 * Wraps the splash layout's root group, where the tests look for an added ad view.
 */
package binding;

import android.view.ViewGroup;

public final class SplashBinding {
    public final ViewGroup container;

    public SplashBinding(ViewGroup container) {
        this.container = container;
    }
}

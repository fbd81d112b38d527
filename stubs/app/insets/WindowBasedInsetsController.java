// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl20 (not served by any registry): keeps the window.
package app.insets;

import android.view.Window;

public class WindowBasedInsetsController {
    public final Window window;

    public WindowBasedInsetsController(Window window) {
        this.window = window;
    }
}

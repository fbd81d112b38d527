/*
 * Passes the window to WindowBasedInsetsController and adds no behaviour of its own.
 */
package app.insets;

import android.view.Window;

public final class WindowInsetsControllerImpl extends WindowBasedInsetsController {
    public WindowInsetsControllerImpl(Window window) {
        super(window);
    }
}

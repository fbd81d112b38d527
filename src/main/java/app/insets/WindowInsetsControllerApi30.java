/*
 * Window insets controller for API 30 and above that clears the light status bar appearance. It
 * clears it both in the decor view's legacy system UI flags and through the platform
 * WindowInsetsController taken from the window.
 */
package app.insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerApi30 extends WindowInsetsControllerBase {

    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowInsetsControllerApi30(Window window) {
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public final void clearLightStatusBars() {
      if (window != null) {
          // Also clear the light status bar flag on the decor view.
          View decorView = window.getDecorView();
          // ANDing with the complement clears only the light status bar bit and keeps every other
          // flag as set.
          decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      // An appearance of 0 with the light status bar mask clears that one appearance bit and
      // leaves the others unchanged.
      insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}

// Stand-in for AndroidX WindowInsetsControllerCompat.Impl (not served by any registry).
package app.insets;

public class WindowInsetsControllerBase {
    public WindowInsetsControllerBase() {
    }

    /** Does nothing here; the API 30 controller overrides it. */
    public void clearLightStatusBars() {
    }
}

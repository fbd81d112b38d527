// Stand-in for AndroidX WindowInsetsControllerCompat.Impl (not served by any registry); it only shares the name with the app's own Assets, which lives in core.Assets.
package app.edit;

public class Assets {
    public Assets() {
    }

    /** Does nothing here; the API 30 controller overrides it. */
    public void clearLightStatusBars() {
    }
}

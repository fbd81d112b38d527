// Stand-in for AndroidX core's WindowInsetsCompat.Impl (not served by any registry): holds overrides, root insets and root view.
package app.insets;

import android.view.View;

public class InsetsImpl {
    public graphics.Insets[] overrides;
    public WindowInsetsWrapper rootInsets;
    public View rootView;

    public void setOverrides(graphics.Insets[] overrides) {
        this.overrides = overrides;
    }

    public void setRootInsets(WindowInsetsWrapper rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}

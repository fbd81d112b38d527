// Stand-in for AndroidX core's WindowInsetsCompat (not served by any registry): wraps platform insets in an InsetsImpl.
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsWrapper {
    public InsetsImpl impl;

    /** Empty insets: an impl with no platform insets behind it. */
    public WindowInsetsWrapper() {
        this.impl = new InsetsImpl();
    }

    /** Wraps the platform insets; the view may be null, otherwise its root view is recorded. */
    public static WindowInsetsWrapper wrap(WindowInsets insets, View view) {
        WindowInsetsWrapper wrapper = new WindowInsetsWrapper();
        wrapper.impl = new PlatformInsetsImpl(insets);
        if (view != null) {
            wrapper.impl.setRootView(view.getRootView());
        }
        return wrapper;
    }

    /** Two wrappers are equal when their impls are (for platform insets: equal platform insets). */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof WindowInsetsWrapper && Objects.equals(impl, ((WindowInsetsWrapper) o).impl);
    }

    @Override
    public int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }
}

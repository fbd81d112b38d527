/*
 * Gives a view's root window insets as a wrapper that is its own root insets and records the root
 * view. It returns null when the platform reports no root insets for the view.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

public abstract class RootInsetsHelper {
    public static WindowInsetsWrapper getRootInsets(final View view) {
        final WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null)
            return null;
        WindowInsetsWrapper rootWindowInsets = WindowInsetsWrapper.wrap(windowInsets, null);
        InsetsImpl impl = rootWindowInsets.impl;
        // The wrapper points to itself as root, as getAttachedInsets also does.
        impl.setRootInsets(rootWindowInsets);
        impl.setRootView(view.getRootView());
        return rootWindowInsets;
    }
}

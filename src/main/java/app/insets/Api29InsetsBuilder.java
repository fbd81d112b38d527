/*
 * Builds insets on API 29 and above by passing stable and system window insets, turned into
 * platform values by toPlatform, to a platform WindowInsets.Builder. build wraps the platform
 * result in a WindowInsetsWrapper.
 */
package app.insets;

import android.view.WindowInsets;

/** Helper for Api 29 and above to build insets via a builder. */
public class Api29InsetsBuilder extends WindowInsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public Api29InsetsBuilder() {
        builder = WindowInsetsBuilderHelper.newBuilder();
    }

    @Override
    public void setStableInsets(final graphics.Insets insets) {
        builder.setStableInsets(insets.toPlatform());
    }

    @Override
    public void setSystemWindowInsets(final graphics.Insets insets) {
        builder.setSystemWindowInsets(insets.toPlatform());
    }

    @Override
    public WindowInsetsWrapper build() {
        applyPendingChanges();
        // Null is passed for the view because these insets are built rather than dispatched to a
        // view.
        WindowInsetsWrapper insets = WindowInsetsWrapper.wrap(builder.build(), null);
        insets.impl.setOverrides(null);
        return insets;
    }
}

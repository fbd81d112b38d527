/*
 * Creates an empty platform WindowInsets.Builder for Api29InsetsBuilder.
 */
package app.insets;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderHelper {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}

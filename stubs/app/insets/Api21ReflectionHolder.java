// Stand-in for AndroidX core's WindowInsetsCompat.Api21ReflectionHolder (not served by any registry): no reflection is attempted.
package app.insets;

import java.lang.reflect.Field;

public final class Api21ReflectionHolder {
    /** Stays false: the hidden View.AttachInfo fields are not looked up, so callers fall back to null. */
    public static boolean ready;
    public static Field attachInfoField;
    public static Field stableInsetsField;
    public static Field systemInsetsField;

    private Api21ReflectionHolder() {
    }
}

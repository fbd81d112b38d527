// Stand-in for AndroidX core's ViewCompat static state (not served by any registry): reading it only triggers class init.
package app.insets;

public final class ViewSupport {
    public static int state;

    private ViewSupport() {
    }
}

/*
 * Static insets helpers used before API 30 and when listeners are installed. One calls the
 * platform listener stored under a view tag. Another rebuilds a view's root stable and system
 * window insets from reflected fields, choosing a builder by SDK level. The last installs an
 * InsetsListenerWrapper, or restores the tagged platform listener when given null.
 */
package app.insets;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    /**
     * The listener is read from the view's tag under this key; if no tag is set there, nothing is
     * called.
     */
    public static void notifyTaggedListener(WindowInsets windowinsets, View view1) {
        final View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view1.
        getTag(2131099734);
        if(listener != null) 
            listener.onApplyWindowInsets(view1, windowinsets);
    }

    // Reads the stable and system window insets of the view's root through reflection.
    public static WindowInsetsWrapper getAttachedInsets(final View view1) {
        // Both conditions must hold, otherwise the method returns null without touching
        // reflection.
        if (Api21ReflectionHolder.ready && view1.isAttachedToWindow()) {
            final View root = view1.getRootView();
            try {
                // The fields are read from the root view, so the insets describe the whole window
                // rather than this view.
                final Object obj = Api21ReflectionHolder.attachInfoField.get(root);
                if (obj != null) {
                    final Rect rect = (Rect) Api21ReflectionHolder.stableInsetsField.get(obj);
                    final Rect rect1 = (Rect) Api21ReflectionHolder.systemInsetsField.get(obj);
                    // Both rectangles are required, and if either is null the method falls through
                    // to null.
                    if (rect != null && rect1 != null) {
                        final WindowInsetsBuilderBase builder;
                        // API 30 and above, API 29, and older levels each get their own builder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            builder = new Api30InsetsBuilder();
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            builder = new Api29InsetsBuilder();
                        else
                            builder = new LegacyInsetsBuilder();
                        // Each rectangle's left, top, right and bottom map in the same order, so a
                        // rect of (0, 63, 0, 126) becomes Insets.of(0, 63, 0, 126).
                        builder.setStableInsets(graphics.Insets.of(rect.left, rect.top, rect.right, rect.bottom));
                        builder.setSystemWindowInsets(graphics.Insets.of(rect1.left, rect1.top, rect1.right, rect1.bottom));
                        final WindowInsetsWrapper in = builder.build();
                        // As in RootInsetsHelper, the result is its own root insets and records
                        // the root view.
                        in.impl.setRootInsets(in);
                        in.impl.setRootView(view1.getRootView());
                        return in;
                    }
                }
            } catch (IllegalAccessException ll) {
                // A field access failure is logged, and the method then returns null.
                Log.w("WindowInsetsCompat", "Failed to get insets from AttachInfo. " + ll.getMessage(), ll);
            }
        }
        return null;
    }

    public static void setInsetsListener(final View view, final OnApplyInsetsListener listener) {
        // Below API 30 the listener is also stored under this tag key, and a null listener is
        // stored there as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            view.setTag(2131099726, listener);
        // With null, the platform listener kept under tag key 2131099734 is reinstalled, and if no
        // such tag is set the view's listener is cleared.
        if(listener == null) 
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.
            getTag(2131099734));
        else
            view.setOnApplyWindowInsetsListener(new InsetsListenerWrapper(view, listener));
    }
}

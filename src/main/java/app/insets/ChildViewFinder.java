package app.insets;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ChildViewFinder {
    public static final ArrayList pool = new ArrayList<>();

    public SparseArray taggedViews;
    public WeakHashMap registeredViews;
    public WeakReference rootRef;

    public final View findPendingView(final View view, final KeyEvent event) {
        // Only registered views are searched. A null map or an unregistered view gives null.
        if (registeredViews != null && registeredViews.containsKey(view)) {
            if (view instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) view;
                // Children are searched last to first, depth first, and the first non-null hit is
                // returned.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    final View child = findPendingView(group.getChildAt(i), event);
                    if (child != null)
                        return child;
                }
            }
            final ArrayList tags = (ArrayList) view.getTag(2131099733);
            if (tags != null) {
                // The tagged listeners are asked last to first, and the first that handles the
                // event makes this view the result. An empty or absent list falls through to null.
                for (int i = tags.size() - 1; i >= 0; i--) {
                    if (((View.OnUnhandledKeyEventListener) tags.get(i)).onUnhandledKeyEvent(view, event))
                        return view;
                }
            }
        }
        return null;
    }
}

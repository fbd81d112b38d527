package app.insets;

import android.util.SparseArray;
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

    public final View findPendingView(final View view) {
        // Only registered views are searched. A null map or an unregistered view gives null.
        if (registeredViews != null && registeredViews.containsKey(view)) {
            if (view instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) view;
                // Children are searched last to first, depth first, and the first non-null hit is
                // returned.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    final View child = findPendingView(group.getChildAt(i));
                    if (child != null)
                        return child;
                }
            }
            final ArrayList tags = (ArrayList) view.getTag(2131099733);
            if (tags != null) {
                final int last = tags.size() - 1;
                // An empty or absent list falls through to null. A null last entry throws
                // NullPointerException from getClass before the cast error.
                if (last >= 0) {
                    // The last tagged entry can't be used as the expected type.
                    tags.get(last).getClass();
                    throw new ClassCastException();
                }
            }
        }
        return null;
    }
}

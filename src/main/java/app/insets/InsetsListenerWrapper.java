/*
 * Adapts an OnApplyInsetsListener to the platform listener interface. Each dispatch wraps the
 * platform insets, passes them to the listener and unwraps the result to return to the platform.
 * Below API 30 it also calls the listener kept under a view tag, remembers the last insets it saw,
 * and after any change asks the view to apply insets again.
 */
package app.insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Platform {@code View.OnApplyWindowInsetsListener} that forwards to an {@link OnApplyInsetsListener}.
 * Below API 30 it also notifies the tagged listener, skips unchanged insets and re-requests insets.
 */
public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final OnApplyInsetsListener listener;
    /**
     * Only compared below API 30, where it keeps an unchanged dispatch from asking for insets
     * again.
     */
    public WindowInsetsWrapper lastInsets;
    public final View view;

    public InsetsListenerWrapper(View view, OnApplyInsetsListener listener) {
        this.view = view;
        this.listener = listener;
        lastInsets = null;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view,
        WindowInsets windowinsets) {
        final WindowInsetsWrapper insets = WindowInsetsWrapper.wrap(windowinsets, view);
        final int n = Build.VERSION.SDK_INT;
        if (n < Build.VERSION_CODES.R) {
            WindowInsetsHelper.notifyTaggedListener(windowinsets, this.view);
            // On unchanged insets the listener still runs, but lastInsets stays as it is and
            // requestApplyInsets is skipped. Each re-request below triggers a new dispatch with
            // equal insets, and this branch ends that chain, which would otherwise keep repeating.
            if (insets.equals(lastInsets)) {
                InsetsImpl sameImpl = listener.onApplyWindowInsets(view, insets).impl;
                // Only a result backed by platform insets can be returned to the platform; any
                // other implementation returns null.
                if (sameImpl instanceof PlatformInsetsImpl) {
                    return ((PlatformInsetsImpl) sameImpl).platformInsets;
                }
                return null;
            }
        }
        // Stored at every API level, though only the branch above reads it.
        lastInsets = insets;
        final WindowInsetsWrapper result = listener.onApplyWindowInsets(view, insets);
        if (n >= Build.VERSION_CODES.R) {
          InsetsImpl resultImpl = result.impl;
          if (resultImpl instanceof PlatformInsetsImpl) {
              return ((PlatformInsetsImpl) resultImpl).platformInsets;
          }
          return null;
        }
        // Touches ViewSupport's static state before insets are requested again.
        int state = ViewSupport.state;
        // Below API 30 insets are requested again after a changed dispatch, and that next dispatch
        // arrives with equal insets and takes the early branch.
        ViewRequestHelper.requestApplyInsets(view);
        InsetsImpl impl = result.impl;
        if (impl instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) impl).platformInsets;
        }
        return null;
    }
}

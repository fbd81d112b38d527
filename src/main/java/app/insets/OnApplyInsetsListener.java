package app.insets;

import android.view.View;

/** Interface definition for a callback to be invoked when a view has been supplied insets. */
public interface OnApplyInsetsListener {
    /**
     * Called when a view should apply insets.
     *
     * @param v the view requesting insets.
     * @param insets the Insets for the view.
     * @return the insets to use for the view.
     */
    WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets);
}

/*
 * Requests a new insets dispatch for the given view through the platform call.
 */
package app.insets;

import android.view.View;

public abstract class ViewRequestHelper {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}

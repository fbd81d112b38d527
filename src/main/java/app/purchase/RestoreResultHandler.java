/*
 * Shows the outcome of a restore on the stage as a title-styled label in a dialog. A successful
 * restore of the listed product id stores ispaid as true in the preferences and flushes them, the
 * same flag a purchase sets.
 */
package app.purchase;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ui.DialogUtil;

import core.Assets;

public final class RestoreResultHandler {

    public Stage stage;

    public final void onRestoreResult(final String productId, final boolean success) {
        String message = "";
        if (success) {
            // The id match ignores case. A success for any other id leaves the message empty, and
            // the dialog still appears.
            if (productId.equalsIgnoreCase(ProductStore.PRODUCTS[0][0])) {
                Preferences preferences = (Preferences) Assets.prefs.preferences;
                preferences.putBoolean("ispaid", true);
                preferences.flush();
                message = "You have successfully restored your purchase.";
            }
        }
        else {
            message = "Purchase failed.Please try later.";
        }
        
        // A dialog is shown for every outcome, so stage must be set before this is called.
        Label label = new Label(message, Assets.skin.get("title", Label.LabelStyle.class));
        DialogUtil.show(stage, label);
    }
}

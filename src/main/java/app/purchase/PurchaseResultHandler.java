/*
 * Shows the outcome of a purchase on the stage as a title-styled label in a dialog. A successful
 * purchase of the listed product id stores ispaid as true in the preferences and flushes them
 * before the thank-you message is shown.
 */
package app.purchase;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ui.DialogUtil;

import core.Assets;

public final class PurchaseResultHandler {

    public Stage stage;

    public final void onPurchaseResult(final String productId, final boolean success) {
        String message = "";

        if (success) {
            // The id match ignores case. A success for any other id leaves the message empty, and
            // the dialog is still shown.
            if (productId.equalsIgnoreCase(ProductStore.PRODUCTS[0][0])) {
                Preferences preferences = (Preferences) Assets.prefs.preferences;
                preferences.putBoolean("ispaid", true);
                // flush writes the flag to storage now instead of leaving it pending.
                preferences.flush();
                message = "Purchase successfully! Thank you!";
            }
        }
        else {
            message = "The purchase failed. Please try later.";
        }

        // A dialog is shown for every outcome, so stage must be set before this is called.
        Label label = new Label(message, Assets.skin.get("title", Label.LabelStyle.class));
        DialogUtil.show(stage, label);
    }
}

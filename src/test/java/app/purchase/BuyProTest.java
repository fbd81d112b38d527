/*
 * Walks the Buy Pro dialog through the desktop harness in three setups. With no purchase manager,
 * Later returns to the same editor, and Buy or Restore each show an unavailable message. After a
 * restart with a billing manager built from null, Buy reports a failure, and Restore closes with
 * no dialog and leaves the ispaid preference false. Once the test writes ispaid as true, Buy says
 * the pro version is already owned.
 */
package app.purchase;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import org.junit.Test;

import app.draw.EditorScreen;
import core.Assets;

/** File panel > Buy Pro, without a purchase manager and with the billing stand-in. */
public class BuyProTest {
    static void openBuyPro() {
        fileRow("Buy Pro");
        assertNotNull(label("Thank you!"));
    }

    static void closeMessage() {
        tap(button("OK"));
        waitSeconds(0.4f);
    }

    @Test
    public void buyAndRestoreAnswerAsTheStoreDoesAndLaterGoesBack() {
        EditorScreen editor = startEditor(false);
        openBuyPro();
        tap(button("Later"));
        assertSame(editor, call(() -> game().getScreen()));

        openBuyPro();
        tap(button("Buy"));
        assertNotNull(label("Google Play is not available"));
        closeMessage();
        openBuyPro();
        tap(button("Restore"));
        assertNotNull(label("Google Play is not available"));
        closeMessage();

        // the billing stand-in, handed over as AndroidLauncher hands it, answers unpaid
        billing = new PurchaseManagerGoogleBilling(null);
        restart();
        assertTrue(call(() -> game().purchase.purchased));
        openBuyPro();
        tap(button("Buy"));
        // Two frames let the billing answer reach the UI before the label is looked up.
        frames(2);
        assertNotNull(label("The purchase failed. Please try later."));
        closeMessage();
        openBuyPro();
        tap(button("Restore"));
        frames(2);
        // Restore with nothing bought shows no DialogUtil at all.
        assertNull(find(a -> a instanceof ui.DialogUtil));
        assertFalse(call(() -> Assets.prefs.preferences.getBoolean("ispaid", false)));

        // only a test sets the paid flag
        run(() -> Assets.prefs.preferences.putBoolean("ispaid", true));
        openBuyPro();
        tap(button("Buy"));
        assertNotNull(label("You have already got the PRO version"));
    }
}

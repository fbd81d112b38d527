/*
 * Click listener whose action is picked by an integer type. Types 1, 3 and 6 to 9 pop the current
 * screen, and 0 and 2 only log. Type 4 starts the PRO purchase and type 5 restores purchases; each
 * first pops the screen and checks store state on the game, cast to EditScreen. Before calling
 * gdx-pay, both purchase paths register a result handler on the ProductStore, bound to the stage
 * of the screen current after the pop, so the result can be shown there.
 */
package app.draw;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import core.Assets;
import app.edit.EditScreen;
import app.edit.ScreenGame;
import app.purchase.ProductStore;
import app.purchase.PurchaseResultHandler;
import app.purchase.RestoreResultHandler;
import ui.DialogUtil;
import app.util.ActionRunnable;

public final class MenuButtonListener extends ClickListener {
    public final int type;

    public MenuButtonListener(int type) {
        this.type = type;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        switch (this.type) {
            case 0:
                Gdx.app.log("menu", "blank clicked");
                return;
            case 1:
                ScreenGame.popScreen();
                return;
            case 2:
                Gdx.app.log("circle", "stage click");
                // Only type 2 forwards to ClickListener.clicked; every other case skips it.
                super.clicked(inputEvent, x, y);
                return;
            case 3:
                ScreenGame.popScreen();
                return;
            case 4:
                ScreenGame.popScreen();
                Game game = ScreenGame.instance;
                // The game instance is cast to EditScreen, so this path requires
                // ScreenGame.instance to be one.
                EditScreen editScreen = (EditScreen) game;
                // A false purchased flag on the ProductStore is treated as the store being
                // unavailable and ends here with a message.
                if (!editScreen.purchase.purchased) {
                    Stage stage = ((StageScreen) game.getScreen()).stage;
                    DialogUtil.show(stage, new Label("Google Play is not available", Assets.skin.get("title", Label.LabelStyle.class)));
                    return;
                }
                // The ispaid preference, defaulting to false, stops a second purchase.
                if (((Preferences) Assets.prefs.preferences).getBoolean("ispaid", false)) {
                    DialogUtil.show(((StageScreen) ScreenGame.instance.getScreen()).stage, new Label("You have already got the PRO version", Assets.skin.get("title", Label.LabelStyle.class)));
                    return;
                }
                Stage stage2 = ((StageScreen) ScreenGame.instance.getScreen()).stage;
                ProductStore productStore = editScreen.purchase;
                // The handler is attached before the request so the asynchronous gdx-pay result
                // can reach it and show its outcome on this stage.
                PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler();
                purchaseResultHandler.stage = stage2;
                productStore.purchaseHandler = purchaseResultHandler;
                PurchaseManager purchaseManager = ScreenGame.instance.purchaseManager;
                // Without an installed PurchaseManager, the failure path runs through an
                // ActionRunnable wrapping the handler, posted with Gdx.app.postRunnable so it
                // executes on the render thread on a later frame.
                if (purchaseManager == null || !purchaseManager.installed()) {
                    Gdx.app.log("iap", "requestPurchase failed:isnull?" + (ScreenGame.instance.purchaseManager == null));
                    Gdx.app.log("iap", "requestPurchase failed:failCallback");
                    Gdx.app.postRunnable(new ActionRunnable(purchaseResultHandler, 7));
                    return;
                }
                // idpro is the product identifier requested from the store.
                ScreenGame.instance.purchaseManager.purchase("idpro");
                Gdx.app.log("iap", "PurchaseSystem.purchase:idpro");
                return;
            case 5:
                ScreenGame.popScreen();
                Game game2 = ScreenGame.instance;
                EditScreen editScreen2 = (EditScreen) game2;
                if (!editScreen2.purchase.purchased) {
                    Stage stage3 = ((StageScreen) game2.getScreen()).stage;
                    DialogUtil.show(stage3, new Label("Google Play is not available", Assets.skin.get("title", Label.LabelStyle.class)));
                    return;
                }
                if (((Preferences) Assets.prefs.preferences).getBoolean("ispaid", false)) {
                    DialogUtil.show(((StageScreen) ScreenGame.instance.getScreen()).stage, new Label("You have already got the PRO version", Assets.skin.get("title", Label.LabelStyle.class)));
                    return;
                }
                Stage stage4 = ((StageScreen) ScreenGame.instance.getScreen()).stage;
                ProductStore productStore2 = editScreen2.purchase;
                // Same checks as type 4, but a RestoreResultHandler is attached and
                // purchaseRestore is called; installed() is not checked here, and a null manager
                // is only logged, with no callback to the handler.
                RestoreResultHandler restoreResultHandler = new RestoreResultHandler();
                restoreResultHandler.stage = stage4;
                productStore2.restoreHandler = restoreResultHandler;
                PurchaseManager purchaseManager2 = ScreenGame.instance.purchaseManager;
                if (purchaseManager2 != null) {
                    purchaseManager2.purchaseRestore();
                    return;
                } else {
                    Gdx.app.log("iap", "gdx-pay: requestPurchaseRestore(): purchaseManager == null");
                    return;
                }
            case 6:
                ScreenGame.popScreen();
                return;
            case 7:
                ScreenGame.popScreen();
                return;
            case 8:
                ScreenGame.popScreen();
                return;
            case 9:
                ScreenGame.popScreen();
                return;
            default:
                return;
        }
    }

    private void ignore(InputEvent inputEvent, float f, float f2) {
    }
}

package app.util;

import com.badlogic.gdx.Gdx;

import app.ads.AdManager;
import app.draw.EditorScreen;
import app.draw.MenuClickListener;
import app.edit.ScreenGame;
import app.purchase.ProductStore;
import app.purchase.PurchaseResultHandler;
import app.ui.SlidePanel;
import core.Assets;

/**
 * A deferred step, picked by kind: 6 shows the loaded interstitial, 7 reports a failed purchase,
 * 8 sets the editor up once its layout is done, 9 ends the tutorial, 10 ends the draw/zoom
 * toggle's animation.
 */
public final class ActionRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ActionRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                AdManager manager = (AdManager) owner;
                if (manager.interstitialAd != null)
                    manager.interstitialAd.show(manager.launcher);
                break;
            }
            case 7:
                ((PurchaseResultHandler) owner).onPurchaseResult(ProductStore.PRODUCTS[0][0], false);
                break;
            case 8: {
                EditorScreen editor = (EditorScreen) owner;
                editor.cursor.update(EditorScreen.penImage());
                EditorScreen.setCursorMode(editor, Assets.prefs.mouseOn);
                break;
            }
            case 9:
                // Posted, so the tutorial's stage is not disposed while it is still acting.
                Gdx.app.postRunnable(ScreenGame::popScreen);
                break;
            default:
                ((SlidePanel) ((MenuClickListener) owner).target).swapping = false;
                break;
        }
    }
}

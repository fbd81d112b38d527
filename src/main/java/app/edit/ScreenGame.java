package app.edit;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import java.util.Stack;

import app.draw.StageScreen;
import platform.AndroidBridge;

/**
 * Keeps a single static stack of screens for the one game instance. Pushing saves the current
 * screen and shows the new one, and popping restores the saved screen. Both static methods need
 * instance to be set first.
 */
public abstract class ScreenGame extends Game {
    public static ScreenGame instance;
    public static final Stack screenStack = new Stack();
    public AndroidBridge resources;
    public PurchaseManagerGoogleBilling purchaseManager;

    public static Screen popScreen() {
        if (screenStack.isEmpty()) {
            // A null return is how callers such as LaunchRunnable detect that there is nowhere
            // left to go back to.
            return null;
        } else {
            Screen newScreen = (Screen)screenStack.pop();
            Screen oldScreen = instance.getScreen();
            // Switching screens before disposing lets Game.setScreen hide the old screen while it
            // is still valid.
            instance.setScreen(newScreen);
            oldScreen.dispose();
            Gdx.app.log("game", "popScreen=" + newScreen.toString());
            return newScreen;
        }
    }

    public static void pushScreen(StageScreen newScreen) {
        Screen oldScreen = instance.getScreen();
        screenStack.push(oldScreen);
        instance.setScreen(newScreen);
        Gdx.app.log("game", "pushscreen=" + newScreen.toString());
    }
}

package core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.edit.Storage;
import app.gallery.GalleryState;
import common.Settings;

/**
 * The app's shared state, set up by EditScreen.create: the skin, the tutorial atlas, the stored
 * settings, the file store and the gallery. The status and action fields note what the app was
 * doing last, for the log.
 */
public final class Assets {
    public static Skin skin;
    public static TextureAtlas atlas;
    public static Settings prefs;
    public static Storage files;
    public static GalleryState projects;

    public static String statusTag;
    public static long statusTime;
    public static String lastActionName;
    public static long lastActionTime;

    /** Logs the current status and how long ago it was set. */
    public static void flushLog() {
        Gdx.app.log("status", statusTag + " " + (System.currentTimeMillis() - statusTime) + "ms");
    }

    /** Logs the last action and how long it took until now. */
    public static void recordAction() {
        Gdx.app.log("action", lastActionName + " " + (System.currentTimeMillis() - lastActionTime) + "ms");
    }
}

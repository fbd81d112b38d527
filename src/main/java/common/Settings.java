package common;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

import app.gallery.Palette;
import app.task.PenStyle;

/**
 * The stored preferences and the values read from them at start. Each saved palette is stored as
 * JSON under its name, and the names are listed under "palleteKeys", joined by "-".
 */
public final class Settings {
    public ArrayList<String> paletteKeys;
    public Json json;
    public boolean mouseOn;
    public boolean mouseTipShowed;
    public Preferences preferences;

    /** Returns the palette stored under name, or null when there is none. */
    public Palette findPalette(String name) {
        String stored = preferences.getString(name, null);
        if (stored == null)
            return null;
        return json.fromJson(Palette.class, stored);
    }

    /** Stores the undo history's position: its last step and its current step. */
    public void saveTask(PenStyle style) {
        preferences.putInteger("recordedId", style.maxIndex);
        preferences.putInteger("latestTaskId", style.currentIndex);
        preferences.flush();
    }

    public void savePalettes() {
        preferences.putString("palleteKeys", String.join("-", paletteKeys));
        preferences.flush();
    }

    public int paletteCount() {
        return paletteKeys.size();
    }
}

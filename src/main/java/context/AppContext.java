package context;

import app.draw.ActionListener;
import app.draw.MenuClickListener;
import app.draw.NavButtonListener;
import app.draw.PaletteDetailScreen;
import app.draw.PaletteSelectListener;
import app.gallery.Palette;
import common.Settings;
import core.Assets;

/**
 * Acts for the screen it was made on, picked by kind: 17 marks a gallery selection made from the
 * editor, 18 saves a new palette and lists it, 19 refreshes the settings' palette block when the
 * palette list closes.
 */
public final class AppContext implements ActionListener, PaletteSelectListener {
    public final Object owner;
    public final int kind;

    public AppContext(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        ((PaletteDetailScreen) ((MenuClickListener) owner).target).rebuild();
    }

    @Override
    public void onPaletteSaved(Palette palette) {
        Settings settings = Assets.prefs;
        settings.paletteKeys.add(palette.title);
        settings.preferences.putString(palette.title, settings.json.toJson(palette, Palette.class));
        settings.savePalettes();
        ((NavButtonListener) owner).screen.reloadPalettes();
    }
}

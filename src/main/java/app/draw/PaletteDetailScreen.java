/*
 * Shows the active palette. rebuild reads the active palette key from preferences, resolves it to
 * colors and a title, and refills the table with a header row and a strip of color swatches. The
 * table field must be assigned before rebuild is called, since rebuild only clears and fills it.
 */
package app.draw;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import core.Assets;
import app.gallery.Palette;
import billing.PurchaseHandler;

public final class PaletteDetailScreen extends StageScreen {
    public static final String[] PEN_NAMES = new String[]{"pen1x1", "pen2x2", "pen3x3", "pen3x3b", "pen4x4", "pen4x4b", "pen5x5", "pen5x5b"};
    public Table table;
    public PurchaseHandler penSet;
    public ButtonGroup buttonGroup;

    public PaletteDetailScreen(final int w, final int h) {
        super(w, h);
    }

    public void rebuild() {
        final Table table = this.table;
        table.clear();
        final Preferences preferences = Assets.prefs.preferences;
        String title = "default";

        Color[] colors;
        // The key "default" selects the built-in colors; any other key is looked up among the
        // saved palettes.
        final String string = preferences.getString("ACTIVE_PALLETE", "default");
        if (string.equals("default")) {
            colors = PaletteEditorScreen.DEFAULT_COLORS;
        } else {
            final Palette findPalette = Assets.prefs.findPalette(string);
            if (findPalette != null) {
                colors = findPalette.colors;
                title = findPalette.title;
            } else {
                // An unknown key falls back to the built-in colors but keeps the title "default".
                colors = PaletteEditorScreen.DEFAULT_COLORS;
            }
        }

        final Table table2 = new Table();
        final Label label = new Label(title, Assets.skin);
        final Button button = new Button(Assets.skin.get("file-setting", Button.ButtonStyle.class));
        final TextButton textButton = new TextButton("delete", Assets.skin);
        table2.add(label).expandX().pad(5.0f).fillX().left();
        table2.add(button).size(48.0f).pad(12.0f);
        button.addListener(new MenuClickListener(this, 3));

        final Table table3 = new Table();
        // One swatch per color, each expanding equally, so the strip splits its width evenly among
        // the colors.
        for (int i = 0; i < colors.length; ++i) {
            final Image image2 = new Image(Assets.skin.getRegion("white"));
            image2.setColor(colors[i]);
            table3.add(image2).expand().fill().pad(0.0f);
        }

        // Stacked behind the 5 px padded swatch strip, this white image shows as a frame around
        // the colors.
        final Image image3 = new Image(Assets.skin.getRegion("white"));
        final Table table4 = new Table();
        table4.add(table3).expand().fill().pad(5.0f);
        table.add(table2).expandX().fillX().row();
        table.stack(image3, table4).pad(5.0f).expand().fill();
        // Enabled so that clicks anywhere on the table reach its MenuButtonListener, not only
        // clicks on the settings button.
        table.setTouchable(Touchable.enabled);
        table.addListener(new MenuButtonListener(10));
    }
}

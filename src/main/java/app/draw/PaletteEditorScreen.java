/*
 * Editor for a sixteen-color palette. The constructor copies the source colors and lays out a name
 * field, a four-by-four grid of swatch buttons, and Done and Cancel buttons. Each swatch gets a
 * ColorSwatchListener with its image and index, so a picker can edit that slot. DEFAULT_COLORS is
 * the built-in palette passed in for new palettes.
 */
package app.draw;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import core.Assets;

public final class PaletteEditorScreen extends StageScreen {
    public static final Color[] DEFAULT_COLORS;
    public final Color[] colors = new Color[16];
    public final TextField nameField;
    public final Table swatchTable;
    public PaletteSelectListener listener;

    static {
        // Sixteen packed RGBA8888 values, one per editor slot.
        DEFAULT_COLORS = new Color[]{new Color(255), new Color(2122219263), new Color(-1061109505), new Color(-1), new Color(1764701951), new Color(-13748737), new Color(-7135233), new Color(464996863), new Color(-957997057), new Color(-917249), new Color(1229957375), new Color(27852799), new Color(1541537791), new Color(-1335324417), new Color(-6248193), new Color(-1517313)};
    }

    public PaletteEditorScreen(final Color[] sourceColors, final String title) {
        super(512, 768);
        // sourceColors must hold at least sixteen entries. Copying keeps edits from changing the
        // caller's array, including the shared DEFAULT_COLORS.
        for (int i = 0; i < this.colors.length; ++i) {
            this.colors[i] = sourceColors[i].cpy();
        }
        final Table table = new Table();
        table.setFillParent(true);
        this.stage.addActor(table);
        this.nameField = new TextField(title, Assets.skin);
        // The built-in palette's name cannot be edited.
        if (title.equalsIgnoreCase("default")) {
            this.nameField.setDisabled(true);
        }
        table.add(this.nameField).size(200.0f, 50.0f).left().expandX().fillX().pad(30.0f).row();
        this.swatchTable = new Table();
        for (int j = 0; j < this.colors.length; ++j) {
            final Button button = new Button(Assets.skin);
            final Image image = new Image(Assets.skin.getRegion("white"));
            // Names each swatch image by its slot, for example "color_5", so it can be looked up
            // by name.
            image.setName("color_" + j);
            button.add(image).expand().fill().pad(5.0f);
            this.swatchTable.add(button).size(80.0f, 60.0f).pad(20.0f);
            image.setColor(this.colors[j]);
            button.addListener(new ColorSwatchListener(this, image, j));
            // Ends a row after every fourth swatch (j = 3, 7, 11, 15), giving four rows of four.
            if (j % 4 == 3) {
                this.swatchTable.row();
            }
        }
        table.add(this.swatchTable).expand().fill().row();
        final Button doneButton = new TextButton("Done", Assets.skin);
        final Button cancelButton = new TextButton("Cancel", Assets.skin);
        final Table footer;
        table.add(footer = new Table()).expand();
        footer.add(doneButton).size(140.0f, 50.0f).pad(20.0f).expand();
        footer.add(cancelButton).size(140.0f, 50.0f).pad(20.0f).expand();
        doneButton.addListener(new MenuClickListener(this, 2));
        cancelButton.addListener(new MenuButtonListener(7));
    }
}

/*
 * Lists the built-in palette and every saved palette as rows in a scroll pane, under a title bar
 * with back and add buttons. The constructor builds the layout and calls reloadPalettes, which
 * rebuilds every row from preferences and schedules a delayed action on the active palette's row.
 * Each row is named by its palette key so it can be found with findActor. closeListener is
 * optional and is run by the back button after the screen is popped.
 */
package app.draw;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

import core.Assets;
import app.gallery.Palette;
import callback.DeferredAction;

public final class PaletteListScreen extends StageScreen {
    public final Container titleContainer;
    public final Table paletteList;
    public ActionListener closeListener;

    public PaletteListScreen() {
        super(512, 768);
        new Json();
        final Table root = new Table();
        root.setFillParent(true);
        stage.addActor(root);
        root.setBackground(Assets.skin.getDrawable("flat-blue-light"));
        Label title = new Label("Activie", Assets.skin);
        titleContainer = new Container<>(title);
        titleContainer.setOrigin(Align.center);
        title.setColor(Color.GREEN);
        titleContainer.setRotation(20);
        // Transform must be on for the rotation to be applied when drawing, and the centered
        // origin makes it turn in place.
        titleContainer.setTransform(true);
        // Starts at the 20 degree tilt set above and swings to 27 and back, one second each way,
        // forever.
        titleContainer.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(7, 1), Actions.sequence(Actions.rotateBy(-7, 1)))));
        final Table titleBar = new Table();
        final Image image = new Image(Assets.skin.getRegion("flat-red"));
        // The red image sits behind the title bar in a 60 px stack and serves as its background.
        root.stack(image, titleBar).height(60).top().expandX().fillX().row();
        final Button backBtn = new Button(Assets.skin.get("navi-back", Button.ButtonStyle.class));
        backBtn.addListener(new NavButtonListener(this, 0));
        final Button addBtn = new Button(Assets.skin.get("navi-add", Button.ButtonStyle.class));
        addBtn.addListener(new NavButtonListener(this, 1));
        titleBar.pad(5.0f);
        titleBar.add(backBtn).size(48.0f).pad(5.0f).expandX().left();
        titleBar.add(addBtn).size(48.0f).pad(5.0f);
        this.paletteList = new Table();
        root.add(new ScrollPane(this.paletteList)).top().expand().fillX().row();
        this.reloadPalettes();
    }

    public Table createPaletteRow(final Color[] colors, final String title, final boolean isDefault, final String name) {
        final Table table = new Table();
        table.setBackground(Assets.skin.getDrawable("flat-blue-dark"));
        // Saved rows are named by their palette key; the built-in row is always named "default",
        // whatever name is passed.
        if (isDefault) table.setName("default");
        else table.setName(name);
        final Table header = new Table();
        final Label label = new Label(title, Assets.skin);
        final Button editButton = new Button(Assets.skin.get("file-setting", Button.ButtonStyle.class));
        final Button deleteButton = new Button(Assets.skin.get("file-close", Button.ButtonStyle.class));
        header.add(label).expandX().pad(5.0f).fillX().left();
        // The built-in row gets two empty cells in place of delete and edit, so those buttons are
        // never added and cannot be clicked, while the title keeps a similar width.
        if (isDefault) {
            header.add().size(48.0f).pad(12.0f);
            header.add().size(48.0f).pad(12.0f);
        } else {
            header.add(deleteButton).size(40.0f).pad(12.0f);
            header.add(editButton).size(48.0f).pad(12.0f);
        }
        deleteButton.addListener(new OptionClickListener(this, name, 1));
        editButton.addListener(new ConfirmSizeListener(this, colors, title, name, 1));
        final Table table3 = new Table();
        for (int i = 0; i < colors.length; ++i) {
            final Image image = new Image(Assets.skin.getRegion("white"));
            image.setColor(colors[i]);
            table3.add(image).expand().fill().pad(0.0f);
        }
        final Image image2 = new Image(Assets.skin.getRegion("white"));
        final Table table4 = new Table();
        table4.add(table3).expand().fill().pad(5.0f);
        table.add(header).expandX().fillX().row();
        table.stack(image2, table4).pad(5.0f).expand().fill();
        table.setTouchable(Touchable.enabled);
        // The whole row is clickable and passes itself to the listener.
        table.addListener(new OptionClickListener(this, table, 2));
        return table;
    }

    public void reloadPalettes() {
        Table paletteList = this.paletteList;
        paletteList.clear();
        int i = 0;
        // The built-in row is always first; its empty name is ignored because isDefault forces the
        // name "default".
        paletteList.add(createPaletteRow(PaletteEditorScreen.DEFAULT_COLORS, "Default", true, "")).height(160.0f).expandX().fillX().pad(3.0f).padBottom(0).row();
        ArrayList<String> paletteNames = Assets.prefs.paletteKeys;
        while (i < paletteNames.size()) {
            String name = paletteNames.get(i);
            // Every key in paletteKeys must resolve to a stored palette, or palette.colors throws.
            Palette palette = Assets.prefs.findPalette(name);
            paletteList.add(createPaletteRow(palette.colors, palette.title, false, name)).height(160.0f).expandX().fillX().pad(3.0f).padBottom(0).row();
            i++;
        }

        String active = Assets.prefs.preferences.getString("ACTIVE_PALLETE", "default");
        // An active key that is missing or not among the saved keys falls back to the built-in
        // row, so a row is always looked up by an existing name.
        Table activeRow = paletteList.findActor(active != null && paletteNames.contains(active) ? active : "default");
        // Waits 0.35 s after the rebuild before running the deferred action on the active row.
        activeRow.addAction(Actions.delay(0.35f, Actions.run(new DeferredAction(this, activeRow, 18, false))));
    }
}

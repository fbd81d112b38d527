/*
 * Stage screen that lists saved artworks as a column of cards. Each card has a thumbnail from the
 * packed atlas, the title, the created and modified times, and a menu button. refresh rebuilds the
 * cards from Assets.projects.arts, and option listeners call it after they change that map. pause
 * writes the projects to the gallery file as pretty-printed JSON, and dispose frees the atlas and
 * the packer. gridTable, root, atlas, packer and json are used without null checks, so they must
 * be set before these methods run.
 */
package app.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Json;

import java.text.SimpleDateFormat;
import java.util.Collection;

import core.Assets;
import app.gallery.Artwork;
import context.AppContext;

public final class GalleryScreen extends StageScreen {
    /**
     * Formats times as two-digit day, month and year, then 24-hour hours and minutes.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm");
    public Table root;
    public Table gridTable;
    public PixmapPacker packer;
    /**
     * Set while the options menu is on screen. hideOptionsMenu clears it only when it also finds
     * the menu actor.
     */
    public boolean optionsShown;
    public Json json;
    public Vector2 origin;

    /**
     * OptionClickListener reads this context and casts its owner to ToolClickListener to reach the
     * editor.
     */
    public AppContext selected;
    public TextureAtlas atlas;

    public GalleryScreen(int w, int h) {
        super(w, h);
    }

    public void refresh() {
        final var tbl = this.gridTable;
        // Clearing first lets each call rebuild the whole list without leaving duplicate cards.
        tbl.clear();
        for (final var art : (Collection<Artwork>) Assets.projects.arts.values()) {
            // The artwork returned by getCurrent is left out of the list.
            if (art == Assets.projects.getCurrent()) continue;

            final var ent = new Table();
            ent.pad(2f);
            ent.setBackground(Assets.skin.getDrawable("flat-blue-dark"));
            // Regions are named by file name, matching the names used when packing. A missing
            // region gives an empty Image, so the card still shows the white backing.
            final var reg = atlas.findRegion(art.fileName);
            final var img = (reg == null) ? new Image() : new Image(reg);
            final var imgBg = new Image(Assets.skin.getDrawable("white"));
            final var title = new Label(art.title, Assets.skin);
            title.setWrap(true);
            final var createdLabel = new Label(
                    "Created: " + dateFormat.format(art.created), Assets.skin);
            final var modifiedLabel = new Label(
                    "Modified: " + dateFormat.format(art.modified), Assets.skin);
            // stack draws the white image behind the thumbnail, and both are sized to 100 by 100.
            ent.stack(imgBg, img).size(100).pad(5);

            final var rhs = new Table();
            final var hdr = new Table();
            final var menuBtn = new Button(Assets.skin.get("menu", Button.ButtonStyle.class));
            // The menu button's listener gets the file name, which is the entry's key, and the
            // region. The button is also named with that key.
            menuBtn.addListener(new OptionMenuListener(this, art.fileName, reg));
            menuBtn.setName(art.fileName);
            hdr.add(title).expand().fill().left();
            hdr.add(menuBtn).size(32f).pad(4);
            rhs.add(hdr).expand().fill().row();
            rhs.add(createdLabel).expand().fill().row();
            rhs.add(modifiedLabel).expand().fill().row();
            ent.add(rhs).expand().fill().pad(5);

            tbl.add(ent).expandX().fillX().pad(2).row();
        }
    }

    /**
     * Nothing changes unless the menu is flagged as shown and "optmenu" is still found in the
     * root table.
     */
    public void hideOptionsMenu() {
        final var actor = root.findActor("optmenu");
        if (optionsShown && actor != null) {
            actor.remove();
            optionsShown = false;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The atlas and the packer are freed after the base screen has been disposed.
        atlas.dispose();
        packer.dispose();
        Gdx.app.log("gallery", "dispose");
    }

    @Override
    public void pause() {
        // Passing false overwrites the gallery file with the full current project list.
        Assets.files.galleryFile().writeString(json.prettyPrint(Assets.projects), false);
        Gdx.app.log("gallery", "pause");
    }
}

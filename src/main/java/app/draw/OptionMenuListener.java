/*
 * Opens the options popup for one gallery artwork when that item's menu is clicked. It closes any
 * popup already open, then builds a backing image stacked under a column of Load, Copy, Rename and
 * Delete buttons whose listeners carry the file name. It places the popup beside the clicked item,
 * adds it to the gallery root under the name "optmenu", and sets optionsShown.
 */
package app.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import core.Assets;

public final class OptionMenuListener extends ClickListener {
    public final GalleryScreen gallery;
    public final String fileName;
    public final TextureAtlas.AtlasRegion region;
    public OptionMenuListener(GalleryScreen screen, String fileName, TextureAtlas.AtlasRegion region) {
        super();
        this.gallery = screen;
        this.fileName = fileName;
        this.region = region;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.log("gallery", "menu clicke");
        // Cancelling and capturing the event stops it from going on to other listeners after this
        // one.
        event.cancel();
        event.setCapture(true);
        boolean hasRegion = this.region != null;
        gallery.hideOptionsMenu();
        Table optionsPopup = new Table();
        optionsPopup.setName("optmenu");

        Image shadow = new Image(Assets.skin.getRegion("white"));
        Table buttonPanel = new Table();
        buttonPanel.pad(10.0F);
        optionsPopup.stack(shadow, buttonPanel).expand().fill();
        TextButton loadBtn = new TextButton("Load", Assets.skin);
        TextButton deleteBtn = new TextButton("Delete", Assets.skin);
        TextButton renameBtn = new TextButton("Rename", Assets.skin);
        TextButton duplicateBtn = new TextButton("Copy", Assets.skin);
        deleteBtn.addListener(new DeleteConfirmListener(this.gallery, this.fileName));
        renameBtn.addListener(new RenameListener(this.gallery, this.fileName));
        duplicateBtn.addListener(new DuplicateListener(this.gallery, this.fileName));
        loadBtn.addListener(new OptionClickListener(this.gallery, this.fileName, 0));
        // Without an atlas region, Load and Copy are replaced by empty cells of the same size, so
        // Rename and Delete keep their place in the column.
        if (hasRegion) {
            buttonPanel.add(loadBtn).size(120.0F, 40.0F).pad(10.0F).row();
            buttonPanel.add(duplicateBtn).size(120.0F, 40.0F).pad(10.0F).row();
        } else {
            buttonPanel.add().size(120.0F, 40.0F).pad(10.0F).row();
            buttonPanel.add().size(120.0F, 40.0F).pad(10.0F).row();
        }

        buttonPanel.add(renameBtn).size(120.0F, 40.0F).pad(10.0F).row();
        buttonPanel.add(deleteBtn).size(120.0F, 40.0F).pad(10.0F).row();
        // The grid item is looked up by the file name used as its actor name, and its origin is
        // converted into stage coordinates in the gallery's reused origin vector.
        Actor button = gallery.gridTable.findActor(this.fileName);
        gallery.origin.set(0.0F, 0.0F);
        button.localToStageCoordinates(gallery.origin);
        Gdx.app.log("gallery", "clickpos=" + gallery.origin);
        float stageW = gallery.stage.getWidth();
        float stageH = gallery.stage.getHeight();
        optionsPopup.setSize(stageW / 3.0F, stageH / 3.0F);
        // The popup is a third of the stage in each direction and starts about 57% across, so its
        // right edge sits about 90% across.
        float menuX = stageW * 0.56666666F;
        float clickY = gallery.origin.y;
        optionsPopup.setX(menuX);
        // Above 30% of the stage height the popup hangs down from the click point; lower down it
        // extends upward from it.
        if (clickY > gallery.stage.getHeight() * 0.3F) {
            optionsPopup.setY(clickY - optionsPopup.getHeight());
        } else {
            optionsPopup.setY(clickY);
        }

        gallery.root.addActor(optionsPopup);
        gallery.optionsShown = true;
    }
}

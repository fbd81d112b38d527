/*
 * Duplicates a gallery artwork. It copies the artwork's pix file to a new file and registers a new
 * Artwork, keyed by the new file name, with " copy" added to the title and fresh dates. It then
 * packs the new image into the gallery's atlas and rebuilds the grid.
 */
package app.draw;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Date;

import core.Assets;
import app.gallery.Artwork;

public final class DuplicateListener extends ClickListener {
	public final GalleryScreen screen;
	public final String entryKey;

	public DuplicateListener(GalleryScreen screen, String entryKey) {
		this.screen = screen;
		this.entryKey = entryKey;
	}

	@Override
	public void clicked(final InputEvent ev, final float x, final float y) {
		final var old = (Artwork) Assets.projects.arts.get(entryKey);
		final var title = old.title + " copy";
		final var copy = new Artwork();
		copy.created = new Date();
		copy.modified = new Date();
		copy.title = title;
		final var src = Assets.files.instapixFile(old.fileName);
		final var dst = Assets.files.newPixFile();
		src.copyTo(dst);
		copy.fileName = dst.name();
		// The map key is the new file name, which is also the region name that
		// GalleryScreen.refresh looks up in the atlas.
		Assets.projects.arts.put(copy.fileName, copy);

		screen.hideOptionsMenu();
		final var fh = Assets.files.instapixFile(dst.name());
		final var pix = new Pixmap(fh);
		screen.packer.pack(dst.name(), pix);
		// The packer draws the pixmap into its own pages, so this pixmap can be freed right after
		// packing.
		pix.dispose();
		// Updating the atlas after packing lets refresh find the new region. Nearest filtering
		// keeps pixels sharp when the thumbnails are scaled.
		screen.packer.updateTextureAtlas(screen.atlas, Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest, false);
		screen.refresh();
	}
}

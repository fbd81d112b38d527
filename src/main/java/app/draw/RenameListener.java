/*
 * Opens a centred OK/Cancel dialog with a title label and an empty text field for a new artwork
 * title, then closes the gallery's options menu. The dialog's callback is an AndroidBridge built
 * from this listener, which carries the entry key, the text field and code 29.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import core.Assets;
import platform.AndroidBridge;
import ui.DialogUtil;

public final class RenameListener extends ClickListener {
	public final GalleryScreen screen;
	public final String entryKey;

	public RenameListener(GalleryScreen screen, String entryKey) {
		this.screen = screen;
		this.entryKey = entryKey;
	}

	@Override
	public void clicked(final InputEvent ev, final float x, final float y) {
		final var s = screen;
		final float w = s.stage.getWidth();
		final float h = s.stage.getHeight();
		final float dw = w * 0.8f;
		// Same size rule as the delete dialog: 80% of the stage width, and half as tall as it is
		// wide.
		final float dh = dw * 0.5f;
		// The field is passed to the callback and also placed in the dialog, so what the user
		// types is reachable from the callback.
		final var tx = new TextField("", Assets.skin);
        final var dlg = new DialogUtil(
                (w - dw) / 2, (h - dh) / 2,
                dw, dh,
                new AndroidBridge(this, tx, 29, false), DialogUtil.OK_CANCEL);
		final var tbl = new Table();
		final var lb = new Label("Input new title",
				Assets.skin.get("title", Label.LabelStyle.class));
		lb.setWrap(true);
		lb.setAlignment(Align.center);
		tbl.add(lb).expand().fill().row();
		// The field is 75% of the dialog width and 35 px high. With a 288-wide dialog that is 216
		// px.
		tbl.add(tx).width(dw * 0.75f).height(35f).expand().row();
		dlg.setContent(tbl);
		s.stage.addActor(dlg);
		dlg.fadeIn(0.3f);
		s.hideOptionsMenu();
	}
}

/*
 * Opens a centred OK/Cancel dialog asking whether to delete a gallery entry, then closes the
 * gallery's options menu. This listener, which carries the entry key, is wrapped in a ColorTarget
 * and passed as the dialog's callback.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import core.Assets;
import callback.ColorTarget;
import ui.DialogUtil;

public final class DeleteConfirmListener extends ClickListener {
	public final GalleryScreen screen;
	public final String entryKey;

	public DeleteConfirmListener(GalleryScreen screen, String entryKey) {
		this.screen = screen;
		this.entryKey = entryKey;
	}

	@Override
	public void clicked(final InputEvent ev, final float x, final float y) {
		final var s = screen;
		final float w = s.stage.getWidth();
		final float h = s.stage.getHeight();
		// The dialog is 80% of the stage width and half as tall as it is wide. A 360-wide stage
		// gives 288 by 144, with x at (360-288)/2 = 36.
		final float dw = w * 0.8f;
		final float dh = dw * 0.5f;
		final var dlg = new DialogUtil(
				(w - dw) / 2, (h - dh) / 2,
				dw, dh,
				new ColorTarget(this), DialogUtil.OK_CANCEL);
		final var lb = new Label("Are you sure you want to delete it?",
				Assets.skin.get("title", Label.LabelStyle.class));
		dlg.setContent(lb);

		// Wrapping needs the label's width, which it gets from the dialog's layout after
		// setContent.
		lb.setWrap(true);
		lb.setAlignment(Align.center);
		s.stage.addActor(dlg);
		dlg.fadeIn(0.3f);
		// Hiding the menu last leaves the dialog as the only popup on the stage.
		s.hideOptionsMenu();
	}
}

/*
 * Click handler for the palette list's title bar. Act 0 pops the current screen and then runs the
 * list's close callback if one is set; any other act opens a new palette editor.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import core.Assets;
import app.edit.ScreenGame;
import context.AppContext;

public final class NavButtonListener extends ClickListener {
    public final int act;
    public final PaletteListScreen screen;

    public NavButtonListener(final PaletteListScreen screen, final int act) {
        this.act = act;
        this.screen = screen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        switch (this.act) {
            case 0 -> {
                ScreenGame.popScreen();
                if (this.screen.closeListener != null) this.screen.closeListener.onAction();
            }
            default -> {
                // New palettes start from copies of the default colors; with three saved palettes
                // the title becomes "NO TITLE 4".
                final PaletteEditorScreen editor = new PaletteEditorScreen(PaletteEditorScreen.DEFAULT_COLORS, "NO TITLE " + (Assets.prefs.paletteCount() + 1));
                editor.listener = new AppContext(this, 18);
                ScreenGame.pushScreen(editor);
            }
        }
    }
}

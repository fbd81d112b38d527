/*
 * Implements one click listener used by several screens, where mode chooses the action and how
 * target is cast. Mode 0 closes the gallery options menu, modes 1 and 2 leave the current screen
 * (2 first reports the edited palette), 3 opens the palette list, 4 hides a dialog, and any other
 * mode runs the slide panel's button swap. A target of the wrong type for its mode fails at the
 * cast.
 */
package app.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import context.AppContext;
import app.gallery.Palette;
import app.edit.ScreenGame;
import app.ui.DialogPanel;
import app.ui.SlidePanel;
import app.util.ActionRunnable;

public final class MenuClickListener extends ClickListener {
    public final int mode;
    public final Object target;
    public MenuClickListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GalleryScreen gallery;
        switch(this.mode) {
            case 0:
                gallery = (GalleryScreen)this.target;
                // Only clicks in the left 70% of the gallery's stage width close the menu; clicks
                // further right leave it open.
                if (!(x > gallery.stage.getWidth() * 0.7F)) {
                    Gdx.app.log("gallery", "blank clicke");
                    gallery.hideOptionsMenu();
                }
                break;
            case 1:
                ScreenGame.popScreen();
                break;
            case 2:
                PaletteEditorScreen editor = (PaletteEditorScreen)this.target;
                // The palette is reported only when a listener is set, but the screen is popped
                // either way; the editor's colors array is passed into the new Palette as is.
                if (editor.listener != null) {
                    String title = editor.nameField.getText();
                    Color[] colors = editor.colors;
                    Palette palette = new Palette(0);
                    palette.title = title;
                    palette.colors = colors;
                    editor.listener.onPaletteSaved(palette);
                }


                ScreenGame.popScreen();
                break;
            case 3:
                PaletteListScreen screen = new PaletteListScreen();
                // The list screen gets a close listener built around this listener with code 19
                // before it is pushed.
                screen.closeListener = new AppContext(this, 19);
                ScreenGame.pushScreen(screen);
                break;
            case 4:
                DialogPanel dialog = (DialogPanel)this.target;
                dialog.hide();
                break;
            default:
                SlidePanel slide = (SlidePanel)this.target;
                // The swapping flag stops a second swap from starting while one is already
                // running.
                if (!slide.swapping) {
                    float zoomW = slide.zoomButton.getWidth();
                    float zoomH = slide.zoomButton.getHeight();
                    // Targets: the zoom button moves to the bottom-right at the draw button's
                    // size, and the draw button moves to the top-left at the zoom button's size.
                    float drawY = slide.getHeight() - zoomH;
                    float drawW = slide.drawButton.getWidth();
                    float drawH = slide.drawButton.getHeight();
                    float zoomX = slide.getWidth() - drawW;
                    slide.swapping = true;
                    // The zoom and draw buttons swap positions and sizes over 0.5 s.
                    slide.zoomButton.addAction(Actions.parallel(Actions.moveTo(zoomX, 0.0F, 0.5F), Actions.sizeTo(drawW, drawH, 0.5F)));
                    slide.drawButton.addAction(Actions.parallel(Actions.moveTo(0.0F, drawY, 0.5F), Actions.sizeTo(zoomW, zoomH, 0.5F)));
                    // The follow-up runnable is queued 0.7 s out, which is after both 0.5 s
                    // animations have ended.
                    slide.addAction(Actions.delay(0.7F, Actions.run(new ActionRunnable(this, 10))));
                }
        }

    }
}

/*
 * Click listener that removes its window from the stage; every type value takes the same path, so
 * the type passed in (0 or 1 by the size dialogs) changes nothing.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class CloseWindowListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    public final int type;
    public final Window window;

    public CloseWindowListener(Window window, int type) {
        this.type = type;
        this.window = window;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ClickListener
    public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y) {
        switch (this.type) {
            case 0:
                this.window.remove();
                return;
            case 1:
                this.window.remove();
                return;
            default:
                this.window.remove();
                return;
        }
    }
}

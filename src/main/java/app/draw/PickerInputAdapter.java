/*
 * Forwards both touches and drags to ColorPickerScreen.handleTouch, so dragging keeps updating the
 * color. A true result consumes the event before the stage behind it in the multiplexer sees it.
 */
package app.draw;

import com.badlogic.gdx.InputAdapter;

public final class PickerInputAdapter extends InputAdapter {
    public final ColorPickerScreen screen;

    public PickerInputAdapter(ColorPickerScreen colorPickerScreen) {
        this.screen = colorPickerScreen;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return ColorPickerScreen.handleTouch(this.screen, screenX, screenY);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return ColorPickerScreen.handleTouch(this.screen, screenX, screenY);
    }
}

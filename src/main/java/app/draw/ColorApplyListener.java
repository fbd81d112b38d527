/*
 * Applies the color chosen on a ColorPickerScreen back to the swatch that opened the picker, or
 * just closes the picker. The swatch is found through the picker's listener field, whose value
 * must be a ColorSwatchListener for action 0. Both branches end by popping the screen.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.edit.ScreenGame;

public final class ColorApplyListener extends ClickListener {
    public final ColorPickerScreen owner;
    public final int action;

    public ColorApplyListener(ColorPickerScreen owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent ev, float x, float y) {
        switch (action) {
            case 0:
                final var target = this.owner.listener;
                // One copy is shared by the swatch image and the palette array, so later edits to
                // the picker's working color change neither of them.
                final var copy = this.owner.color.cpy();
                ((ColorSwatchListener)target.value).swatch.setColor(copy);
                final var listener = (ColorSwatchListener) target.value;
                // The same copy is stored at the swatch's index so the owner's color data matches
                // what the swatch shows.
                listener.owner.colors[listener.index] = copy;
                ScreenGame.popScreen();
				break;
			// Any action other than 0 closes the picker without applying the color.
			default: {
                this.owner.listener.getClass();
				ScreenGame.popScreen();
				break;
            }
        }
    }
}

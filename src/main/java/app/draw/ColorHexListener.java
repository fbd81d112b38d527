/*
 * Watches the picker's hex text field on every keystroke. Once the text is exactly six characters,
 * it sets the picker's RGB color, recomputes hue, saturation and value from that color, and
 * redraws the corners.
 */
package app.draw;

import util.ColorUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class ColorHexListener implements TextField.TextFieldListener {
    public final ColorPickerScreen owner;

    public ColorHexListener(ColorPickerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void keyTyped(TextField txt, char ch) {
        final var msg = txt.getText();
        Gdx.app.log("text", "msg=" + msg);
        // Shorter or longer text is ignored, so a half-typed code leaves the current color as it
        // is.
        if (msg.length() == 6) {
            owner.color = Color.valueOf(msg);
            owner.setColorRgb(owner.color.r, owner.color.g, owner.color.b);
            int[] hsv = ColorUtils.toHsv(owner.color);
            owner.hue = hsv[0];
            owner.saturation = hsv[1];
            owner.value = hsv[2];
            owner.updateCorners();
        }
    }
}

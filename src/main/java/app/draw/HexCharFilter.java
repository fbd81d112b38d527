package app.draw;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** Lets only hex digits into the colour field. */
public final class HexCharFilter implements TextField.TextFieldFilter {
    @Override
    public boolean acceptChar(TextField textField, char c) {
        return Character.digit(c, 16) >= 0;
    }
}

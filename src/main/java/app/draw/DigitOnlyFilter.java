/*
 * Text field filter that lets only digit characters through, refusing signs and letters.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class DigitOnlyFilter implements TextField.TextFieldFilter {
    @Override
    public final boolean acceptChar(TextField textField, char c) {
        return Character.isDigit(c);
    }
}

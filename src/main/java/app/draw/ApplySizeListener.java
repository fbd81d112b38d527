package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Creates a canvas of a fixed size given at construction, then closes the window and hides the
 * popup.
 */
public final class ApplySizeListener extends ClickListener {
    public final EditorScreen editor;
    public final int width;
    public final int height;
    public final Window window;

    public ApplySizeListener(EditorScreen editorScreen, Window window, int i, int i2) {
        this.editor = editorScreen;
        this.width = i;
        this.height = i2;
        this.window = window;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        int i = this.width;
        int i2 = this.height;
        EditorScreen editorScreen = this.editor;
        editorScreen.createCanvas(i, i2, false);
        this.window.remove();
        editorScreen.popup.hide();
        super.clicked(inputEvent, f, f2);
    }
}

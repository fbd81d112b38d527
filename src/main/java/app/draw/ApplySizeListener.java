/*
 * Click handler that replaces the editor's canvas with a new one of the width and height fixed at
 * construction, then closes the window holding the button and hides the editor's popup.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ApplySizeListener extends ClickListener {
    public final EditorScreen editor;
    public final int width;
    public final int height;
    public final Window window;

    public ApplySizeListener(EditorScreen editorScreen, Window window, int width, int height) {
        this.editor = editorScreen;
        this.width = width;
        this.height = height;
        this.window = window;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        EditorScreen editorScreen = this.editor;
        // The canvas is created first; removing the window and hiding the popup afterwards closes
        // both menu layers that led here.
        editorScreen.createCanvas(this.width, this.height, false);
        this.window.remove();
        editorScreen.popup.hide();
        super.clicked(inputEvent, x, y);
    }
}

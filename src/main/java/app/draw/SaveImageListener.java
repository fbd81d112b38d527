/*
 * Click handler that exports the editor at a width and height fixed at construction. Depending on
 * save, it then saves the image and shows the export message or hands it to the Android bridge. It
 * follows the same flow as ExportSizeListener without parsing text, and additionally calls
 * super.clicked after closing the window.
 */
package app.draw;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.minikara.mydot.android.AndroidLauncher;
import app.edit.EditScreen;
import app.edit.ScreenGame;
import platform.AndroidBridge;
import callback.DeferredAction;

public final class SaveImageListener extends ClickListener {
    public final EditorScreen editor;
    public final int width;
    public final int height;
    public final Window window;
    public final boolean save;

    public SaveImageListener(EditorScreen editorScreen, Window window, int width, int height, boolean save) {
        this.editor = editorScreen;
        this.width = width;
        this.height = height;
        this.window = window;
        this.save = save;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        EditorScreen editorScreen = this.editor;
        FileHandle image = EditorScreen.exportScreenshot(editorScreen, this.width, this.height);
        if (this.save) {
            EditScreen.saveImage(image);
            editorScreen.showExportMessage();
        } else {
            // When resources is null the hand-off is skipped, but the window is still removed.
            AndroidBridge resources = ScreenGame.instance.resources;
            if (resources != null) {
                ((AndroidLauncher) resources.launcher).runOnUiThread(new DeferredAction(resources, image, 14, false));
            }
        }
        this.window.remove();
        super.clicked(inputEvent, x, y);
    }
}

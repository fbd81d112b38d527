/*
 * OK-button handler for the export size dialog. It parses width and height from two text fields
 * and renders the editor to an image of that size. It then either saves the image and shows the
 * export message or hands it to the Android side, and finally closes the dialog.
 */
package app.draw;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.minikara.mydot.android.AndroidLauncher;
import app.edit.EditScreen;
import app.edit.ScreenGame;
import platform.AndroidBridge;
import callback.DeferredAction;

public final class ExportSizeListener extends ClickListener {
    public final EditorScreen editor;
    public final TextField widthField;
    public final TextField heightField;
    public final boolean save;
    public final Window window;

    public ExportSizeListener(EditorScreen editorScreen, TextField widthField, TextField heightField, boolean save, Window window) {
        this.editor = editorScreen;
        this.widthField = widthField;
        this.heightField = heightField;
        this.save = save;
        this.window = window;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        int width;
        int height;
        // A blank or out-of-range field throws here; the click is dropped and the dialog remains
        // open.
        try {
            width = Integer.parseInt(this.widthField.getText());
            height = Integer.parseInt(this.heightField.getText());
        } catch (NumberFormatException e) {
            return;
        }
        EditorScreen editorScreen = this.editor;
        FileHandle image = EditorScreen.exportScreenshot(editorScreen, width, height);
        // When save is true the image is written through EditScreen; otherwise a DeferredAction
        // carrying the image is posted to the Android UI thread.
        if (this.save) {
            EditScreen.saveImage(image);
            editorScreen.showExportMessage();
        } else {
            AndroidBridge resources = ScreenGame.instance.resources;
            // With no Android bridge nothing is handed over, yet the dialog still closes below.
            if (resources != null) {
                ((AndroidLauncher) resources.launcher).runOnUiThread(new DeferredAction(resources, image, 14, false));
            }
        }
        this.window.remove();
    }
}

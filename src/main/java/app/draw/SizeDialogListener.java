/*
 * Menu click handler chosen by type. Type 0 opens an input size dialog for a new canvas, with
 * digit-only width and height fields preset to 256. Its OK button is bound to a
 * ConfirmSizeListener that creates the canvas, and Cancel to a CloseWindowListener. Any other type
 * just closes the menu. Both paths remove the menu window and hide the editor popup.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import core.Assets;

public final class SizeDialogListener extends ClickListener {
    public final int type;
    public final EditorScreen editor;
    public final Window window;

    public SizeDialogListener(EditorScreen editorScreen, Window window, int type) {
        this.type = type;
        this.editor = editorScreen;
        this.window = window;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        switch (this.type) {
            case 0:
                EditorScreen editorScreen = this.editor;
                Window dialog = new Window("input size", Assets.skin);
                DigitOnlyFilter digitOnlyFilter = new DigitOnlyFilter();
                TextField widthField = new TextField("256", Assets.skin);
                widthField.setTextFieldFilter(digitOnlyFilter);
                TextField heightField = new TextField("256", Assets.skin);
                heightField.setTextFieldFilter(digitOnlyFilter);
                Label widthLabel = new Label("width", Assets.skin);
                Label heightLabel = new Label("height", Assets.skin);
                TextButton okButton = new TextButton("OK", Assets.skin);
                TextButton cancelButton = new TextButton("Cancel", Assets.skin);
                dialog.add(widthLabel).size(120.0f, 30.0f).pad(5.0f);
                dialog.add(widthField).size(120.0f, 30.0f).pad(5.0f).row();
                dialog.add(heightLabel).size(120.0f, 30.0f).pad(5.0f);
                dialog.add(heightField).size(120.0f, 30.0f).pad(5.0f).row();
                dialog.add(okButton).size(120.0f, 30.0f).pad(5.0f);
                dialog.add(cancelButton).size(120.0f, 30.0f).pad(5.0f).row();
                cancelButton.addListener(new CloseWindowListener(dialog, 0));
                // ConfirmSizeListener type 0 takes the two fields first and second and the dialog
                // third, removing the dialog once the canvas is created.
                okButton.addListener(new ConfirmSizeListener(editorScreen, widthField, heightField, dialog, 0));
                float width = editorScreen.stage.getWidth();
                float height = editorScreen.stage.getHeight();
                // Same layout as the export dialog but 40% of stage height tall: on an 800 by 480
                // stage it is 480 by 192 at (160, 144).
                dialog.setBounds(0.2f * width, 0.3f * height, width * 0.6f, height * 0.4f);
                editorScreen.stage.addActor(dialog);
                this.window.remove();
                // The popup is hidden after the dialog is added, so only the new dialog remains on
                // screen.
                editorScreen.popup.hide();
                return;
            default:
                this.window.remove();
                this.editor.popup.hide();
                return;
        }
    }
}

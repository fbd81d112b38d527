package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import core.Assets;

/**
 * Opens a width and height dialog for export. The save flag goes to ExportSizeListener, which
 * saves when it is true and shares when it is false.
 */
public final class ShowSizeDialogListener extends ClickListener {
    public final EditorScreen editor;
    public final boolean save;
    public final Window window;

    public ShowSizeDialogListener(EditorScreen editorScreen, boolean z, Window window) {
        this.editor = editorScreen;
        this.save = z;
        this.window = window;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        EditorScreen editorScreen = this.editor;
        Skin skin2 = Assets.skin;
        Window dialog = new Window("input size", skin2);
        // One filter serves both fields. Only digits can be typed, but a field can still be left
        // empty.
        DigitOnlyFilter digitOnlyFilter = new DigitOnlyFilter();
        // Both fields start at 256.
        TextField textField = new TextField("256", skin2);
        textField.setTextFieldFilter(digitOnlyFilter);
        TextField textField2 = new TextField("256", skin2);
        textField2.setTextFieldFilter(digitOnlyFilter);
        Label label = new Label("width", skin2);
        Label label2 = new Label("height", skin2);
        TextButton textButton = new TextButton("OK", skin2);
        TextButton textButton2 = new TextButton("Cancel", skin2);
        dialog.add(label).size(120.0f, 30.0f).pad(5.0f);
        dialog.add(textField).size(120.0f, 30.0f).pad(5.0f).row();
        dialog.add(label2).size(120.0f, 30.0f).pad(5.0f);
        dialog.add(textField2).size(120.0f, 30.0f).pad(5.0f).row();
        dialog.add(textButton).size(120.0f, 30.0f).pad(5.0f);
        dialog.add(textButton2).size(120.0f, 30.0f).pad(5.0f).row();
        // Type 1 for CloseWindowListener only removes the dialog.
        textButton2.addListener(new CloseWindowListener(dialog, 1));
        textButton.addListener(new ExportSizeListener(editorScreen, textField, textField2, this.save, dialog));
        float width = editorScreen.stage.getWidth();
        float height = editorScreen.stage.getHeight();
        // Placed at 20% x and 30% y, 60% wide and 30% high. An 800x480 stage gives 480x144 at
        // (160,144).
        dialog.setBounds(0.2f * width, 0.3f * height, width * 0.6f, height * 0.3f);
        editorScreen.stage.addActor(dialog);
        // The window that held this button is removed after the new dialog is added.
        this.window.remove();
    }
}

/*
 * Click handler that swaps its menu window for an input size dialog used for export. The dialog
 * holds digit-only width and height fields preset to 256. OK is wired to an ExportSizeListener
 * carrying this save flag, and Cancel to a CloseWindowListener. The dialog is added to the stage
 * before the menu window is removed.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import core.Assets;

public final class ShowSizeDialogListener extends ClickListener {
    public final EditorScreen editor;
    public final boolean save;
    public final Window window;

    public ShowSizeDialogListener(EditorScreen editorScreen, boolean save, Window window) {
        this.editor = editorScreen;
        this.save = save;
        this.window = window;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        EditorScreen editorScreen = this.editor;
        Skin skin = Assets.skin;
        Window dialog = new Window("input size", skin);
        // One filter instance serves both fields; it keeps no state.
        DigitOnlyFilter digitOnlyFilter = new DigitOnlyFilter();
        TextField widthField = new TextField("256", skin);
        widthField.setTextFieldFilter(digitOnlyFilter);
        TextField heightField = new TextField("256", skin);
        heightField.setTextFieldFilter(digitOnlyFilter);
        Label widthLabel = new Label("width", skin);
        Label heightLabel = new Label("height", skin);
        TextButton okButton = new TextButton("OK", skin);
        TextButton cancelButton = new TextButton("Cancel", skin);
        // Two columns of 120 by 30 cells with 5 padding, labels on the left and fields on the
        // right; row() ends each pair, and the last row holds the buttons.
        dialog.add(widthLabel).size(120.0f, 30.0f).pad(5.0f);
        dialog.add(widthField).size(120.0f, 30.0f).pad(5.0f).row();
        dialog.add(heightLabel).size(120.0f, 30.0f).pad(5.0f);
        dialog.add(heightField).size(120.0f, 30.0f).pad(5.0f).row();
        dialog.add(okButton).size(120.0f, 30.0f).pad(5.0f);
        dialog.add(cancelButton).size(120.0f, 30.0f).pad(5.0f).row();
        cancelButton.addListener(new CloseWindowListener(dialog, 1));
        okButton.addListener(new ExportSizeListener(editorScreen, widthField, heightField, this.save, dialog));
        float width = editorScreen.stage.getWidth();
        float height = editorScreen.stage.getHeight();
        // Bounds are fractions of the stage: an 800 by 480 stage gives a 480 by 144 dialog at
        // (160, 144).
        dialog.setBounds(0.2f * width, 0.3f * height, width * 0.6f, height * 0.3f);
        editorScreen.stage.addActor(dialog);
        this.window.remove();
    }
}

package widget;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import app.draw.ActionListener;
import app.draw.EditorScreen;
import app.draw.ToolClickListener;
import billing.PurchaseHandler;
import callback.ColorTarget;
import core.Assets;

/**
 * OK of a dialog. Type 0, the drawing mode: field is the Mouse On box and callback holds the
 * editor; the choice is stored and applied. Type 1, a new title: field is the text field and
 * callback holds the editor's ToolClickListener; the current artwork takes the text as its title.
 */
public final class ModeConfirmListener implements ActionListener {
    public final Object field;
    public final Object callback;
    public final int type;

    public ModeConfirmListener(Object field, Object callback, int type) {
        this.field = field;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onAction() {
        if (type == 0) {
            boolean mouseOn = ((CheckBox) field).isChecked();
            Assets.prefs.mouseOn = mouseOn;
            Assets.prefs.preferences.putBoolean("mouseOn", mouseOn);
            Assets.prefs.preferences.flush();
            EditorScreen.setCursorMode((EditorScreen) ((PurchaseHandler) callback).delegate, mouseOn);
        } else {
            String title = ((TextField) field).getText();
            Assets.projects.getCurrent().title = title;
            ((ToolClickListener) ((ColorTarget) callback).value).panel.titleLabel.setText(title);
        }
    }
}

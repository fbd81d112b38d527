/*
 * Click listener with two behaviours chosen by type. Type 0 reads width and height from two text
 * fields, builds an editor canvas of that size and closes the dialog. Any other type opens a
 * palette editor screen for a colour array and title. The three Object slots are cast per case, so
 * each constructor call must supply the matching kinds.
 */
package app.draw;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import billing.PurchaseHandler;

public final class ConfirmSizeListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    public final int type;
    public final StageScreen screen;
    public final Object first;
    public final Object second;
    public final Object third;

    public ConfirmSizeListener(StageScreen stageScreen, Object first, Object second, Object third, int type) {
        this.type = type;
        this.screen = stageScreen;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ClickListener
    public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y) {
        switch (this.type) {
            case 0:
                int width;
                int height;
                // A blank field or one beyond int range makes parseInt throw; the click is then
                // ignored and the dialog stays open. The digit filter on these fields blocks signs
                // and letters but not those two cases.
                try {
                    width = Integer.parseInt(((com.badlogic.gdx.scenes.scene2d.ui.TextField) this.first).getText());
                    height = Integer.parseInt(((com.badlogic.gdx.scenes.scene2d.ui.TextField) this.second).getText());
                } catch (NumberFormatException e) {
                    return;
                }
                ((EditorScreen) this.screen).createCanvas(width, height, false);
                ((Window) this.third).remove();
                return;
            default:
                Color[] colors = (Color[]) this.first;
                String title = (String) this.second;
                PaletteEditorScreen paletteEditorScreen = new PaletteEditorScreen(colors, title);
                // The palette screen gets a PurchaseHandler wrapping this listener before it is
                // pushed onto the screen stack.
                paletteEditorScreen.listener = new PurchaseHandler(this);
                app.edit.ScreenGame.pushScreen(paletteEditorScreen);
                return;
        }
    }
}

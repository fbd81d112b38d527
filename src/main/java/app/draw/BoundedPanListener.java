/*
 * Gesture listener whose pan behaviour is picked by the type code. Type 0 treats the target as an
 * EditorScreen and drags its cursor by the pan delta, clamped to the canvas area. Any other type
 * treats the target as a DialogUtil message and dismisses it on a mainly vertical swipe. The
 * target is held as Object and cast per case, so each constructor call must pair the type with the
 * matching target.
 */
package app.draw;

import ui.DialogUtil;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class BoundedPanListener extends com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener {
    public final int type;
    public final Object target;

    public BoundedPanListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener
    public final void pan(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float f, float f2, float f3, float f4) {
        switch (this.type) {
            case 0:
                // move the cursor, kept inside the pixel area
                EditorScreen editorScreen = (EditorScreen) this.target;
                float x = editorScreen.cursor.getX() + f3;
                float y = editorScreen.cursor.getY() + f4;
                // This is the far edge for the cursor: the area origin plus the displayed image
                // width, minus one pixel cell (area width divided by the canvas pixel width). With
                // area x 0, image width 320, area width 320 and canvas width 32, x2 = 310, so the
                // cursor x stays within [0, 310].
                float x2 = (editorScreen.canvasArea.getX() + editorScreen.canvasImage.getWidth()) - (editorScreen.canvasArea.getWidth() / editorScreen.canvas.width);
                // Min and max are taken both ways so the clamp still works if x2 ends up below the
                // area origin.
                float max = Math.max(editorScreen.canvasArea.getX(), x2);
                float min = Math.min(editorScreen.canvasArea.getX(), x2);
                if (x < min) {
                    x = min;
                } else if (x > max) {
                    x = max;
                }
                // Same bound on the vertical axis, using the area height and canvas pixel height.
                float y2 = (editorScreen.canvasArea.getY() + editorScreen.canvasImage.getHeight()) - (editorScreen.canvasArea.getHeight() / editorScreen.canvas.height);
                float min2 = Math.min(editorScreen.canvasArea.getY(), y2);
                float max2 = Math.max(editorScreen.canvasArea.getY(), y2);
                if (y < min2) {
                    y = min2;
                } else if (y > max2) {
                    y = max2;
                }
                editorScreen.cursor.setX(x);
                editorScreen.cursor.setY(y);
                editorScreen.updateHighlight();
                super.pan(inputEvent, f, f2, f3, f4);
                return;
            default:
                // a downward swipe fades the message out and removes it
                if (!(Math.abs(f3) > Math.abs(f4)) && f4 > 5.0f) {
                    DialogUtil message = (DialogUtil) this.target;
                    message.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.removeActor()));
                }
                return;
        }
    }
}

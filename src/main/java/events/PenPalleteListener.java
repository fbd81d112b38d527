/*
 * Copies a pen's colour onto the editor's cursor and shows the cursor's pen and outline images,
 * hiding any eraser image.
 */
package events;

import app.draw.EditorScreen;
import widget.ToolImage;

/** Makes a tapped pen's colour the cursor's colour and ends eraser mode. */
public final class PenPalleteListener {
    public final EditorScreen screen;
    public final int kind;

    public PenPalleteListener(EditorScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    public void select(ToolImage pen) {
        ToolImage cursor = screen.cursor;
        cursor.setTint(pen.color);
        // The cursor may have no eraser image, so it is checked before hiding.
        if (cursor.eraserImage != null)
            cursor.eraserImage.setVisible(false);
        cursor.penImage.setVisible(true);
        cursor.pointerImage.setVisible(true);
    }
}

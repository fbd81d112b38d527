/*
 * Touch handler for the drawing surface that paints only while the canvas is in its fit-width
 * state. Touch coordinates are first multiplied by the image scale. In cursor mode, touchDown
 * stores the touch point and cursor position, and touchDragged moves the cursor by the offset from
 * that point, painting at the cursor each time. Otherwise every touch paints a brush stroke at the
 * touched canvas cell. touchDown has to run before touchDragged so the stored anchor values belong
 * to the current drag.
 */
package app.draw;

import core.Assets;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ContentTouchListener extends ClickListener {
    public final EditorScreen editor;
    /**
     * Anchor values captured on touchDown in cursor mode; touchDragged reads them to move the
     * cursor relative to where the drag began.
     */
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public float actorX = 0.0f;
    public float actorY = 0.0f;

    public ContentTouchListener(EditorScreen editorScreen) {
        this.editor = editorScreen;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        EditorScreen editorScreen = this.editor;
        // Outside fit-width state the touch goes to the base class without painting;
        // PanZoomListener pans the image in that state instead.
        if (!EditorScreen.isCanvasFitWidth(editorScreen)) {
            return super.touchDown(inputEvent, f, f2, i, i2);
        }
        float scaledX = editorScreen.canvasImage.getScaleX() * f;
        float scaledY = editorScreen.canvasImage.getScaleY() * f2;
        // in cursor mode the touch moves the cursor, otherwise it paints directly
        if (Assets.prefs.mouseOn) {
            this.touchX = scaledX;
            this.touchY = scaledY;
            this.actorX = editorScreen.cursor.getX();
            this.actorY = editorScreen.cursor.getY();
            EditorScreen.drawAtCursor(editorScreen);
        } else {
            editorScreen.canvas.drawBrush(editorScreen.toCanvasX(scaledX), editorScreen.toCanvasY(scaledY), editorScreen.cursor.color, editorScreen.brushSize);
        }
        return super.touchDown(inputEvent, scaledX, scaledY, i, i2);
    }

    @Override
    public final void touchDragged(InputEvent inputEvent, float f, float f2, int i) {
        EditorScreen editorScreen = this.editor;
        if (!EditorScreen.isCanvasFitWidth(editorScreen)) {
            return;
        }
        float scaledX = editorScreen.canvasImage.getScaleX() * f;
        float scaledY = editorScreen.canvasImage.getScaleY() * f2;
        if (Assets.prefs.mouseOn) {
            // The cursor follows the finger relatively: with the cursor at 50 and the touch at
            // 100, dragging to 130 puts the cursor at 80.
            editorScreen.cursor.setX((this.actorX + scaledX) - this.touchX);
            editorScreen.cursor.setY((this.actorY + scaledY) - this.touchY);
            editorScreen.updateHighlight();
            EditorScreen.drawAtCursor(editorScreen);
        } else {
            editorScreen.canvas.drawBrush(editorScreen.toCanvasX(scaledX), editorScreen.toCanvasY(scaledY), editorScreen.cursor.color, editorScreen.brushSize);
        }
        super.touchDragged(inputEvent, scaledX, scaledY, i);
    }
}

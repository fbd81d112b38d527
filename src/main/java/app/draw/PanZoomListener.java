/*
 * Gesture listener that pans and pinch-zooms the canvas image, keeping gridTable aligned by giving
 * it the same position and scale. Panning happens only outside fit-width state. zoom measures
 * scale against the value captured at the first zoom event of a gesture. touchUp clears that flag
 * so the next pinch starts from the current scale, and commits the task state when the canvas is
 * in fit-width state.
 */
package app.draw;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public final class PanZoomListener extends ActorGestureListener {
    public final EditorScreen editor;
    public final Vector2 stagePoint = new Vector2();
    public float baseScale = 1.0f;
    public boolean firstZoom = true;

    public PanZoomListener(EditorScreen editorScreen) {
        this.editor = editorScreen;
    }

    @Override
    public final void pan(InputEvent inputEvent, float f, float f2, float f3, float f4) {
        EditorScreen editorScreen = this.editor;
        if (EditorScreen.isCanvasFitWidth(editorScreen)) {
            return;
        }
        Actor actor = editorScreen.canvasImage;
        // The pan delta is multiplied by the current scale before being added to the position.
        float x = actor.getX() + (actor.getScaleX() * f3);
        float y = actor.getY() + (actor.getScaleY() * f4);
        float width = actor.getWidth();
        float height = actor.getHeight();
        // The allowed offset lies between 0 and width minus scaled width. At scale 2 with width
        // 300, width2 is -300, so x is clamped to [-300, 0] and the enlarged image can slide until
        // its edge meets the view edge.
        float width2 = actor.getWidth() - (actor.getScaleX() * width);
        float max = Math.max(0.0f, width2);
        float min = Math.min(0.0f, width2);
        if (x < min) {
            x = min;
        } else if (x > max) {
            x = max;
        }
        float height2 = actor.getHeight() - (actor.getScaleY() * height);
        float min2 = Math.min(0.0f, height2);
        float max2 = Math.max(0.0f, height2);
        if (y < min2) {
            y = min2;
        } else if (y > max2) {
            y = max2;
        }
        // The grid gets the same clamped position so its lines stay over the pixels.
        actor.setX(x);
        actor.setY(y);
        Actor actor2 = editorScreen.gridTable;
        actor2.setX(x);
        actor2.setY(y);
        super.pan(inputEvent, f, f2, f3, f4);
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.firstZoom = true;
        EditorScreen editorScreen = this.editor;
        if (EditorScreen.isCanvasFitWidth(editorScreen)) {
            editorScreen.taskState.commit();
        }
        super.touchUp(inputEvent, f, f2, i, i2);
    }

    @Override
    public final void zoom(InputEvent inputEvent, float f, float f2) {
        // scale relative to the scale at the start of the gesture
        if (this.firstZoom) {
            // The scale is captured only on the first event of a gesture because f and f2 are the
            // gesture's initial and current distances, not per-event steps.
            this.baseScale = this.editor.canvasImage.getScaleX();
        }
        this.firstZoom = false;
        EditorScreen editorScreen = this.editor;
        float width = editorScreen.stage.getWidth();
        // The distance change f2 minus f passes through screenToStageCoordinates as an x value and
        // is then taken as a fraction of stage width. With base 2, width 480 and converted x 240,
        // the result is 2 × 720 / 480 = 3.
        this.stagePoint.x = f2 - f;
        editorScreen.stage.screenToStageCoordinates(this.stagePoint);
        float f3 = this.baseScale * (((this.stagePoint.x + width) / width));
        // The result is clamped to the range 1 to 8.
        if (f3 < 1.0f) {
            f3 = 1.0f;
        } else if (f3 > 8.0f) {
            f3 = 8.0f;
        }
        editorScreen.canvasImage.setScale(f3);
        editorScreen.gridTable.setScale(f3);
        // Grid visibility is updated after both actors hold the new scale.
        editorScreen.updateGridVisibility();
        super.zoom(inputEvent, f, f2);
    }
}

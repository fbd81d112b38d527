/*
 * Draws strokes on rows 3 and 4, then walks the "back" and "forward" buttons through them,
 * checking pixels and taskState.currentIndex at each step. Three backs reach index 0, and three
 * forwards stop at index 2. A stroke drawn after an undo must take the undone step's place, and
 * restart() must show the resulting canvas.
 */
package app.editor;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import app.draw.EditorScreen;

/** Undo and redo through the task files, and the canvas coming back on the next start. */
public class HistoryTest {
    @Test
    public void undoAndRedoStepThroughTheSavedStrokes() {
        EditorScreen editor = startEditor(false);
        Actor canvas = call(() -> editor.canvasImage);
        drag(canvas, new float[][]{cell(8, 3), cell(9, 3)});
        drag(canvas, new float[][]{cell(8, 4), cell(9, 4)});
        assertTrue(call(() -> Gdx.files.local("instapix/task-2.png").exists()));
        assertEquals(2, (int) call(() -> core.Assets.prefs.preferences.getInteger("latestTaskId")));

        tap(styled("back"));
        assertNotEquals(0, pixel(8, 3));
        assertEquals(0, pixel(8, 4));
        tap(styled("back"));
        assertEquals(0, pixel(8, 3));
        tap(styled("back"));
        assertEquals(0, (int) call(() -> editor.taskState.currentIndex));

        tap(styled("forward"));
        assertNotEquals(0, pixel(8, 3));
        assertEquals(0, pixel(8, 4));
        tap(styled("forward"));
        tap(styled("forward"));
        assertNotEquals(0, pixel(8, 4));
        assertEquals(2, (int) call(() -> editor.taskState.currentIndex));

        // a stroke after an undo becomes the last step
        tap(styled("back"));
        drag(canvas, new float[][]{cell(8, 6), cell(9, 6)});
        // Forward has nothing to redo here. Row 4 stays empty and maxIndex stays at 2, because the
        // row 6 stroke has taken step 2.
        tap(styled("forward"));
        assertEquals(0, pixel(8, 4));
        assertEquals(2, (int) call(() -> editor.taskState.maxIndex));

        restart();
        assertNotEquals(0, pixel(9, 3));
        assertEquals(0, pixel(9, 4));
        assertNotEquals(0, pixel(9, 6));
    }
}

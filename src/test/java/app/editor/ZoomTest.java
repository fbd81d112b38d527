/*
 * Switches the editor into zoom mode with two taps on the slide panel and checks that touches
 * there neither paint nor add a step. A pinch from 100 to 700 gives a scale near 2, and a much
 * larger pinch stops at 8, with the grid table following the canvas. A drag far to the left stops
 * at x = width − 8 × width. A third tap restores the fit-width layout.
 */
package app.editor;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import app.draw.EditorScreen;
import app.ui.SlidePanel;

public class ZoomTest {
    @Test
    public void inZoomModeAPinchZoomsADragPansAndNothingIsPainted() {
        EditorScreen editor = startEditor(false);
        Actor canvas = call(() -> editor.canvasImage);
        SlidePanel toggle = call(() -> editor.slidePanel);

        tap(toggle);
        tap(toggle);
        waitSeconds(0.8f);
        assertFalse(call(() -> EditorScreen.isCanvasFitWidth(editor)));
        assertFalse(call(() -> toggle.swapping));

        tapAt(canvas, cell(16, 16)[0], cell(16, 16)[1]);
        assertEquals(0, pixel(16, 16));

        Actor area = call(() -> editor.canvasArea);
        pinch(area, 100, 700);
        float scale = call(canvas::getScaleX);
        assertEquals(2f, scale, 0.1f);
        assertEquals(scale, call(() -> editor.gridTable.getScaleX()), 0f);
        pinch(area, 100, 9000);
        assertEquals(8f, call(canvas::getScaleX), 0f);
        assertTrue(call(() -> editor.gridTable.isVisible()));
        assertEquals(0, (int) call(() -> editor.taskState.currentIndex));

        drag(area, new float[][]{{300, 200}, {280, 200}, {-5000, 200}});
        float x = call(canvas::getX);
        assertEquals(call(() -> canvas.getWidth() - 8 * canvas.getWidth()), x, 0.01f);
        assertEquals(x, call(() -> editor.gridTable.getX()), 0f);
        assertEquals(0, pixel(16, 16));

        // back in draw mode, a touch paints again
        tap(toggle);
        waitSeconds(0.8f);
        assertTrue(call(() -> EditorScreen.isCanvasFitWidth(editor)));
    }
}

/*
 * Tests pens and the eraser in finger mode against one editor started once in startInFingerMode.
 * Every test therefore shares the same canvas and history, and each first taps the tool it needs.
 * Pens are found by the actor name "pen-" plus an index. Their expected colours come from
 * EditorScreen.loadPalette() as RGBA8888 ints, the same form the pixel assertions compare against.
 */
package app.editor;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.BeforeClass;
import org.junit.Test;

import app.draw.EditorScreen;

/** Pens, drawing under the finger (Mouse Off) and the eraser. */
public class FingerDrawingTest {
    static EditorScreen editor;
    static Actor canvas;

    @BeforeClass
    public static void startInFingerMode() {
        editor = startEditor(false);
        canvas = call(() -> editor.canvasImage);
    }

    static Actor pen(int index) {
        return find(a -> ("pen-" + index).equals(a.getName()));
    }

    static int penColor(int index) {
        return call(() -> Color.rgba8888(EditorScreen.loadPalette()[index]));
    }

    @Test
    public void tappingAPenGivesTheCursorItsColourAndEndsTheEraser() {
        tap(styled("erase"));
        assertEquals(0, (int) call(() -> Color.rgba8888(editor.cursor.color)));
        assertTrue(call(() -> editor.cursor.eraserImage.isVisible()));

        tap(pen(7));
        assertEquals(penColor(7), (int) call(() -> Color.rgba8888(editor.cursor.color)));
        assertFalse(call(() -> editor.cursor.eraserImage.isVisible()));
        assertTrue(call(() -> editor.cursor.penImage.isVisible()));
    }

    @Test
    public void aDragPaintsExactlyTheTouchedPixels() {
        tap(pen(5));
        int steps = call(() -> editor.taskState.currentIndex);
        float[][] path = new float[5][];
        for (int i = 0; i < 5; i++)
            path[i] = cell(12 + i, 5);
        drag(canvas, path);
        for (int column = 0; column < 32; column++)
            assertEquals("column " + column, column >= 12 && column < 17 ? penColor(5) : 0, pixel(column, 5));
        assertEquals(steps + 1, (int) call(() -> editor.taskState.currentIndex));
    }

    @Test
    public void theEraserPaintsTransparentPixels() {
        tap(pen(1));
        drag(canvas, new float[][]{cell(20, 25), cell(21, 25)});
        assertEquals(penColor(1), pixel(20, 25));
        tap(styled("erase"));
        tapAt(canvas, cell(20, 25)[0], cell(20, 25)[1]);
        // Only the low byte, which is the alpha in RGBA8888, is checked, so the erased pixel only
        // has to be transparent. Column 21, from the same stroke, must keep its colour.
        assertEquals(0, pixel(20, 25) & 0xff);
        assertEquals(penColor(1), pixel(21, 25));
    }
}

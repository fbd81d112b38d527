/*
 * Checks the bucket tool in finger mode on a 32-pixel canvas. A line down column 10 walls off
 * columns 0 to 9, and a fill there must colour that area with pen 5's colour while column 11 stays
 * 0. A second fill with the same colour must not advance taskState.currentIndex, and a fill with
 * the eraser selected must set the area back to 0.
 */
package app.editor;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import app.draw.EditorScreen;

public class BucketTest {
    @Test
    public void aFillStopsAtTheBorderTheSameColourRecordsNoStepAndTheEraserFillsClear() {
        EditorScreen editor = startEditor(false);
        Actor canvas = call(() -> editor.canvasImage);
        float[][] line = new float[32][];
        for (int row = 0; row < 32; row++)
            line[row] = cell(10, row);
        drag(canvas, line);
        int lineColor = pixel(10, 0);
        tap(find(a -> "pen-5".equals(a.getName())));
        int fill = call(() -> Color.rgba8888(editor.cursor.color));
        int steps = call(() -> editor.taskState.currentIndex);

        // in finger mode the cursor waits on the canvas's bottom-left pixel
        tap(styled("bucket"));
        // Rows 0, 7, 14, 21 and 28 are sampled.
        for (int row = 0; row < 32; row += 7) {
            assertEquals(fill, pixel(0, row));
            assertEquals(fill, pixel(9, row));
            assertEquals(lineColor, pixel(10, row));
            assertEquals(0, pixel(11, row));
        }
        assertEquals(steps + 1, (int) call(() -> editor.taskState.currentIndex));

        tap(styled("bucket"));
        assertEquals(steps + 1, (int) call(() -> editor.taskState.currentIndex));

        // the eraser's clear colour empties the filled area again, up to the line
        tap(styled("erase"));
        tap(styled("bucket"));
        assertEquals(0, pixel(0, 0));
        assertEquals(0, pixel(9, 31));
        assertEquals(lineColor, pixel(10, 0));
    }
}

/*
 * In mouse mode the cursor actor moves independently of the touch point. A drag on the canvas
 * moves the cursor by the drag's distance and paints along the cursor's path, while a drag on the
 * cursor itself only moves it. Cursor stage positions are turned into canvas pixels with toCanvasX
 * and toCanvasY, after subtracting the canvas area's offset and the canvas image's offset.
 */
package app.editor;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import app.draw.EditorScreen;

/** Drawing with the cursor (Mouse On). */
public class MouseModeTest {
    @Test
    public void theCursorMovesWithoutPaintingAndTheCanvasDragPaintsUnderIt() {
        EditorScreen editor = startEditor(true);
        Actor canvas = call(() -> editor.canvasImage);
        Actor cursor = call(() -> editor.cursor);
        float cellWidth = call(() -> canvas.getWidth() / editor.canvas.width);

        // the highlight sits over the pixel under the cursor
        assertTrue(call(() -> editor.highlight.isVisible()));
        assertTrue(call(() -> editor.highlight.getX() <= cursor.getX() && cursor.getX() < editor.highlight.getRight()));
        assertTrue(call(() -> editor.highlight.getY() <= cursor.getY() && cursor.getY() < editor.highlight.getTop()));

        // a drag on the canvas moves the cursor by the drag and paints under it
        float startX = call(cursor::getX);
        int column = call(() -> editor.toCanvasX(cursor.getX() - editor.canvasArea.getX() - canvas.getX()));
        int row = call(() -> editor.toCanvasY(cursor.getY() - editor.canvasArea.getY() - canvas.getY()));
        drag(canvas, new float[][]{cell(5, 28), cell(4, 28), cell(3, 28), cell(2, 28)});
        // The path moves three cells left, from column 5 to column 2, so the cursor's x must drop
        // by three cell widths, within one unit.
        assertEquals(startX - 3 * cellWidth, call(cursor::getX), 1f);
        int end = call(() -> editor.toCanvasX(cursor.getX() - editor.canvasArea.getX() - canvas.getX()));
        assertEquals(column - 3, end, 1);
        // 0x000000ff is opaque black in RGBA8888, and both ends of the cursor's path must carry
        // it. The pixels just beyond each end must stay 0.
        assertEquals(0x000000ff, pixel(column, row));
        assertEquals(0x000000ff, pixel(end, row));
        assertEquals(0, pixel(end - 1, row));
        assertEquals(0, pixel(column + 1, row));

        // a drag on the cursor moves it, kept on the canvas, and paints nothing
        int painted = countPainted();
        // The last point lies far past the right edge. The cursor must stop one canvas-pixel width
        // inside the canvas's right side, and the painted count must not change.
        drag(cursor, new float[][]{{5, 5}, {45, 5}, {1005, 5}});
        float right = call(() -> editor.canvasArea.getX() + canvas.getWidth() - editor.canvasArea.getWidth() / editor.canvas.width);
        assertEquals(right, call(cursor::getX), 0.01f);
        assertEquals(painted, countPainted());
    }

    /**
     * Disposes the captured pixmap after counting, because a libGDX Pixmap holds native memory.
     */
    static int countPainted() {
        return call(() -> {
            Pixmap pixmap = editor().canvas.capturePixmap();
            int count = 0;
            for (int x = 0; x < pixmap.getWidth(); x++)
                for (int y = 0; y < pixmap.getHeight(); y++)
                    if (pixmap.getPixel(x, y) != 0)
                        count++;
            pixmap.dispose();
            return count;
        });
    }
}

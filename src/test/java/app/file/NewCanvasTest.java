/*
 * Checks the New dialog from the File panel. A preset size must bring in an empty canvas titled
 * "NO TITLE " plus the titleId read beforehand, while the previous artwork stays in
 * Assets.projects.arts with a .pix file on disk. The customize option hides its own button and
 * shows a width field starting at "256". With the field empty, OK must leave the dialog open and
 * the canvas unchanged. With "1x0a0", only the digits remain, and OK must make a 100 by 256
 * canvas.
 */
package app.file;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.Test;

import app.draw.EditorScreen;
import app.gallery.Artwork;
import core.Assets;

public class NewCanvasTest {
    @Test
    public void aSizeMakesANewCanvasAndEntryAndKeepsTheOldDrawing() {
        EditorScreen editor = DesktopHarnessSteps.editorWithAStroke();
        String title = call(() -> Assets.projects.getCurrent().title);
        int titleId = call(() -> Assets.projects.titleId);
        fileRow("New");
        assertNotNull(button("16x16"));
        tap(button("24x24"));
        assertEquals(24, (int) call(() -> editor.canvas.width));
        assertEquals(0, pixel(3, 3));
        assertEquals("NO TITLE " + titleId, call(() -> Assets.projects.getCurrent().title));
        // The old artwork is found by the title read before New, because after New the fresh
        // canvas is the current artwork.
        Artwork old = call(() -> (Artwork) Assets.projects.arts.values().stream()
                .filter(a -> ((Artwork) a).title.equals(title)).findFirst().get());
        assertTrue(old.fileName.endsWith(".pix"));
        assertTrue(call(() -> Gdx.files.local("instapix/" + old.fileName).exists()));
    }

    @Test
    public void customizeTakesDigitsAndIgnoresAnEmptyField() {
        EditorScreen editor = startEditor(false);
        fileRow("New");
        tap(button("customize"));
        assertNull(button("customize"));
        TextField width = (TextField) find(a -> a instanceof TextField);
        assertEquals("256", call(width::getText));
        run(() -> width.setText(""));
        int before = call(() -> editor.canvas.width);
        tap(button("OK"));
        assertNotNull(label("width"));
        assertEquals(before, (int) call(() -> editor.canvas.width));
        tap(button("Cancel"));
        assertNull(label("width"));

        fileRow("New");
        tap(button("customize"));
        TextField again = (TextField) find(a -> a instanceof TextField);
        run(() -> again.setText("1x0a0"));
        // The letters are dropped from the text, leaving only "100".
        assertEquals("100", call(again::getText));
        tap(button("OK"));
        assertNull(label("width"));
        assertEquals(100, (int) call(() -> editor.canvas.width));
        assertEquals(256, (int) call(() -> editor.canvas.height));
        // more than 64 canvas pixels across the stage: no grid
        assertFalse(call(() -> editor.gridTable.isVisible()));
    }
}

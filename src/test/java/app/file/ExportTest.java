/*
 * Exports the current artwork through the File panel and reads the PNG back from instapix/export.
 * exported opens the first PNG listed and returns its width, its height, the pixel at (x, y) and
 * the pixel in the vertically mirrored row. It then deletes the file, so the next export is again
 * the only one. With the stroke at canvas cell (3,3), a 64x64 export must show colour at (7,7) and
 * nothing at (7,56).
 */
package app.file;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.Test;

import ui.DialogUtil;

public class ExportTest {
    static FileHandle[] exports() {
        return call(() -> Gdx.files.local("instapix/export").list(".png"));
    }

    static int[] exported(int x, int y) {
        return call(() -> {
            FileHandle file = Gdx.files.local("instapix/export").list(".png")[0];
            Pixmap pixmap = new Pixmap(file);
            int[] result = {pixmap.getWidth(), pixmap.getHeight(), pixmap.getPixel(x, y), pixmap.getPixel(x, pixmap.getHeight() - 1 - y)};
            pixmap.dispose();
            file.delete();
            return result;
        });
    }

    @Test
    public void exportWritesTheScaledCanvasAndTheMessageClosesWithASwipeUp() {
        DesktopHarnessSteps.editorWithAStroke();
        fileRow("Export");
        tap(button("64x64"));
        int[] image = exported(7, 7);
        assertArrayEquals(new int[]{64, 64}, new int[]{image[0], image[1]});
        assertNotEquals(0, image[2]);
        assertEquals(0, image[3]);

        Actor message = find(a -> a instanceof DialogUtil);
        assertNotNull(label("Export to gallery successfully."));
        // Dragging the message upward, followed by the wait, must remove the DialogUtil.
        drag(message, new float[][]{{100, 150}, {100, 180}, {100, 220}});
        waitSeconds(0.7f);
        assertNull(find(a -> a instanceof DialogUtil));

        fileRow("Export");
        tap(button("customize"));
        TextField width = (TextField) find(a -> a instanceof TextField);
        run(() -> width.setText("20"));
        tap(button("OK"));
        assertEquals(1, exports().length);
        int[] custom = exported(0, 0);
        // A custom width of 20 gives a 20 by 256 image, with the height left at the field's
        // starting value.
        assertArrayEquals(new int[]{20, 256}, new int[]{custom[0], custom[1]});
    }
}

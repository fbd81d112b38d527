/*
 * Builds two artworks, one from the stroked first canvas and one from a new 32x32 canvas, then
 * drives the gallery's copy, rename, delete and load options. fileOf looks up an artwork's file
 * name by title in Assets.projects.arts. That file name is also the name of the entry's menu
 * button, which is how option finds it. Finally the second artwork's file is overwritten with
 * non-image text, and the gallery must still list the entry, but without an atlas region.
 */
package app.file;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.Test;

import app.draw.EditorScreen;
import app.draw.GalleryScreen;
import app.gallery.Artwork;
import core.Assets;

public class GalleryTest {
    /**
     * Returns null when no artwork has the title, and the delete checks rely on this.
     */
    static String fileOf(String title) {
        return call(() -> {
            for (Object art : Assets.projects.arts.values())
                if (((Artwork) art).title.equals(title))
                    return ((Artwork) art).fileName;
            return null;
        });
    }

    /** Taps an entry's menu button, then one of its options. */
    static void option(String title, String option) {
        // The title must belong to an artwork; otherwise fileOf returns null and the equals call
        // throws.
        tap(find(a -> a instanceof Button && fileOf(title).equals(a.getName())));
        tap(button(option));
        waitSeconds(0.4f);
    }

    static GalleryScreen openGallery() {
        fileRow("Load");
        return call(() -> (GalleryScreen) game().getScreen());
    }

    @Test
    public void theGalleryListsLoadsCopiesRenamesAndDeletesArtworks() {
        EditorScreen editor = DesktopHarnessSteps.editorWithAStroke();
        fileRow("New");
        tap(button("32x32"));
        drag(call(() -> editor.canvasImage), new float[][]{cell(20, 20), cell(21, 20)});

        GalleryScreen gallery = openGallery();
        assertNotNull(label("NO TITLE 0"));
        assertNull(label("NO TITLE 1"));
        assertNotNull(call(() -> gallery.atlas.findRegion(fileOf("NO TITLE 0"))));
        tap(styled("navi-back"));
        assertSame(editor, call(() -> game().getScreen()));

        openGallery();
        option("NO TITLE 0", "Copy");
        assertNotNull(label("NO TITLE 0 copy"));
        String copy = fileOf("NO TITLE 0 copy");
        // The copy gets its own file name and its own file under instapix, which Delete later
        // removes.
        assertNotEquals(fileOf("NO TITLE 0"), copy);
        assertTrue(call(() -> Gdx.files.local("instapix/" + copy).exists()));

        option("NO TITLE 0 copy", "Rename");
        TextField field = (TextField) find(a -> a instanceof TextField);
        run(() -> field.setText("second"));
        tap(button("OK"));
        assertNotNull(label("second"));

        option("second", "Delete");
        tap(button("Cancel"));
        assertNotNull(label("second"));
        option("second", "Delete");
        tap(button("OK"));
        assertNull(label("second"));
        assertNull(fileOf("second"));
        assertFalse(call(() -> Gdx.files.local("instapix/" + copy).exists()));

        // Loading NO TITLE 0 must return to the same editor showing the (3,3) stroke without NO
        // TITLE 1's (20,20) stroke. By this point NO TITLE 1's file name ends in .pix.
        option("NO TITLE 0", "Load");
        assertSame(editor, call(() -> game().getScreen()));
        assertEquals("NO TITLE 0", call(() -> Assets.projects.getCurrent().title));
        assertNotEquals(0, pixel(3, 3));
        assertEquals(0, pixel(20, 20));
        assertTrue(fileOf("NO TITLE 1").endsWith(".pix"));

        // an unreadable artwork file is left out instead of stopping the gallery
        run(() -> Gdx.files.local("instapix/" + fileOf("NO TITLE 1")).writeString("not a png", false));
        GalleryScreen again = openGallery();
        assertNotNull(label("NO TITLE 1"));
        assertNull(call(() -> again.atlas.findRegion(fileOf("NO TITLE 1"))));
        option("NO TITLE 1", "Rename");
        assertNull(button("Load"));
    }
}

/*
 * Opens the File panel on an editor that already has one stroke. Both tests share the editor and
 * panel set up in startEditor. The panel counts as open when its x is 0, and as closed when its x
 * is back at panel.startX. A title typed and then cancelled must not reach the artwork. A title
 * confirmed with OK must appear in titleLabel and, after pause, in gallery.json as "title:
 * sunset".
 */
package app.file;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import app.draw.EditorScreen;
import app.ui.DialogPanel;

/** The File panel and the Change Title dialog. */
public class FilePanelTest {
    static EditorScreen editor;
    static DialogPanel panel;

    @BeforeClass
    public static void startEditor() {
        editor = DesktopHarnessSteps.editorWithAStroke();
        panel = call(() -> editor.popup);
    }

    @Test
    public void thePanelOpensWithTheArtworkAndCloses() {
        openFilePanel();
        assertEquals(0, call(panel::getX), 0.5f);
        assertEquals(call(() -> core.Assets.projects.getCurrent().title), call(() -> editor.titleLabel.getText().toString()));
        assertNotNull(call(() -> editor.icon.getDrawable()));
        assertTrue(call(() -> editor.createdLabel.getText().length() > 0 && editor.modifiedLabel.getText().length() > 0));

        tap(styled("file-close"));
        waitSeconds(0.4f);
        assertEquals(call(() -> panel.startX), call(panel::getX), 0.5f);
    }

    @Test
    public void changeTitleSetsTheTitleAndCancelKeepsIt() {
        openFilePanel();
        tap(label("Change Title"));
        waitSeconds(0.4f);
        // Choosing Change Title must slide the panel shut before the dialog is used.
        assertEquals(call(() -> panel.startX), call(panel::getX), 0.5f);
        TextField field = (TextField) find(a -> a instanceof TextField);
        run(() -> field.setText("sunset"));
        tap(button("Cancel"));
        assertNotEquals("sunset", call(() -> core.Assets.projects.getCurrent().title));

        openFilePanel();
        tap(label("Change Title"));
        TextField again = (TextField) find(a -> a instanceof TextField);
        run(() -> again.setText("sunset"));
        tap(button("OK"));
        openFilePanel();
        assertEquals("sunset", call(() -> editor.titleLabel.getText().toString()));
        run(() -> game().pause());
        assertTrue(call(() -> Gdx.files.local("instapix/gallery.json").readString()).contains("title: sunset"));
    }
}

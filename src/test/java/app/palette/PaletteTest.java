/*
 * Walks the palette list from the editor, creating, activating, editing and deleting a palette and
 * checking the preferences that record each step. Rows are Tables in paletteList named after their
 * palette. Buttons within a row are picked by skin style, so inRow finds the button of a given
 * style under a given row. The active palette is shown by titleContainer sitting inside its row
 * and by the ACTIVE_PALLETE preference. palleteKeys holds the names of stored palettes.
 */
package app.palette;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import org.junit.Test;

import app.draw.EditorScreen;
import app.draw.PaletteEditorScreen;
import app.draw.PaletteListScreen;
import core.Assets;
import widget.ToolImage;

/** The palette list opened from the editor: new, active, edit and delete. */
public class PaletteTest {
    static Table row(String name) {
        // The current screen must be a PaletteListScreen, or the cast throws.
        return call(() -> ((PaletteListScreen) game().getScreen()).paletteList.findActor(name));
    }

    static Actor inRow(String name, String style) {
        Table row = row(name);
        // The style is compared by identity with the skin's entry, so only buttons built from that
        // named style match.
        return find(a -> a instanceof Button && ((Button) a).getStyle() == Assets.skin.get(style, Button.ButtonStyle.class)
                && a.isDescendantOf(row));
    }

    @Test
    public void newActiveEditAndDeletePalettes() {
        EditorScreen editor = startEditor(false);
        tap(styled("pallete"));
        PaletteListScreen list = call(() -> (PaletteListScreen) game().getScreen());
        assertEquals("default", call(() -> list.paletteList.getChildren().first().getName()));
        waitSeconds(0.5f);
        assertTrue(call(() -> list.titleContainer.isDescendantOf(row("default"))));

        // a new palette: Cancel saves nothing, Done saves and lists it
        tap(styled("navi-add"));
        tap(button("Cancel"));
        assertEquals(1, (int) call(() -> list.paletteList.getChildren().size));
        tap(styled("navi-add"));
        PaletteEditorScreen paletteEditor = call(() -> (PaletteEditorScreen) game().getScreen());
        // A new palette must be named NO TITLE 1 and start from DEFAULT_COLORS.
        assertEquals("NO TITLE 1", call(() -> paletteEditor.nameField.getText()));
        assertEquals(Color.rgba8888(PaletteEditorScreen.DEFAULT_COLORS[4]), (int) call(() -> Color.rgba8888(paletteEditor.colors[4])));
        tap(button("Done"));
        assertNotNull(row("NO TITLE 1"));
        assertEquals("NO TITLE 1", call(() -> Assets.prefs.preferences.getString("palleteKeys")));

        // tapping the row makes it active
        tapAt(row("NO TITLE 1"), 20, 20);
        waitSeconds(0.5f);
        assertEquals("NO TITLE 1", call(() -> Assets.prefs.preferences.getString("ACTIVE_PALLETE")));
        assertTrue(call(() -> list.titleContainer.isDescendantOf(row("NO TITLE 1"))));

        // editing: the palette editor opens with its colours, Done stores the change
        tap(inRow("NO TITLE 1", "file-setting"));
        PaletteEditorScreen edit = call(() -> (PaletteEditorScreen) game().getScreen());
        run(() -> edit.colors[0].set(Color.GREEN));
        tap(button("Done"));
        assertEquals(Color.rgba8888(Color.GREEN), (int) call(() -> Color.rgba8888(Assets.prefs.findPalette("NO TITLE 1").colors[0])));

        // back in the editor, the pens wear the active palette
        tap(styled("navi-back"));
        assertSame(editor, call(() -> game().getScreen()));
        Actor pen = find(a -> "pen-0".equals(a.getName()));
        // Pens are ToolImage actors, and pen 0's color field must now be green, the first colour
        // of the active palette.
        assertEquals(Color.rgba8888(Color.GREEN), (int) call(() -> Color.rgba8888(((ToolImage) pen).color)));

        // deleting removes the row and the name from the preferences
        tap(styled("pallete"));
        tap(inRow("NO TITLE 1", "file-close"));
        assertNull(row("NO TITLE 1"));
        // With the only stored name removed, palleteKeys becomes an empty string while the default
        // row remains.
        assertEquals("", call(() -> Assets.prefs.preferences.getString("palleteKeys")));
        assertNotNull(row("default"));
    }

    @Test
    public void anActiveNameWithNoStoredPaletteGivesTheDefaultColours() {
        startEditor(false);
        // The active name is saved and restored in finally, so a failing assert still leaves the
        // preference as it was.
        String active = call(() -> Assets.prefs.preferences.getString("ACTIVE_PALLETE", "default"));
        run(() -> Assets.prefs.preferences.putString("ACTIVE_PALLETE", "gone"));
        try {
            // assertSame requires the DEFAULT_COLORS array itself, not an equal copy.
            assertSame(PaletteEditorScreen.DEFAULT_COLORS, call(EditorScreen::loadPalette));
        } finally {
            run(() -> Assets.prefs.preferences.putString("ACTIVE_PALLETE", active));
        }
    }
}

/*
 * Tests the settings screen, a PaletteDetailScreen reached from the file panel's Setting row, and
 * Help. Done writes the checked pen's index to PEN_ID and applies it to the editor's brush size,
 * cursor image and mouse highlight. Cancel leaves the stored index and the brush as they were. The
 * palette list opened from settings hands back to that same screen, and the Help tutorial returns
 * to the editor once its actions have run.
 */
package app.settings;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import app.draw.EditorScreen;
import app.draw.PaletteDetailScreen;
import app.draw.PenTutorialScreen;
import core.Assets;

/** Settings (pen size, drawing mode, the palette block) and Help. */
public class SettingsTest {
    static PaletteDetailScreen openSettings() {
        fileRow("Setting");
        return call(() -> (PaletteDetailScreen) game().getScreen());
    }

    /**
     * Pen buttons are addressed by their index in the screen's button group, and that index is the
     * value stored under PEN_ID; in this test index 5 gives brush size 5 and the pen4x4b cursor.
     */
    static Button pen(PaletteDetailScreen settings, int index) {
        return call(() -> (Button) settings.buttonGroup.getButtons().get(index));
    }

    @Test
    public void doneStoresPenSizeAndModeAndCancelStoresNothing() {
        EditorScreen editor = startEditor(false);
        PaletteDetailScreen settings = openSettings();
        assertTrue(call(() -> pen(settings, 0).isChecked()));
        tap(pen(settings, 5));
        tap(find(a -> a instanceof CheckBox && ((CheckBox) a).getText().toString().equals("Mouse On")));
        tap(button("Done"));
        waitSeconds(0.4f);
        assertSame(editor, call(() -> game().getScreen()));
        assertEquals(5, (int) call(() -> Assets.prefs.preferences.getInteger("PEN_ID")));
        assertEquals(5, (int) call(() -> editor.brushSize));
        assertSame(call(() -> Assets.skin.getDrawable("pen4x4b")), call(() -> editor.cursor.penImage.getDrawable()));
        assertTrue(call(() -> Assets.prefs.mouseOn && editor.highlight.isVisible()));

        // size 5 paints a cross in a four-pixel box under the cursor
        Actor canvas = call(() -> editor.canvasImage);
        tapAt(canvas, 20, 20);
        // The cursor's position relative to canvasArea, turned into canvas pixel coordinates, is
        // the cross's top-left corner: (x, y) and (x+3, y+3) stay 0 while (x+1, y) and (x+3, y+1)
        // are painted.
        int x = call(() -> editor.toCanvasX(editor.cursor.getX() - editor.canvasArea.getX()));
        int y = call(() -> editor.toCanvasY(editor.cursor.getY() - editor.canvasArea.getY()));
        assertEquals(0, pixel(x, y));
        assertNotEquals(0, pixel(x + 1, y));
        assertNotEquals(0, pixel(x + 3, y + 1));
        assertEquals(0, pixel(x + 3, y + 3));

        PaletteDetailScreen again = openSettings();
        // Reopening shows pen 5 checked, so the screen starts from the stored choice.
        assertTrue(call(() -> pen(again, 5).isChecked()));
        tap(pen(again, 2));
        tap(button("Cancel"));
        assertEquals(5, (int) call(() -> Assets.prefs.preferences.getInteger("PEN_ID")));
        assertEquals(5, (int) call(() -> editor.brushSize));
    }

    @Test
    public void thePaletteBlockFollowsTheListOpenedFromIt() {
        startEditor(false);
        PaletteDetailScreen settings = openSettings();
        tap(styled("file-setting"));
        tap(styled("navi-add"));
        tap(button("Done"));
        Actor row = find(a -> "NO TITLE 1".equals(a.getName()));
        tapAt(row, 20, 20);
        tap(styled("navi-back"));
        assertSame(settings, call(() -> game().getScreen()));
        // The new list's title now sits inside the settings table.
        assertTrue(call(() -> ((Label) label("NO TITLE 1")).isDescendantOf(settings.table)));
        tap(button("Cancel"));
    }

    @Test
    public void helpShowsTheTutorialWhichEndsByItself() {
        EditorScreen editor = startEditor(false);
        fileRow("Help");
        PenTutorialScreen tutorial = call(() -> (PenTutorialScreen) game().getScreen());
        // Acting the stage by 30 seconds at once runs the tutorial's actions to their end, and the
        // following frames let it switch back to the editor.
        run(() -> tutorial.stage.act(30f));
        frames(3);
        assertSame(editor, call(() -> game().getScreen()));
    }
}

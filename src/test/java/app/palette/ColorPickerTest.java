/*
 * Opens the colour picker from swatches named "color_" plus an index, inside a new palette's
 * editor. Colours are set by touching stage points and by typing into the hex field. touchStage
 * taps the stage root at stage coordinates, and type sends characters one at a time to the input
 * processor. Cancel must leave the entry at its default colour. Ok must write the picked colour to
 * both the swatch actor and palette.colors.
 */
package app.palette;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import app.draw.ColorPickerScreen;
import app.draw.PaletteEditorScreen;

public class ColorPickerTest {
    static ColorPickerScreen openPicker(int swatch) {
        tap(find(a -> ("color_" + swatch).equals(a.getName())));
        return call(() -> (ColorPickerScreen) game().getScreen());
    }

    static void touchStage(float x, float y) {
        tapAt(stage().getRoot(), x, y);
    }

    static void type(String text) {
        for (char c : text.toCharArray())
            run(() -> input().keyTyped(c));
    }

    @Test
    public void theRingSquareBarsAndHexFieldSetTheColourAndOkWritesTheSwatch() {
        startEditor(false);
        tap(styled("pallete"));
        tap(styled("navi-add"));
        PaletteEditorScreen palette = call(() -> (PaletteEditorScreen) game().getScreen());
        Actor swatch = find(a -> "color_2".equals(a.getName()));
        int before = call(() -> Color.rgba8888(swatch.getColor()));

        ColorPickerScreen picker = openPicker(3);
        // This point lies 109 to the left of and 189 above (256, 512). That puts it about 218
        // units away at 120 degrees from the positive x axis, so the hue must read 120 and the hex
        // text must be a green with no blue.
        touchStage(256 - 109, 512 + 189);
        assertEquals(120, (int) call(() -> picker.hue), 1);
        assertTrue(call(() -> picker.hexField.getText()).matches("0[0-9a-f]ff00"));
        tap(button("Cancel"));
        assertEquals(Color.rgba8888(PaletteEditorScreen.DEFAULT_COLORS[3]), (int) call(() -> Color.rgba8888(palette.colors[3])));

        ColorPickerScreen second = openPicker(2);
        // Touching (256, 512) must give saturation and value both near 127.
        touchStage(256, 512);
        assertEquals(127, (int) call(() -> second.saturation), 2);
        assertEquals(127, (int) call(() -> second.value), 2);
        // The point at x = 83 + 153 × 0.5 on y = 175 must set red to 0.5, and the preview must
        // show the same colour.
        touchStage(83 + 153 * 0.5f, 175);
        assertEquals(0.5f, call(() -> second.color.r), 0.01f);
        assertEquals(Color.rgba8888(second.color), (int) call(() -> Color.rgba8888(second.preview.getColor())));

        tap(second.hexField);
        run(() -> second.hexField.setText(""));
        // Five hex digits leave red unchanged at 0.5. Only the sixth digit completes 0000ff, which
        // must equal Color.BLUE.
        type("0000f");
        assertEquals(0.5f, call(() -> second.color.r), 0.01f);
        type("f");
        assertEquals(Color.rgba8888(Color.BLUE), (int) call(() -> Color.rgba8888(second.color)));

        tap(button("Ok"));
        assertSame(palette, call(() -> game().getScreen()));
        assertEquals(Color.rgba8888(Color.BLUE), (int) call(() -> Color.rgba8888(swatch.getColor())));
        assertEquals(Color.rgba8888(Color.BLUE), (int) call(() -> Color.rgba8888(palette.colors[2])));
        assertNotEquals(before, Color.rgba8888(Color.BLUE));
    }
}

package app.draw;

import app.gallery.Palette;

/**
 * Receives the palette that the editor saves. PaletteEditorScreen keeps one in its listener field.
 */
public interface PaletteSelectListener {
   void onPaletteSaved(Palette palette);
}

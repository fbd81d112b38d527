package app.draw;

import app.gallery.Palette;

/**
 * Receives a palette. PaletteEditorScreen keeps one in its listener field.
 */
public interface PaletteSelectListener {
   void onPaletteSelected(Palette palette);
}

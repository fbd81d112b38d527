/*
 * No-argument callback, used as PaletteListScreen's closeListener and run after that screen is
 * popped.
 */
package app.draw;

public interface ActionListener {
    void onAction();
}

package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The draw/zoom toggle: two buttons that swap places and sizes. The canvas takes drawing while the
 * draw button is the bigger one; swapping is set while a swap is running.
 */
public final class SlidePanel extends Table {
    public Button drawButton;
    public Button zoomButton;
    public boolean swapping;
}

package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The draw/zoom toggle: two buttons that swap places and sizes. The canvas takes drawing while the
 * front button is the bigger one; expanded is set while a swap is running.
 */
public final class SlidePanel extends Table {
    public Button front;
    public Button back;
    public boolean expanded;
}

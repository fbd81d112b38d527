package app.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A panel that slides in from one side of the stage (direction, see util.SlideDirection) and
 * covers the given part of it (scale). It waits hidden at startX, startY.
 */
public final class DialogPanel extends Table {
    public int direction;
    public float scale;
    public Stage stage;
    public float startX;
    public float startY;

    /** Slides the panel back to where it waits. */
    public void hide() {
        clearActions();
        addAction(Actions.moveTo(startX, startY, 0.3f));
    }
}

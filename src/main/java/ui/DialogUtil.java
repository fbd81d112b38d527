package ui;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.draw.ActionListener;
import app.draw.BoundedPanListener;
import app.platform.Registry;
import core.Assets;

/**
 * A modal box at the given bounds: its content over a row of buttons. Button flag 1 adds OK, which
 * runs the listener and closes the box; flag 2 adds Cancel, which only closes it. Behind the box a
 * layer over the whole stage takes every other touch, dimmed by setDimAlpha. A swipe on the box
 * closes it too.
 */
public class DialogUtil extends Table {
    /** Button flags 1 and 2: OK and Cancel. */
    public static final int OK_CANCEL = 3;

    public final ActionListener listener;
    public final Table content = new Table();
    public final Image dim;

    public DialogUtil(float x, float y, float width, float height, ActionListener listener, int buttons) {
        this.listener = listener;
        setBounds(x, y, width, height);
        setBackground(Assets.skin.getDrawable("flat-blue-dark"));
        dim = new Image(Assets.skin.getDrawable("white"));
        dim.setColor(0, 0, 0, 0);
        add(content).expand().fill().pad(10).row();
        Table row = new Table();
        if ((buttons & 1) != 0)
            row.add(button("OK", true)).size(100, 40).pad(10);
        if ((buttons & 2) != 0)
            row.add(button("Cancel", false)).size(100, 40).pad(10);
        add(row);
        addListener(new BoundedPanListener(this, 1));
    }

    private TextButton button(String text, final boolean ok) {
        TextButton button = new TextButton(text, Assets.skin);
        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                if (ok)
                    listener.onAction();
                remove();
            }
        });
        return button;
    }

    public void setContent(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        content.clear();
        content.add(actor).expand().fill();
    }

    public void setDimAlpha(float alpha) {
        dim.setColor(0, 0, 0, alpha);
    }

    public void fadeIn(float duration) {
        getColor().a = 0;
        addAction(Actions.fadeIn(duration));
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // The dim layer goes in just under the box when the box is added.
        if (stage != null && dim.getParent() == null && getParent() != null) {
            dim.setBounds(0, 0, stage.getWidth(), stage.getHeight());
            getParent().addActorBefore(this, dim);
        }
    }

    @Override
    public boolean remove() {
        dim.remove();
        return super.remove();
    }

    /** Shows a message box in the middle of the stage; OK or a swipe closes it. */
    public static void show(Stage stage, Label message) {
        float w = stage.getWidth() * 0.8f;
        float h = stage.getHeight() * 0.3f;
        message.setWrap(true);
        DialogUtil box = new DialogUtil((stage.getWidth() - w) / 2, (stage.getHeight() - h) / 2, w, h, new Registry(), 1);
        box.setContent(message);
        stage.addActor(box);
    }
}

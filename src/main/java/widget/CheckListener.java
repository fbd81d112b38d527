package widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/** Keeps the other box of a pair checked exactly when this one is not. */
public final class CheckListener extends ChangeListener {
    public final CheckBox other;

    public CheckListener(CheckBox other) {
        this.other = other;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        other.setChecked(!((CheckBox) actor).isChecked());
    }
}

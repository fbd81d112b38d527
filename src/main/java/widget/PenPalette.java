package widget;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import events.PenPalleteListener;

/** The pen bar: one ToolImage a colour. A tapped pen goes to the listener. */
public final class PenPalette extends Table {
    public PenPalleteListener listener;
}

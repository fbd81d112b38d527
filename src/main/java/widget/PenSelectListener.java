/*
 * A click listener bound to one pen of a pen bar; each click passes that pen to whatever listener
 * the bar holds at that moment.
 */
package widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Hands a tapped pen to its palette's listener. */
public final class PenSelectListener extends ClickListener {
    public final PenPalette palette;
    public final ToolImage pen;

    public PenSelectListener(PenPalette palette, ToolImage pen) {
        this.palette = palette;
        this.pen = pen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // With no listener set on the bar, a tap does nothing.
        if (palette.listener != null)
            palette.listener.select(pen);
    }
}

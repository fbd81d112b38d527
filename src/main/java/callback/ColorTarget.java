package callback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.draw.ActionListener;
import app.draw.DeleteConfirmListener;
import app.draw.EditorScreen;
import app.draw.ToolClickListener;
import core.Assets;
import widget.ToolImage;

/**
 * Holds the object it acts for in value. As an action it does what that owner needs: after the
 * palette list opened from the editor closes, the pens take the active palette's colours; after a
 * delete is confirmed, the gallery entry and its file are removed.
 */
public final class ColorTarget implements ActionListener {
    public final Object value;

    public ColorTarget(Object owner) {
        this.value = owner;
    }

    @Override
    public void onAction() {
        if (value instanceof ToolClickListener) {
            EditorScreen editor = ((ToolClickListener) value).panel;
            Color[] colors = EditorScreen.loadPalette();
            SnapshotArray<Actor> pens = editor.toolbar.getChildren();
            for (int i = 0; i < pens.size && i < colors.length; i++)
                ((ToolImage) pens.get(i)).setTint(colors[i]);
        } else if (value instanceof DeleteConfirmListener) {
            DeleteConfirmListener delete = (DeleteConfirmListener) value;
            Assets.projects.arts.remove(delete.entryKey);
            Assets.files.instapixFile(delete.entryKey).delete();
            delete.screen.refresh();
        }
    }
}

package app.task;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

import app.edit.PixelCanvas;
import app.edit.Storage;
import core.Assets;

/**
 * The editor's undo history. Step n of the drawing is saved as task-n.png; currentIndex is the
 * step shown and maxIndex the last step that can be redone.
 */
public final class PenStyle {
    public PixelCanvas canvas;
    public int currentIndex;
    public int maxIndex;

    /**
     * Records the canvas as a new step after the current one. Steps that were undone are dropped,
     * so the new step becomes the last.
     */
    public void commit() {
        currentIndex += 1;
        maxIndex = currentIndex;
        Pixmap pixmap = canvas.capturePixmap();
        PixmapIO.writePNG(Storage.taskFile(currentIndex), pixmap);
        pixmap.dispose();
        Assets.prefs.saveTask(this);
    }
}

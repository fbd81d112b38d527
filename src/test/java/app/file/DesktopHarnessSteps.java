package app.file;

import static app.DesktopHarness.*;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.draw.EditorScreen;

/** Steps the File menu tests share. */
final class DesktopHarnessSteps {
    /** Starts in finger mode and draws one stroke, so the artwork has a saved step. */
    static EditorScreen editorWithAStroke() {
        EditorScreen editor = startEditor(false);
        stroke(editor);
        return editor;
    }

    static void stroke(EditorScreen editor) {
        Actor canvas = call(() -> editor.canvasImage);
        drag(canvas, new float[][]{cell(3, 3), cell(4, 3)});
    }
}

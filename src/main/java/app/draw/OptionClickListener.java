/*
 * Handles option buttons on the gallery and palette screens, with action choosing the case. 0
 * loads a gallery artwork into the editor as task 1, 1 deletes a palette and its file, 2 marks a
 * palette as active, and any other value stores the pen choice and the mouse option. The type of
 * data depends on the action: a String key for 0 and 1, a Table for 2, and a CheckBox otherwise.
 * owner must be the matching screen type, or the casts fail.
 */
package app.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import core.Assets;
import app.edit.ScreenGame;
import app.gallery.Artwork;
import callback.DeferredAction;

public final class OptionClickListener extends ClickListener {
    public final StageScreen owner;
	public final Object data;
    public final int action;

    public OptionClickListener(final StageScreen owner, final Object data, final int action) {
    	super();
        this.action = action;
    	this.owner = owner;
    	this.data = data;
    }

    @Override
    public void clicked(final InputEvent ev, final float x, final float y) {
		switch (action) {
			case 0: {
                // load the chosen artwork into the editor
                final var ctx = ((GalleryScreen) owner).selected;
                // With no selected context nothing is loaded, but the screen is still popped.
                if (ctx != null) {
                    final var editor = ((ToolClickListener) ctx.owner).panel;
                    // The current project is synced with the current history index and
                    // EditorScreen.renameCurrentTask() runs before the history indices are set to
                    // 1 below.
                    Assets.projects.syncCurrent(editor.taskState.currentIndex);
                    EditorScreen.renameCurrentTask();

                    final var key = (String) data;
                    final var art = (Artwork) Assets.projects.arts.get(key);
                    // The entry is removed under its old key because it is added again below under
                    // the task file name.
                    Assets.projects.arts.remove(key);
                    final var history = editor.taskState;
                    // The history is reset to a single entry, and saveTask stores these reset
                    // indices before the file is copied.
                    history.currentIndex = 1;
                    history.maxIndex =  1;

                    // copy the pix file artwork to task file
                    final var dst = Assets.files.taskFile(1);
                    Assets.prefs.saveTask(history);
                    final var src = Assets.files.instapixFile(key);
                    src.copyTo(dst);
                    // Copying and then deleting moves the pix file into the task-1 slot.
                    src.delete();
                    Gdx.app.log("edit",
                            "load:" + src.name() + "->" + dst.name());

                    art.fileName = dst.name();
                    // Re-keyed under the task file name, then fetched back so current points at
                    // the stored entry.
                    Assets.projects.arts.put(art.fileName, art);
			    	Assets.projects.current = (Artwork) Assets.projects.arts.get(art.fileName);
                    editor.createCanvas(32, 32, true);
                }
				ScreenGame.popScreen();
				break;
			}
			case 1: {
                // delete a palette and its file
                final var name = (String) data;
                // The key is removed and the key list is saved before the file is deleted and the
                // list screen is reloaded.
                Assets.prefs.paletteKeys.remove(name);
                Assets.prefs.savePalettes();
                Assets.files.instapixFile(name).delete();
                ((PaletteListScreen) owner).reloadPalettes();
                break;
			}
			case 2: {
                // make the clicked palette the active one
                final Actor table = (Table) data;
                final var screen = (PaletteListScreen) owner;
                // A DeferredAction with code 18 runs on the clicked row after 0.35 seconds, while
                // the active name is written right away.
                table.addAction(Actions.delay(0.35f, Actions.run(new DeferredAction(screen, table, 18, false))));
                final var settings = Assets.prefs;
                final var name = table.getName();
                final var prefs = settings.preferences;
                // The row's actor name is stored, and the key must be spelled exactly as it is
                // here wherever it is read.
                prefs.putString("ACTIVE_PALLETE", name);
                prefs.flush();
                break;
			}
			default: {
                // store the pen choice and the mouse option
                final var screen = (PaletteDetailScreen) owner;
                final int checkedIndex = screen.buttonGroup.getCheckedIndex();
                final var prefs = Assets.prefs.preferences;
                prefs.putInteger("PEN_ID", checkedIndex);
                prefs.flush();
                final var tools = (ToolClickListener) screen.penSet.delegate;
                // Reading PEN_ID back returns the index just stored, so brushSize equals the
                // checked button's index.
                final int penId = Assets.prefs.preferences.getInteger("PEN_ID", 0);
                final var editor = tools.panel;
                editor.brushSize = penId;
                // The cursor image is refreshed after brushSize changes so it shows the new pen.
                editor.cursor.update(EditorScreen.penImage());
                final boolean checked = ((CheckBox) data).isChecked();
                final var settings = Assets.prefs;
                // Preferences and the editor's cursor mode change only when the box differs
                // from the stored flag.
                if (checked != settings.mouseOn) {
                    settings.mouseOn = checked;
                    final var settingsPrefs = settings.preferences;
                    settingsPrefs.putBoolean("mouseOn", checked);
                    settingsPrefs.flush();
                    EditorScreen.setCursorMode(((ToolClickListener) screen.penSet.delegate).panel, checked);
                }
				// The screen closes whether or not the mouse option changed.
				ScreenGame.popScreen();
				break;
			}
		}
    }
}

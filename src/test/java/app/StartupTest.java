/*
 * Runs a first launch and a second launch of the desktop app, checking the screen stack, the
 * canvas size, the stored playtime counter and the saved gallery file. The first start must show
 * the pen tutorial and then the Drawing Mode dialog. A title set before game().pause() must then
 * show up in gallery.json and come back after restart().
 */
package app;

import static app.DesktopHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import app.draw.EditorScreen;
import app.draw.PenTutorialScreen;
import app.edit.ScreenGame;
import core.Assets;

public class StartupTest {
    @Test
    public void firstLaunchShowsTutorialAndModeDialogAndTheNextStartReadsWhatPauseWrote() {
        start();
        assertTrue(call(() -> game().getScreen() instanceof PenTutorialScreen));
        // The editor sits under the tutorial on ScreenGame.screenStack, so it is peeked rather
        // than read from getScreen(). After skip, that same instance must become the screen.
        EditorScreen editor = call(() -> (EditorScreen) ScreenGame.screenStack.peek());
        assertEquals(32, (int) call(() -> editor.canvas.width));
        assertEquals(32, (int) call(() -> editor.canvas.height));
        assertEquals(1, (int) call(() -> Assets.prefs.preferences.getInteger("playtime")));

        tap(button("skip"));
        assertSame(editor, call(() -> game().getScreen()));
        assertNotNull(label("Drawing Mode Setting"));
        tap(button("OK"));
        assertNull(label("Drawing Mode Setting"));

        // one stroke, so the artwork has a step to be saved under
        Actor canvas = call(() -> editor.canvasImage);
        tapAt(canvas, canvas.getWidth() / 4, canvas.getHeight() / 4);
        run(() -> Assets.projects.getCurrent().title = "kept");
        run(() -> game().pause());
        assertTrue(call(() -> Gdx.files.local("instapix/gallery.json").readString()).contains("kept"));

        // On the second start the stack must be empty, the mode dialog must stay closed and
        // playtime must rise from 1 to 2.
        restart();
        assertTrue(call(() -> game().getScreen() instanceof EditorScreen));
        assertTrue(call(ScreenGame.screenStack::isEmpty));
        assertNull(label("Drawing Mode Setting"));
        assertEquals("kept", call(() -> Assets.projects.getCurrent().title));
        assertEquals(2, (int) call(() -> Assets.prefs.preferences.getInteger("playtime")));
    }
}

package app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Stream;

import app.draw.EditorScreen;
import app.draw.StageScreen;
import app.edit.EditScreen;
import app.edit.ScreenGame;
import core.Assets;

/**
 * Runs the real EditScreen in an LWJGL3 window (under Xvfb on CI), once per test JVM, in a working
 * folder and user home of its own that start empty. Steps run on the render thread; touches go to
 * the current screen's input processor, the way a user's touches do.
 */
public final class DesktopHarness implements ApplicationListener {
    public static final File HOME = new File("home").getAbsoluteFile();
    private static DesktopHarness host;
    private static final CountDownLatch created = new CountDownLatch(1);
    public EditScreen game;
    /** The purchase manager handed to the game before create(), as AndroidLauncher hands it. */
    public static PurchaseManagerGoogleBilling billing;

    /** Starts the editor once, on a first launch: no preferences and no files. */
    public static synchronized void start() {
        if (host != null)
            return;
        wipe(new File("instapix"));
        wipe(HOME);
        System.setProperty("user.home", HOME.getPath());
        host = new DesktopHarness();
        Thread thread = new Thread(() -> {
            Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
            config.setWindowedMode(600, 800);
            config.setIdleFPS(60);
            new Lwjgl3Application(host, config);
        }, "render");
        thread.setDaemon(true);
        thread.start();
        try {
            if (!created.await(60, TimeUnit.SECONDS))
                throw new IllegalStateException("the editor did not start");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        frames(5);
    }

    /**
     * Starts the editor and goes through the first launch as a user does: skips the tutorial and
     * answers the drawing-mode dialog.
     */
    public static EditorScreen startEditor(boolean mouseOn) {
        if (host != null)
            return editor();
        start();
        tap(button("skip"));
        if (!mouseOn)
            tap(find(a -> a instanceof CheckBox && ((CheckBox) a).getText().toString().equals("Mouse Off")));
        tap(button("OK"));
        waitSeconds(0.7f);
        return editor();
    }

    public static EditorScreen editor() {
        return call(() -> (EditorScreen) game().getScreen());
    }

    /** The canvas pixel at a column and a row counted from the top, as RGBA8888. */
    public static int pixel(int column, int row) {
        return call(() -> {
            Pixmap pixmap = editor().canvas.capturePixmap();
            int value = pixmap.getPixel(column, row);
            pixmap.dispose();
            return value;
        });
    }

    /** The middle of a canvas pixel, in the canvas image's own coordinates. */
    public static float[] cell(int column, int row) {
        return call(() -> {
            EditorScreen editor = editor();
            float w = editor.canvasImage.getWidth() / editor.canvas.width;
            float h = editor.canvasImage.getHeight() / editor.canvas.height;
            return new float[]{(column + 0.5f) * w, (editor.canvas.height - row - 0.5f) * h};
        });
    }

    /** Opens the File panel, once a panel still sliding away has gone. */
    public static void openFilePanel() {
        waitSeconds(0.4f);
        tap(styled("menu"));
        waitSeconds(1.1f);
    }

    /** Opens the File panel, taps a row by its text and lets the panel slide away. */
    public static void fileRow(String text) {
        openFilePanel();
        tap(label(text));
        waitSeconds(0.4f);
    }

    /** Stops the editor the way the app is left (pause, dispose) and starts it again. */
    public static void restart() {
        run(() -> {
            host.game.pause();
            host.game.dispose();
            ScreenGame.screenStack.clear();
            host.create();
        });
        frames(5);
    }

    public static EditScreen game() {
        return host.game;
    }

    @Override
    public void create() {
        game = new EditScreen();
        game.purchaseManager = billing;
        game.create();
        game.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        created.countDown();
    }

    @Override
    public void render() {
        game.render();
    }

    @Override
    public void resize(int width, int height) {
        game.resize(width, height);
    }

    @Override
    public void pause() {
        game.pause();
    }

    @Override
    public void resume() {
        game.resume();
    }

    @Override
    public void dispose() {
    }

    public static <T> T call(Callable<T> step) {
        if (Thread.currentThread().getName().equals("render")) {
            try {
                return step.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result.set(step.call());
            } catch (Throwable e) {
                error.set(e);
            } finally {
                done.countDown();
            }
        });
        try {
            if (!done.await(30, TimeUnit.SECONDS))
                throw new IllegalStateException("the render thread did not answer");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error.get() != null)
            throw new AssertionError("step failed on the render thread", error.get());
        return result.get();
    }

    public static void run(Runnable step) {
        call(() -> {
            step.run();
            return null;
        });
    }

    /** Lets the given number of frames render. */
    public static void frames(int count) {
        for (int i = 0; i < count; i++)
            run(() -> { });
    }

    /** Lets time pass for the stage's actions and delays. */
    public static void waitSeconds(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end)
            frames(1);
    }

    public static Stage stage() {
        return call(() -> ((StageScreen) game().getScreen()).stage);
    }

    /** The first actor of the current stage that passes the test, or null. */
    public static Actor find(Predicate<Actor> test) {
        return call(() -> find(stage().getRoot(), test));
    }

    private static Actor find(Actor actor, Predicate<Actor> test) {
        if (actor.isVisible() && test.test(actor))
            return actor;
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = find(child, test);
                if (found != null)
                    return found;
            }
        return null;
    }

    public static TextButton button(String text) {
        return (TextButton) find(a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(text));
    }

    /** The button drawn with the skin's button style of that name. */
    public static Button styled(String style) {
        return (Button) find(a -> a instanceof Button && ((Button) a).getStyle() == Assets.skin.get(style, Button.ButtonStyle.class));
    }

    public static Label label(String text) {
        return (Label) find(a -> a instanceof Label && ((Label) a).getText().toString().equals(text));
    }

    /** Where a point of the actor is on the screen. */
    public static Vector2 screenPoint(Actor actor, float x, float y) {
        return call(() -> actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y))));
    }

    /** A tap in the middle of the actor. */
    public static void tap(Actor actor) {
        tapAt(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    public static void tapAt(Actor actor, float x, float y) {
        Vector2 p = screenPoint(actor, x, y);
        run(() -> input().touchDown((int) p.x, (int) p.y, 0, 0));
        run(() -> input().touchUp((int) p.x, (int) p.y, 0, 0));
        frames(2);
    }

    /**
     * Drags one finger over the actor's local points, in steps, then lifts it. The points are
     * taken where the actor is when the drag starts, so an actor that follows the finger does not
     * move them.
     */
    public static void drag(Actor actor, float[][] points) {
        Vector2[] screen = new Vector2[points.length];
        for (int i = 0; i < points.length; i++)
            screen[i] = screenPoint(actor, points[i][0], points[i][1]);
        run(() -> input().touchDown((int) screen[0].x, (int) screen[0].y, 0, 0));
        for (int i = 1; i < screen.length; i++) {
            Vector2 p = screen[i];
            run(() -> input().touchDragged((int) p.x, (int) p.y, 0));
        }
        Vector2 end = screen[screen.length - 1];
        run(() -> input().touchUp((int) end.x, (int) end.y, 0, 0));
        frames(2);
    }

    /** Two fingers on the middle of the actor, moved apart from one distance to another. */
    public static void pinch(Actor actor, float from, float to) {
        Vector2 c = screenPoint(actor, actor.getWidth() / 2, actor.getHeight() / 2);
        run(() -> input().touchDown((int) (c.x - from / 2), (int) c.y, 0, 0));
        run(() -> input().touchDown((int) (c.x + from / 2), (int) c.y, 1, 0));
        for (int i = 1; i <= 10; i++) {
            float d = from + (to - from) * i / 10;
            run(() -> input().touchDragged((int) (c.x + d / 2), (int) c.y, 1));
            run(() -> input().touchDragged((int) (c.x - d / 2), (int) c.y, 0));
        }
        run(() -> input().touchUp((int) (c.x + to / 2), (int) c.y, 1, 0));
        run(() -> input().touchUp((int) (c.x - to / 2), (int) c.y, 0, 0));
        frames(2);
    }

    public static InputProcessor input() {
        return Gdx.input.getInputProcessor();
    }

    private static void wipe(File dir) {
        if (!dir.exists())
            return;
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

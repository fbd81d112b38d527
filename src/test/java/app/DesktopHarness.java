package app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

import app.draw.StageScreen;
import app.edit.EditScreen;
import app.edit.ScreenGame;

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
        Stage stage = stage();
        return call(() -> find(stage.getRoot(), test));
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

    /** Drags one finger over the actor's local points, in steps, then lifts it. */
    public static void drag(Actor actor, float[][] points) {
        Vector2 first = screenPoint(actor, points[0][0], points[0][1]);
        run(() -> input().touchDown((int) first.x, (int) first.y, 0, 0));
        Vector2 last = first;
        for (int i = 1; i < points.length; i++) {
            Vector2 p = screenPoint(actor, points[i][0], points[i][1]);
            run(() -> input().touchDragged((int) p.x, (int) p.y, 0));
            last = p;
        }
        Vector2 end = last;
        run(() -> input().touchUp((int) end.x, (int) end.y, 0, 0));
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

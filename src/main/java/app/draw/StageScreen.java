/*
 * Shows one scene2d stage as a libGDX screen: show hands it the input, each frame clears to black
 * and then acts and draws it, resize refits the stretched viewport, and dispose frees it.
 */
package app.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A screen that shows one stage, laid out in a virtual width and height that is stretched over
 * the window.
 */
public class StageScreen implements Screen {
    public final Stage stage;

    public StageScreen(int width, int height) {
        this.stage = new Stage(new StretchViewport(width, height));
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(Color.BLACK);
        // Acting before drawing lets each frame show the result of this frame's actions and input.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so the virtual area keeps filling the window after a
        // resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}

/*
 * Keeps an off-screen RGBA drawing surface of fixed size, backed by a frame buffer whose texture
 * is exposed as a region for display. Brush strokes, whole-image loads and clears all bind the
 * frame buffer, draw into it and unbind it. Pixel reads go through the same binding, so every
 * operation touches the canvas rather than the screen. The stage supplies the camera that maps
 * canvas units to the buffer.
 */
package app.edit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.GLFrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import util.DebugFormat;

public final class PixelCanvas implements Disposable {
    public final FrameBuffer frameBuffer;
    public final int width;
    public final int height;
    public final Stage stage;
    public final ShapeRenderer shapeRenderer = new ShapeRenderer();
    public final TextureRegion textureRegion;

    public PixelCanvas(int width, int height) {
        this.frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, width, height, false);
        this.width = width;
        this.height = height;
        // A stretch viewport with world size equal to the buffer size makes one world unit one
        // canvas pixel.
        this.stage = new Stage(new ScalingViewport(Scaling.stretch, width, height));
        // The projection is taken once here, so brush coordinates are in the stage camera's units
        // from then on.
        this.shapeRenderer.setProjectionMatrix(this.stage.getCamera().combined);
        // Starts fully transparent, so the buffer holds no leftover contents.
        this.clear(Color.CLEAR);
        Texture texture = this.frameBuffer.getColorBufferTexture();
        // Nearest filtering keeps each canvas pixel a hard-edged block when the texture is drawn
        // scaled up.
        Texture.TextureFilter filter = Texture.TextureFilter.Nearest;
        texture.setFilter(filter, filter);
        this.textureRegion = new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
        this.frameBuffer.getColorBufferTexture().setFilter(filter, filter);
        Gdx.app.log("canvas", DebugFormat.sizeMessage(width, height, "construct size:", " height="));
    }

    /**
     * Also leaves the given colour as the GL clear colour, which the plain glClear in drawFile
     * then reuses.
     */
    public final void clear(Color clearColor) {
        FrameBuffer fbo = this.frameBuffer;
        fbo.begin();
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        fbo.end();
    }

    /**
     * Sizes 0, 1, 2, 4 and 6 fill squares of 1, 2, 3, 4 and 5 pixels from (x, y). Sizes 3, 5 and 7
     * overlay a tall rect and a wide rect, offset by one, to make rounded shapes. For example,
     * size 3 gives a 3×3 plus sign, since the 1×3 at x+1 crosses the 3×1 at y+1. Any other size
     * draws nothing.
     */
    public final void drawBrush(int x, int y, Color color, int size) {
        FrameBuffer fbo = this.frameBuffer;
        fbo.begin();
        Stage stage = this.stage;
        // The stage is acted and drawn into the bound buffer before the brush, so its actors land
        // on the canvas too.
        stage.act();
        stage.draw();
        ShapeRenderer renderer = this.shapeRenderer;
        renderer.setColor(color);
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        switch (size) {
            case 0:
                renderer.rect((float)x, (float)y, 1.0F, 1.0F);
                break;
            case 1:
                renderer.rect((float)x, (float)y, 2.0F, 2.0F);
                break;
            case 2:
                renderer.rect((float)x, (float)y, 3.0F, 3.0F);
                break;
            case 3:
                renderer.rect((float)(x + 1), (float)y, 1.0F, 3.0F);
                renderer.rect((float)x, (float)(y + 1), 3.0F, 1.0F);
                break;
            case 4:
                renderer.rect((float)x, (float)y, 4.0F, 4.0F);
                break;
            case 5:
                renderer.rect((float)(x + 1), (float)y, 2.0F, 4.0F);
                renderer.rect((float)x, (float)(y + 1), 4.0F, 2.0F);
                break;
            case 6:
                renderer.rect((float)x, (float)y, 5.0F, 5.0F);
                break;
            case 7:
                renderer.rect((float)(x + 1), (float)y, 3.0F, 5.0F);
                renderer.rect((float)x, (float)(y + 1), 5.0F, 3.0F);
        }

        renderer.end();
        fbo.end();
    }

    /**
     * Reading while the buffer is bound copies the canvas pixels, not the screen. The returned
     * Pixmap is new, and the caller is responsible for disposing it.
     */
    public final Pixmap capturePixmap() {
        GLFrameBuffer fbo = this.frameBuffer;
        fbo.begin();
        Pixmap capture = ScreenUtils.getFrameBufferPixmap(0, 0, this.width, this.height);
        fbo.end();
        return capture;
    }

    public final void drawFile(FileHandle fileHandle) {
        Gdx.app.log("load", "handle=" + fileHandle.path());
        Pixmap pixmap = new Pixmap(fileHandle);
        FrameBuffer fbo = this.frameBuffer;
        fbo.begin();
        // Wipes the canvas with whatever clear colour GL currently holds before the image replaces
        // it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Stage stage = this.stage;
        stage.act();
        stage.draw();
        Batch batch = stage.getBatch();
        batch.begin();

        Gdx.app.log("load", "stage size:" + stage.getWidth() + " height=" + stage.getHeight());
        Gdx.app.log("load", DebugFormat.sizeMessage(fbo.getWidth(), fbo.getHeight(), "fbo size:", " height="));
        Gdx.app.log("load", "canvas size:" + width + " height=" + height);

        // Uploads the pixmap's pixels straight into the colour texture at its origin, overwriting
        // texels rather than blending.
        this.frameBuffer.getColorBufferTexture().draw(pixmap, 0, 0);
        batch.end();
        fbo.end();
        // The pixels are already in the texture, so the decoded pixmap can be released.
        pixmap.dispose();
    }

    @Override
    public final void dispose() {
        this.frameBuffer.dispose();
        this.stage.dispose();
        this.shapeRenderer.dispose();
    }
}

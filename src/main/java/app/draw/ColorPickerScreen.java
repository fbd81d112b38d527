package app.draw;

import util.ColorUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import callback.ColorTarget;

/**
 * Color picker with a hue ring around a saturation-value square, plus three channel bars. All
 * positions are stage coordinates.
 */
public final class ColorPickerScreen extends StageScreen {
    public ShapeRenderer renderer;
    public Color[] hueColors;
    public Color[] squareCorners;
    public TextField hexField;
    public Image preview;
    public int handleRadius;
    public ColorTarget listener;

    // Selected color in HSV.
    public int hue;
    public int saturation;
    public int value;

    // Precalculated positions of the picker and components.
    public int centerX;
    public int centerY;
    public int innerRadius;
    public int outerRadius;
    public int squareHalfSize;
    public int hueRadius;

    // Currently selected color.
    public Color color;

    public Table controls;
    public Table rgbLabels;

    public TextureRegion handleTexture;

    public Vector2 touchPoint;

    public ColorPickerScreen(int width, int height) {
        super(width, height);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        ShapeRenderer.ShapeType shapeType = ShapeRenderer.ShapeType.Filled;
        renderer.begin(shapeType);
        // Palette hue ring.
        int angle = 0;
        // One arc per degree. Each arc sweeps 1.02 degrees, so neighbors overlap slightly instead
        // of leaving seams.
        while (angle < 360) {
            renderer.setColor(hueColors[angle]);
            renderer.arc(centerX, centerY, outerRadius, angle * 360.0f / 360.0f, 1.02f);
            angle++;
        }
        // This black disk turns the filled arcs into a ring, so it must be drawn after them.
        renderer.setColor(Color.BLACK);
        int innerDiameter = innerRadius * 2;
        renderer.ellipse(centerX - innerRadius, centerY - innerRadius, innerDiameter, innerDiameter);
        // Saturation-value square.
        renderer.setColor(Color.BLACK);
        int halfSize = this.squareHalfSize;
        int squareX = centerX - halfSize;
        int squareY = centerY - halfSize;
        int dimension = halfSize * 2;
        // ShapeRenderer takes corner colors from bottom-left counterclockwise, so saturation runs
        // along X and value along Y.
        renderer.rect(squareX, squareY, dimension, dimension, this.squareCorners[0], this.squareCorners[1], this.squareCorners[2], this.squareCorners[3]);
        // Channel bars.
        drawChannelBar(2, Color.RED);
        drawChannelBar(1, Color.GREEN);
        drawChannelBar(0, Color.BLUE);
        // The filled pass must end before the handle pass begins, because ShapeRenderer and the
        // batch cannot be active together.
        renderer.end();

        // Handles on the pallete, square, and bar indicating selected location.
        int radius = this.hueRadius;
        int pickHueX = (int) ((MathUtils.cosDeg(this.hue) * radius) + this.centerX);
        int pickHueY = (int) ((MathUtils.sinDeg(this.hue) * radius) + this.centerY);
        int pickSatX = (int) (((this.saturation / 255.0f) * dimension) + squareX);
        int pickBriY = (int) (((this.value / 255.0f) * dimension) + squareY);
        final TextureRegion handleTexture = this.handleTexture;
        // This begin must match the branch drawHandle takes: outlines when there is no handle
        // texture, texture draws otherwise.
        if (handleTexture == null) {
            this.renderer.begin(ShapeRenderer.ShapeType.Line);
        }else{
            this.stage.getBatch().begin();
        }
        drawHandle(pickHueX, pickHueY, this.handleRadius);
        drawHandle(pickSatX, pickBriY, this.handleRadius);
        // These values are used as X. A channel of 0 gives 83, the bar's left edge, and 1 gives
        // 236, its right edge (192 * 0.8 = 153.6).
        int pickRedX = (int) (((this.color.r * 192.0f) * 0.8f) + 83);
        int pickGreenX = (int) (((this.color.g * 192.0f) * 0.8f) + 83);
        int pickBlueX = (int) (((this.color.b * 192.0f) * 0.8f) + 83);
        // The Y values 175, 105 and 35 are the vertical centers of the 56 px bars.
        drawHandle(pickRedX, 175, 16);
        drawHandle(pickGreenX, 105, 16);
        drawHandle(pickBlueX, 35, 16);
        if (handleTexture == null) {
            this.renderer.end();
        }else{
            this.stage.getBatch().end();
        }

    }

    @Override
    public void dispose() {
        // The renderer belongs to this screen and is released here.
        this.renderer.dispose();
        super.dispose();
    }

    @Override
    public void show() {
        // The picker adapter goes first, so touches it handles never reach the stage. Unhandled
        // touches fall through to the buttons and the hex field.
        InputProcessor inputProcessor = new PickerInputAdapter(this);
        InputProcessor[] inputProcessorArr = new InputProcessor[]{inputProcessor, this.stage};
        Gdx.input.setInputProcessor(new InputMultiplexer(inputProcessorArr));
    }

    /**
     * Update the `color` field to have the assigned color to the r, g, and b channels.
     * Then update the preview and the hex field.
     *
     * @param r The red channel intensity, 0 to 1.
     * @param g The green channel intensity, 0 to 1.
     * @param b The blue channel intensity, 0 to 1.
     */
    public void setColorRgb(float r, float g, float b) {
        // Mutates the shared color object in place, with alpha kept at 1.
        this.color.set(r, g, b, 1.0f);
        this.preview.setColor(this.color);
        // Color.toString gives RRGGBBAA hex, and the first six characters drop alpha.
        this.hexField.setText(this.color.toString().substring(0, 6));
    }

    /**
     * Set the `color` field of this class using hue, saturation and value.
     * Then update the preview.
     */
    public void updatePreview() {
        // The touch paths of handleTouch keep hue in 0 to 359 and saturation and value in 0 to
        // 255.
        this.color = ColorUtils.fromHsv(this.hue, this.saturation, this.value);
        this.preview.setColor(this.color);
        this.hexField.setText(this.color.toString().substring(0, 6));
    }


    /**
     * Draw a handle for the given item.
     *
     * @param centerX The X coordinate of the handle to draw.
     * @param centerY The Y coordinate of the handle to draw.
     * @param radius The radius of the handle.
     */
    public void drawHandle(int centerX, int centerY, int radius) {
        if (this.handleTexture == null) {
            this.renderer.setColor(Color.BLACK);
            this.renderer.circle(centerX, centerY, radius);
            this.renderer.setColor(Color.WHITE);
            // A white outline one pixel outside the black one lets the handle show against both
            // dark and light colors.
            this.renderer.circle(centerX, centerY, radius + 1);
            return;
        }
        int size2 = radius * 2;
        // The texture is scaled to a square of side 2 * radius, centered on the point.
        this.stage.getBatch().draw(this.handleTexture, centerX - radius, centerY - radius, size2, size2);
    }

    /**
     * Draw a horizontal bar for one color channel.
     *
     * @param index The color channel's index.
     * @param color The color to use in the right side of a bar.
     */
    public void drawChannelBar(int index, Color color) {
        int startHeight = 7;
        float multiplier = index * 70;
        int top = startHeight + ((int) multiplier);
        this.renderer.rect(83, top, 153, 56, Color.WHITE, color, color, Color.WHITE);
    }

    /**
     * Update the color values of the corners of the saturation and value square
     * from the current hue.
     */
    public void updateCorners() {
        Gdx.app.log("square color", "hue=" + this.hue);
        Color hue = ColorUtils.fromHsv(this.hue, 255, 255);
        // Indices follow rect's corner order: 0 bottom-left, 1 bottom-right, 2 top-right, 3
        // top-left.
        this.squareCorners[2] = hue;
        this.squareCorners[1] = ColorUtils.fromHsv(this.hue, 255, 0);
        this.squareCorners[3] = ColorUtils.fromHsv(this.hue, 0, 255);
        this.squareCorners[0] = ColorUtils.fromHsv(this.hue, 0, 0);
    }

    /**
     * Handle a touch event. Adjust the picker's color.
     * @param screen The picker screen receiving the event.
     * @param x The X coordinate of the touch event.
     * @param y The Y coordinate of the touch event.
     * @return Whether the event was handled.
     */
    public static boolean handleTouch(ColorPickerScreen screen, int x,  int y) {
        // Reuses one vector per screen instead of allocating one per event, then converts it to
        // stage coordinates with y up.
        Vector2 vector = screen.touchPoint;
        vector.set(x, y);
        screen.stage.screenToStageCoordinates(vector);
        float appex = vector.x;
        float apy = vector.y;
        float acx = screen.centerX;
        float acy = screen.centerY;
        double hypot = Math.sqrt(((apy - acy) * (apy - acy)) + ((appex - acx) * (appex - acx)));
        float fFloatValue = (float) hypot;
        float innerRadius = screen.innerRadius;
        // Strictly between the radii, the angle picks the hue. atan2 gives -180 to 180 degrees, so
        // adding 360 and taking % 360 maps -90 to 270.
        if (innerRadius < fFloatValue && fFloatValue < screen.outerRadius) {
            float atan2 = MathUtils.atan2(vector.y - screen.centerY, vector.x - screen.centerX);
            float degreesPerRadian = MathUtils.radiansToDegrees * atan2;
            screen.hue = ((int) (degreesPerRadian + 360.0f)) % 360;
            screen.updateCorners();
            screen.updatePreview();
            return true;
        }

        float px = vector.x;
        float py = vector.y;
        float cx = screen.centerX;
        float cy = screen.centerY;
        double distHypot = Math.sqrt(((py - cy) * (py - cy)) + ((px - cx) * (px - cx)));
        float distance = (float) distHypot;

        float innerSaturation = screen.innerRadius;

        // Anything within 0.9 of the inner radius (162 px at radius 180) edits the square, even
        // outside it, which is why both axes are clamped.
        if (innerSaturation * 0.9f > distance) {
            float offsetX = vector.x - screen.centerX;
            int side = screen.squareHalfSize;
            // Maps the square's left edge to 0 and its right edge to 255. With a half size of 101,
            // an offset of 0 gives 127.
            float saturationScaled = (offsetX + side) / (side * 2) * 255.0f;
            float saturationClamped;
            if (saturationScaled < 0.0f) {
                saturationClamped = 0.0f;
            } else if (saturationScaled > 255.0f) {
                saturationClamped = 255.0f;
            } else {
                saturationClamped = saturationScaled;
            }
            screen.saturation = (int) saturationClamped;
            float valueScaled = (vector.y - screen.centerY + side) / (side * 2) * 255.0f;
            float valueClamped;
            if (valueScaled < 0.0f) {
                valueClamped = 0.0f;
            } else if (valueScaled > 255.0f) {
                valueClamped = 255.0f;
            } else {
                valueClamped = valueScaled;
            }
            screen.value = (int) valueClamped;
            screen.updatePreview();
            return true;
        }

        float localX = vector.x;
        float localY = vector.y;
        // Only the band right of the labels, left of the controls and below y 210 counts as
        // channel bars. Other touches pass on to the stage.
        if (!(localX >= 64.0f && localX <= 256.0f && localY >= 0.0f && localY <= 210.0f)) {
            return false;
        }
        // The bars span x 83 to 236, so x 159.5 gives 0.5.
        float channel = (localX - 83) / 153;
        float amount;
        if (channel < 0.0f) {
            amount = 0.0f;
        } else if (channel > 1.0f) {
            amount = 1.0f;
        } else {
            amount = channel;
        }
        // Rows are 70 px, counted from the bottom: 0 to 70 is blue (index 2), 70 to 140 is green,
        // and 140 to 210 is red (index 0). The % 3 folds y 210 back to blue. This numbering is the
        // reverse of drawChannelBar's.
        int index = 2 - ((int) (localY / 70.0f)) % 3;

        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    screen.setColorRgb(screen.color.r, screen.color.g, amount);
                }
            } else screen.setColorRgb(screen.color.r, amount, screen.color.b);
        } else {
            screen.setColorRgb(amount, screen.color.g, screen.color.b);
        }
        // setColorRgb already refreshed the preview and the hex text. Only HSV and the square's
        // corners are brought back in sync here.
        int[] positions = ColorUtils.toHsv(screen.color);
        screen.hue = positions[0];
        screen.saturation = positions[1];
        screen.value = positions[2];
        screen.updateCorners();
        return true;
    }
}

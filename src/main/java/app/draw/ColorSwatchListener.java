/*
 * Opens a color picker for one palette slot. Clicking the swatch builds a ColorPickerScreen, fills
 * in its geometry, hue table, corner colors and widgets, and pushes it onto the screen stack. The
 * ColorTarget built from this listener is stored as the picker's listener, and the Ok and Cancel
 * buttons get ColorApplyListeners with codes 0 and 1. All positions are in the coordinates of the
 * 512 by 768 stage.
 */
package app.draw;

import util.ColorUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import callback.ColorTarget;
import core.Assets;
import app.edit.ScreenGame;

public final class ColorSwatchListener extends ClickListener {
    public final Image swatch;
    public final int index;
    public final PaletteEditorScreen owner;

    public ColorSwatchListener(final PaletteEditorScreen owner, final Image swatch, final int index) {
        this.owner = owner;
        this.swatch = swatch;
        this.index = index;
    }

    @Override
    public void clicked(final InputEvent inputEvent, final float x, final float y) {
        final TextureRegion region = Assets.skin.getRegion("hsvcircle");
        final ColorTarget listener = new ColorTarget(this);
        final ColorPickerScreen colorPickerScreen = new ColorPickerScreen(512, 768);
        final Stage stage = colorPickerScreen.stage;

        final ShapeRenderer shapeRenderer = new ShapeRenderer();
        colorPickerScreen.renderer = shapeRenderer;
        // The hue ring spans radii 180 to 256 around (256, 512), so it touches both side edges of
        // the 512 px wide stage.
        final int innerRadius = 180;
        colorPickerScreen.innerRadius = innerRadius;
        final int outerRadius = 256;
        colorPickerScreen.outerRadius = outerRadius;
        // Hue handles run on radius 218, midway through the ring.
        colorPickerScreen.hueRadius = (int) (436 / 2.0f);
        // This is half the side of the square inscribed in the inner disc, shrunk by 0.8: 180 *
        // sqrt 2 / 2 = 127.28, times 0.8 = 101.8, cast to 101.
        colorPickerScreen.squareHalfSize = (int) (((Math.sqrt(2.0) * innerRadius) / 2.0) * 0.8f);
        colorPickerScreen.hueColors = new Color[360];
        colorPickerScreen.color = new Color();
        colorPickerScreen.centerX = outerRadius;
        final int pickActualSize = 512;
        colorPickerScreen.centerY = pickActualSize;
        final int handleSize = 38;
        // 38 * 0.6 = 22.8, cast to a 22 px handle radius.
        colorPickerScreen.handleRadius = (int) (handleSize * 0.6f);
        colorPickerScreen.rgbLabels = new Table();
        colorPickerScreen.controls = new Table();
        colorPickerScreen.touchPoint = new Vector2();
        // This array must be allocated before updateCorners fills it below.
        colorPickerScreen.squareCorners = new Color[4];
        colorPickerScreen.handleTexture = region;
        colorPickerScreen.listener = listener;
        // The renderer shares the stage camera's projection, so shapes are drawn in the same
        // coordinates that handleTouch converts touches into.
        shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
        // One full-saturation, full-value color per degree, indexed by the angles 0 to 359 that
        // the render loop draws.
        for (int i = 0; i < 360; ++i) {
            colorPickerScreen.hueColors[i] = ColorUtils.fromHsv(i, 255, 255);
        }
        // hue still has its default of 0 here, which matches the value set on the next line.
        colorPickerScreen.updateCorners();
        colorPickerScreen.hue = 0;
        colorPickerScreen.saturation = 255;
        colorPickerScreen.value = 255;
        stage.addListener(new MenuButtonListener(2));
        colorPickerScreen.preview = new Image(Assets.skin.getRegion("white"));
        colorPickerScreen.hexField = new TextField("", Assets.skin);
        colorPickerScreen.hexField.setTextFieldFilter(new HexCharFilter());
        colorPickerScreen.hexField.setTextFieldListener(new ColorHexListener(colorPickerScreen));
        new Table();
        final Button button = new TextButton("Ok", Assets.skin);
        final Button button2 = new TextButton("Cancel", Assets.skin);
        final Table table4 = new Table();
        table4.add(colorPickerScreen.preview).expand().fill().pad(5.0f);
        final Image imagergb = new Image(Assets.skin.getRegion("white"));
        imagergb.setColor(Color.GRAY);
        final Actor[] actors = {imagergb, table4};
        // The preview is padded 5 px and stacked on a gray image, which leaves a gray border
        // around it.
        colorPickerScreen.controls.stack(actors).size(95.0f, 35.0f).pad(9.0f);
        colorPickerScreen.controls.add(colorPickerScreen.hexField).size(95.0f, 35.0f).pad(9.0f).row();
        colorPickerScreen.controls.add(button).size(95.0f, 35.0f).pad(9.0f);
        colorPickerScreen.controls.add(button2).size(95.0f, 35.0f).pad(9.0f);
        button.addListener(new ColorApplyListener(colorPickerScreen, 0));
        button2.addListener(new ColorApplyListener(colorPickerScreen, 1));
        // Controls occupy the lower-right 256 by 210 area, below the ring's lowest point at y 256.
        // Two columns of 113 px cells (95 plus 9 padding on each side) fit its width.
        colorPickerScreen.controls.setBounds(outerRadius, 0.0f, 256.0f, 210.0f);
        stage.addActor(colorPickerScreen.controls);
        final Label label3 = new Label("R", Assets.skin);
        final Label label2 = new Label("G", Assets.skin);
        final Label label = new Label("B", Assets.skin);
        label3.setAlignment(Align.center);
        label2.setAlignment(Align.center);
        label.setAlignment(Align.center);
        // Three 70 px rows, R, G and B from top to bottom, lined up with the bars.
        colorPickerScreen.rgbLabels.add(label3).size(64.0f, 70.0f).row();
        colorPickerScreen.rgbLabels.add(label2).size(64.0f, 70.0f).row();
        colorPickerScreen.rgbLabels.add(label).size(64.0f, 70.0f).row();
        // Labels fill the lower-left 64 px column, to the left of the bars that start at x 83.
        colorPickerScreen.rgbLabels.setBounds(0.0f, 0.0f, 64.0f, 210.0f);
        stage.addActor(colorPickerScreen.rgbLabels);
        // Runs last, once preview and hexField exist, to set color from the initial hue,
        // saturation and value and show it.
        colorPickerScreen.updatePreview();
        ScreenGame.pushScreen(colorPickerScreen);
    }
}

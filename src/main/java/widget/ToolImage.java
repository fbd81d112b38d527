package widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import core.Assets;

/**
 * A tool drawn from two skin regions: a back part tinted with the tool's colour and an outline
 * over it. The editor's cursor also shows the pen size (penImage) and, in eraser mode, the eraser.
 */
public class ToolImage extends Group {
    public Color color = Color.BLACK;
    public final Image backImage;
    public final Image pointerImage;
    public final Image penImage = new Image();
    public Image eraserImage;

    public ToolImage(String outline, String back, float width, float height) {
        setSize(width, height);
        backImage = new Image(Assets.skin.getDrawable(back));
        backImage.setFillParent(true);
        addActor(backImage);
        pointerImage = new Image(Assets.skin.getDrawable(outline));
        pointerImage.setFillParent(true);
        addActor(pointerImage);
        penImage.setBounds(width / 2, height / 2, width / 2, height / 2);
        addActor(penImage);
        setTint(color);
    }

    public void setTint(Color tint) {
        color = tint;
        backImage.setColor(tint);
    }

    /** Shows the given pen shape. */
    public void update(Drawable pen) {
        penImage.setDrawable(pen);
    }
}

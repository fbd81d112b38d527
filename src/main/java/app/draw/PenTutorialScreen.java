/*
 * Plays a fixed, timed tutorial on a 360 by 480 stage. It shows a phone image with captions, pen,
 * hand, dot, flare and ripple sprites that fade, move and scale through delayed scene2d actions.
 * The running total elapsed sets each stage's start: it is advanced before each caption and HUD
 * flash, and that stage's sprite actions start at the new value. The pen and hand are reused
 * across stages by re-adding them and queuing more delayed actions, so each stage's sequence must
 * end before the next one starts. The screen ends with the table fading out and an ActionRunnable
 * with code 9. The skip button uses a MenuClickListener with code 1.
 */
package app.draw;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import core.Assets;
import app.util.ActionRunnable;
import callback.DeferredAction;

final public class PenTutorialScreen extends StageScreen {
    final public  Image handImage;
    final public TextButton skipButton;
    /**
     * Running start time, in seconds, for the next step of the tutorial. The constructor moves it
     * through 0.5, 3.5, 7, 10, 13.5, 16.5, 25.5, 27 and 28.
     */
    public float elapsed = 0f;

	public PenTutorialScreen() {
		super(360, 480);
		final var pen = new Image(Assets.atlas.findRegion("pen-red"));
		handImage = new Image(Assets.atlas.findRegion("hand-draw"));
		final var z1 = new Image(Assets.atlas.findRegion("hand-zoom1"));
		final var z2 = new Image(Assets.atlas.findRegion("hand-zoom2"));
        final var dot = new Image(Assets.skin.getRegion("white"));
        final var flare = new Image(Assets.atlas.findRegion("help-sprite"));
        final var ripple = new Image(Assets.atlas.findRegion("ripple"));

        // Hand pose drawables that are passed to DeferredAction during the zoom stage.
        final var faDraw = new TextureRegionDrawable(Assets.atlas.findRegion("hand-draw"));
        final var faZ1 = new TextureRegionDrawable(Assets.atlas.findRegion("hand-zoom1"));
        final var faZ2 =  new TextureRegionDrawable(Assets.atlas.findRegion("hand-zoom2"));

		final var tbl = new Table();
		tbl.setFillParent(true);
		stage.addActor(tbl);
        tbl.setBackground(Assets.skin.getDrawable("flat-blue-dark"));

        skipButton = new TextButton("skip", Assets.skin);
        skipButton.addListener(new MenuClickListener(this, 1));
        // An 80 by 28 button set 6 px in from the stage's top-right corner.
        skipButton.setBounds(stage.getWidth()-80 - 6, stage.getHeight()-28 - 6, 80, 28f);
        tbl.addActor(skipButton);

		final var scr = new Table();
        scr.setBounds(30, 20, 300, 400);
		scr.setBackground(new TextureRegionDrawable(Assets.atlas.findRegion("phone")));
		final var areaHud = new Image(Assets.atlas.findRegion("app"));
        scr.add(areaHud).expand().fill();
        // The app overlay starts transparent and is flashed by the three delayed HUD actions
        // below.
        areaHud.setColor(1, 1, 1, 0f);

        final var scr2 = new Table();
        scr2.pad(5);
        scr2.setBounds(25, 50, 250, 305);
		scr.addActor(scr2);
		tbl.addActor(scr);

        // The first caption starts at 0.5 seconds and lasts 3 seconds.
        final var cap2 = createCaption("Drag the pen to move the pen over the paper", elapsed+=0.5f, 3f);
        cap2.setFillParent(true);
        scr2.addActor(cap2);

        // Each HUD flash is 0.2 + 3.1 + 0.2 = 3.5 seconds, the same gap that elapsed advances
        // between stages.
        areaHud.addAction(Actions.delay(elapsed+=3f, Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(3.1f),
                Actions.fadeOut(0.2f))));

        scr2.addActor(pen);
        pen.setColor(1, 1, 1, 0f);
        pen.setBounds(100, 100, 24, 24);
        // Stage 1 starts at 3.5 s. The pen fades in, waits, then moves up 100 px from 1.7 to 2.8
        // s, and ends 3.5 s later, at 7.0 s.
        pen.addAction(Actions.delay(elapsed, Actions.sequence(Actions.fadeIn(0.2f),
                                Actions.delay(1.5f),
                                Actions.moveBy(0, 100f, 1.0999999f),
                                Actions.delay(0.5f),
                                Actions.fadeOut(0.2f)
                )));

        scr2.addActor(handImage);
		handImage.setColor(1, 1, 1, 0f);
		handImage.setBounds(200, 30, 32, 32);
		// The hand reaches (100, 82), just under the pen, at 1.2 s and waits until 1.7 s, so it
		// moves up together with the pen.
		handImage.addAction(Actions.delay(elapsed, Actions.sequence(
                Actions.fadeIn(0.2f),
				Actions.moveTo(100, 82, 1),
                Actions.delay(0.5f),
				Actions.moveBy(0, 100f, 1.0999999f),
                Actions.delay(0.5f),
				Actions.fadeOut(0.2f)
				)));

        final var cap3 = createCaption("Drag the blank area to draw", elapsed+=3.5f, 3f);
        cap3.setFillParent(true);
        scr2.addActor(cap3);

		areaHud.addAction(Actions.delay(elapsed+=3f, Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(3.1f),
				Actions.fadeOut(0.2f))));

        scr2.addActor(pen);
        pen.setColor(1, 1, 1, 0f);

        // Stage 2 starts at 10.0 s. moveTo puts the pen back at (100, 100) after stage 1's move.
        pen.addAction(Actions.delay(elapsed, Actions.sequence(
                Actions.moveTo(100, 100),
                                Actions.fadeIn(0.2f),
                                Actions.delay(1.5f),
                                Actions.moveBy(0, 100f, 1.0999999f),
                                Actions.delay(0.5f),
                                Actions.fadeOut(0.2f)
                )));

        scr2.addActor(handImage);
        handImage.setColor(1, 1, 1, 0f);
        // The hand snaps back to its start point, reaches (160, 50) at 1.2 s, and moves up with
        // the pen from 1.7 s.
        handImage.addAction(Actions.delay(elapsed, Actions.sequence(
                                Actions.fadeIn(0.2f),
                                Actions.moveTo(200, 30),
                                Actions.moveTo(160, 50, 1),
                                Actions.delay(0.5f),
                                Actions.moveBy(0, 100f, 1.0999999f),
                                Actions.delay(0.5f),
                                Actions.fadeOut(0.2f)
                )));
        dot.setColor(1, 0, 0, 0f);
        dot.setBounds(100, 100, 2, 2);
        dot.setOrigin(Align.bottomLeft);
        scr2.addActor(dot);
        // The dot fades in by 1.7 s and then grows from 2 to 102 px tall while the pen moves up
        // 100 px. Its bottom-left origin makes it draw a line behind the pen.
        dot.addAction(Actions.delay(elapsed, Actions.sequence(
                Actions.delay(1.5f),
                        Actions.fadeIn(0.2f),
                        Actions.sizeTo(2, 102, 1.0999999f),
                        Actions.delay(0.5f),
                        Actions.fadeOut(0.2f)
                )));

        final var cap = createCaption("Use zoom button and gesture to zoom and move canvas", elapsed+=3.5f, 3f);
        cap.setFillParent(true);
        scr2.addActor(cap);

        // The third flash lasts 0.2 + 8.6 + 0.2 = 9 seconds, which matches the 9-second step
        // before the last caption.
        areaHud.addAction(Actions.delay(elapsed+=3f, Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(8.6f),
                Actions.fadeOut(0.2f))));

        scr2.addActor(flare);
        flare.setBounds(60, 120, 17, 23);
        flare.setColor(1, 1, 1, 0f);
        // Starting at 16.5 s, the flare scales up over 4.53 to 5.2 s and 5.87 to 6.53 s. Each
        // scale-up starts right as the hand gets hand-zoom2. It then slides 60 px from 7.3 s.
        flare.addAction(Actions.delay(elapsed, Actions.sequence(
                        Actions.fadeIn(0.2f),
                        Actions.delay(4f+1/3f),
                        Actions.scaleTo(2, 2, 1/1.5f),
                        Actions.delay(1/1.5f),
                        Actions.scaleTo(4, 4, 1/1.5f),
                        Actions.delay(0.7666667f),
                        Actions.moveBy(60, 0, 1),
                        Actions.delay(0.6f),
                        Actions.fadeOut(0.2f)
                )));

        scr2.addActor(ripple);
        ripple.setBounds(230, 280, 4, 4);
        ripple.setColor(1, 1, 1, 0f);
        ripple.setOrigin(Align.center);
        // Starts 1 s after the stage, at 17.5 s. It fades in and pulses three times, each growing
        // 16x over 1/3 s and snapping back, then removes itself at about 18.7 s. The hand rests at
        // (220, 250) over that span.
        ripple.addAction(Actions.delay(elapsed+1f, Actions.sequence(
                Actions.fadeIn(0.2f),
                Actions.scaleTo(16, 16, 1/3f),
                Actions.scaleTo(1, 1),
                Actions.scaleTo(16, 16, 1/3f),
                Actions.scaleTo(1, 1),
                Actions.scaleTo(16, 16, 1/3f),
                Actions.scaleTo(1, 1),
                Actions.removeActor()
        )));

        scr2.addActor(handImage);
        handImage.setColor(1, 1, 1, 0f);
        // The hand goes to (220, 250) by 1.2 s, waits 1 s, and moves to (120, 100) by 3.2 s. It
        // then passes the four zoom poses and the draw pose to DeferredAction every 2/3 s from
        // 3.87 s, and slides right from 7.2 s.
        handImage.addAction(Actions.delay(elapsed, Actions.sequence(
                Actions.fadeIn(0.2f),
                Actions.moveTo(200, 30),
                Actions.moveTo(220, 250, 1f),
                Actions.delay(1f),
                Actions.moveTo(120, 100, 1f),
                Actions.delay(1/1.5f),
                Actions.run(new DeferredAction(this, faZ1, 17, false)),
                Actions.delay(1/1.5f),
                Actions.run(new DeferredAction(this, faZ2, 17, false)),
                Actions.delay(1/1.5f),
                Actions.run(new DeferredAction(this, faZ1, 17, false)),
                Actions.delay(1/1.5f),
                Actions.run(new DeferredAction(this, faZ2, 17, false)),
                Actions.delay(1/1.5f),
                Actions.run(new DeferredAction(this, faDraw, 17, false)),
                Actions.delay(1/1.5f),
                Actions.moveBy(60, 0, 1),
                Actions.delay(0.6f),
                Actions.fadeOut(0.2f)
        )));

        // The last caption starts at 25.5 s and lasts 1.5 s.
        final var cap4 = createCaption("Enjoy it", elapsed+=9f, 1.5f);
        cap4.setFillParent(true);
        scr2.addActor(cap4);

        // The fade starts at 27.0 s, when the last caption is gone, and the ActionRunnable runs at
        // 28.0 s, right after the 1-second fade ends.
        tbl.addAction(Actions.delay(elapsed+=1.5f, Actions.fadeOut(1f)));
        tbl.addAction(Actions.delay(elapsed+=1f, Actions.run(new ActionRunnable(this, 9))));
    }

    /**
     * The label is transparent until the delay ends. It then fades in over 10% of dur, stays for
     * 80%, fades out over the last 10%, and removes itself. A dur of 3 gives 0.3, 2.4 and 0.3
     * seconds.
     */
    public static Label createCaption(String txt, float delay, float dur) {
        final var cap1 = new Label(txt, Assets.skin);
        cap1.setWrap(true);
        cap1.setAlignment(Align.center);
        cap1.setColor(1, 1, 1, 0f);
        cap1.addAction(Actions.sequence(Actions.delay(delay),
                Actions.fadeIn(0.1f *dur),
                Actions.delay(0.8f *dur),
                Actions.fadeOut(0.1f *dur),
                Actions.removeActor()
        ));
        return cap1;
    }
}

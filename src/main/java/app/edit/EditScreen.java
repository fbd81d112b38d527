/*
 * Builds the app's single editing session at startup and handles saving exported files to the
 * device's shared media store. create() runs in a fixed order: it loads the skin and atlas, reads
 * stored preferences into a Settings object, loads or creates the gallery, and builds the editor's
 * widget tree on the EditorScreen's stage. It then shows a one-time drawing-mode dialog, sets the
 * editor as the screen, and registers the in-app purchase offer. Shared state goes through static
 * fields on Assets (skin, atlas, prefs, files, projects) and the static instance field. The static
 * saveImage reads that instance, so it only works after create() has run.
 */
package app.edit;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.minikara.mydot.android.AndroidLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Objects;

import core.Assets;
import util.DebugFormat;
import platform.AndroidBridge;
import app.util.ActionRunnable;
import common.Settings;
import app.draw.BoundedPanListener;
import app.draw.ContentTouchListener;
import app.draw.EditorScreen;
import app.draw.MenuButtonListener;
import app.draw.MenuClickListener;
import app.draw.PanZoomListener;
import app.draw.PenTutorialScreen;
import app.draw.ToolClickListener;
import app.gallery.Artwork;
import app.gallery.GalleryState;
import app.purchase.ProductStore;
import events.PenPalleteListener;
import billing.PurchaseHandler;
import widget.CheckListener;
import app.ui.DialogPanel;
import ui.DialogUtil;
import widget.ModeConfirmListener;
import widget.PenPalette;
import widget.PenSelectListener;
import app.ui.SlidePanel;
import widget.ToolImage;
import callback.DeferredAction;

public final class EditScreen
        extends ScreenGame
{
    /**
     * Pen index exposed to other code; create() itself reads the stored "PEN_ID" preference with a
     * literal 0 default.
     */
    static public final int DEFAULT_PEN = 0;

    /**
     * Assigned near the end of create() before the purchase-manager null check, so it is set even
     * when no purchase manager exists and create() returns early.
     */
    public ProductStore purchase;

    @Override
    public void create()
    {
        // Set first so the static saveImage and the ad and purchase blocks below can reach this
        // object through instance.
        instance = this;

        Assets.skin = new Skin(Gdx.files.internal("uiskin.json"));
        Assets.atlas = new TextureAtlas(Gdx.files.internal("data/help-sprite/help-sprite.atlas"));

        // settings and stored preferences
        Settings settings = new Settings();
        // The list object is attached to settings first and filled afterwards, so
        // settings.paletteKeys holds the loaded keys once the loop below finishes.
        ArrayList<String> paletteKeys = new ArrayList<>();
        settings.paletteKeys = paletteKeys;
        settings.json = new Json();
        settings.mouseOn = true;
        settings.mouseTipShowed = false;
        Preferences preferences = Gdx.app.getPreferences("instapix");
        settings.preferences = preferences;
        // The stored values overwrite the defaults set just above; getBoolean's fallback keeps
        // those same defaults when a key has never been written.
        settings.mouseOn = preferences.getBoolean("mouseOn", true);
        settings.mouseTipShowed = preferences.getBoolean("mouseTipShowed", false);
        String savedKeys = preferences.getString("palleteKeys", "").trim();
        paletteKeys.clear();
        // Keys are stored as one dash-joined string, so "a-b-c" becomes three entries. The
        // emptiness check keeps a missing value from adding a single blank key, because
        // String.split returns a one-element array for input with no separator.
        if (!savedKeys.isEmpty())
        {
            String[] keys = savedKeys.split("-");
            for (int i = 0; i < keys.length; i++)
                paletteKeys.add(keys[i]);
        }
        // Counts launches: the first run stores 1, the second 2, and so on. The flush writes it at
        // once, so the count survives even if the app is closed before any later save. The
        // tutorial check near the end of create() relies on this value being 1 only on the first
        // launch.
        int playtime = settings.preferences.getInteger("playtime", 0) + 1;
        settings.preferences.putInteger("playtime", playtime);
        settings.preferences.flush();
        Assets.prefs = settings;

        Assets.files = new Storage();

        GalleryState gallery;
        // Without a saved gallery file a new GalleryState is made and createArt() is called on it,
        // so getCurrent() below has an artwork to show the title and dates of.
        FileHandle file = Storage.galleryFile();
        if (!file.exists())
        {
            gallery = new GalleryState();
            gallery.createArt();
        } else {
            gallery = new Json().fromJson(GalleryState.class, file);
        }
        Assets.projects = gallery;

        // Nearest filtering samples single texels with no blending, so the pixel-art icons stay
        // sharp-edged when stretched to a scaled size.
        for (Texture t : Assets.skin.getAtlas().getTextures())
            t.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        for (Texture t : Assets.atlas.getTextures())
            t.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // gui related
        EditorScreen screen = new EditorScreen(600, 800);
        Stage stage = screen.stage;

        int padleft = 0;

        screen.brushSize = 1;

        Table gridtable = new Table();
        screen.gridTable = gridtable;

        Table toolTable = new Table();
        screen.toolTable = toolTable;

        screen.saver = new Json();
        // This overwrites the brushSize of 1 set a few lines above with the stored "PEN_ID" value,
        // which defaults to 0.
        screen.brushSize = Assets.prefs.preferences.getInteger("PEN_ID", 0);

        screen.canvasImage = new Image();
        // A bottom-left origin together with transform enabled on the grid table makes any later
        // scaling of the canvas and grid anchor at their lower-left corner, so the two stay in
        // line.
        screen.canvasImage.setOrigin(Align.bottomLeft);
        gridtable.setOrigin(Align.bottomLeft);
        gridtable.setTransform(true);

        screen.preview = new Image();

        // The canvas is created at 32 by 32 before the cursor and listeners are attached, so those
        // listeners are added to an already created canvas image.
        screen.createCanvas(32, 32, true);

        // interactive related
        float cursorHeight = EditorScreen.scaleToScreen(64);
        screen.cursor = new ToolImage("cursor_outline", "cursor_back", 64, cursorHeight);
        Image highlight = new Image(Assets.skin.getDrawable("grid-top"));
        screen.highlight = highlight;
        // The highlight is one 32-unit cell placed at x 32 and kept hidden until it is made
        // visible elsewhere.
        highlight.setBounds(32, 0, 32, 32);
        highlight.setVisible(false);

        // The cursor gets a pan listener, and the canvas image gets two touch listeners: one for
        // content touches and one for pan and zoom.
        screen.cursor.addListener(new BoundedPanListener(screen, 0));
        screen.canvasImage.addListener(new ContentTouchListener(screen));
        screen.canvasImage.addListener(new PanZoomListener(screen));

        Table menuGroup = new Table();
        Button menu =   new Button(Assets.skin.get("menu", Button.ButtonStyle.class));
        Button fit =    new TextButton("+", Assets.skin);
        Button shrink = new TextButton("-", Assets.skin);

        Button moveleft =   new TextButton("left", Assets.skin);
        Button moveright =   new TextButton("right", Assets.skin);
        Button moveup =   new TextButton("up", Assets.skin);
        Button movedown =   new TextButton("down", Assets.skin);
        Button reset =   new TextButton("reset", Assets.skin);
        Button save =   new TextButton("save", Assets.skin);

        Button pallete = new Button(Assets.skin.get("pallete", Button.ButtonStyle.class));
        Button back =   new Button(Assets.skin.get("back", Button.ButtonStyle.class));
        Button forward =   new Button(Assets.skin.get("forward", Button.ButtonStyle.class));

        Button bucket = new Button(Assets.skin.get("bucket", Button.ButtonStyle.class));
        Button erase = new Button(Assets.skin.get("erase", Button.ButtonStyle.class));

        float buttonHeight = EditorScreen.scaleToScreen(64);
        float pad = 5;
        float imageWidth = 64;
        // The preview cell takes expandX and left alignment, so it absorbs the spare width and
        // pushes the back, forward, bucket, erase, palette and slider buttons toward the right
        // edge.
        menuGroup.add(menu).size(48, buttonHeight)
                .pad(5).padLeft(padleft);
        menuGroup.add(screen.preview).size(imageWidth, buttonHeight).pad(pad).expandX().left();
        menuGroup.add(back).size(60, buttonHeight).pad(8);
        menuGroup.add(forward).size(60, buttonHeight).pad(8);
        menuGroup.add(bucket).size(60, buttonHeight).pad(8);
        menuGroup.add(erase).size(60, buttonHeight).pad(8);
        menuGroup.add(pallete).size(60, buttonHeight).pad(8).padRight(50);

        float sliderHeight = EditorScreen.scaleToScreen(56);
        float sliderWidth = 56;
        SlidePanel slider = new SlidePanel();
        slider.swapping = false;
        slider.zoomButton = new Button(Assets.skin.get("toogle-zoom", Button.ButtonStyle.class));
        slider.drawButton = new Button(Assets.skin.get("toogle-draw", Button.ButtonStyle.class));
        slider.zoomButton.setOrigin(Align.center);
        slider.drawButton.setOrigin(Align.center);

        // draw button takes the upper 70%, zoom button the lower 30%
        float part = 0.7f;
        // With sliderWidth 56 the top row is a 39.2-wide draw button plus a 16.8-wide empty cell,
        // both 0.7 of the slider height tall.
        float rowHeight = sliderHeight * part;
        slider.add(slider.drawButton).size(sliderWidth * part, rowHeight);
        slider.add().size(sliderWidth - sliderWidth * part, rowHeight).row();

        // part is reused for the lower row, so it now holds 0.3. The widths below keep 0.7 for the
        // columns, which keeps the two rows lined up.
        part = 1.0f - part;
        rowHeight = sliderHeight * part;
        // The lower row mirrors the upper one: an empty 39.2-wide cell, then the 16.8-wide zoom
        // button, both about 0.3 of the slider height tall. The draw and zoom buttons therefore
        // sit on opposite diagonal corners.
        slider.add().size(sliderWidth * 0.7f, rowHeight);
        slider.add(slider.zoomButton).size(sliderWidth - sliderWidth * 0.7f, rowHeight);

        slider.setTouchable(Touchable.enabled);
        slider.addListener(new MenuClickListener(slider, 5));
        screen.slidePanel = slider;
        menuGroup.add(slider).size(sliderWidth, sliderHeight).pad(pad);

        float fsize = EditorScreen.scaleToScreen(54);

        Table root = new Table();
        root.setTouchable(Touchable.enabled);
        root.addListener(new MenuButtonListener(0));
        screen.icon = new Image();
        Actor title = EditorScreen.createOptionRow("file-title", "Change Title", fsize);
        Actor export =   EditorScreen.createOptionRow("file-export", "Export", fsize);
        Actor share =   EditorScreen.createOptionRow("file-share", "Share", fsize);
        Actor newfile =   EditorScreen.createOptionRow("file-new", "New", fsize);
        Actor load =   EditorScreen.createOptionRow("file-load", "Load", fsize);
        Actor option =   EditorScreen.createOptionRow("file-setting", "Setting", fsize);
        Actor like =   EditorScreen.createOptionRow("file-like", "Like it", fsize);
        Actor buypro =   EditorScreen.createOptionRow("file-buy", "Buy Pro", fsize);
        Actor help =   EditorScreen.createOptionRow("file-help", "Help", fsize);

        // The integer is the action code the listener receives. Menu rows use 8 to 17 (Buy Pro
        // gets both 8 and 12), the top bar uses 21 to 25 and 0 to 7, the move-left button gets 26,
        // and the bottom bar uses 18 to 20.
        buypro.addListener(new ToolClickListener(screen, 8));
        title.addListener(new ToolClickListener(screen, 9));
        help.addListener(new ToolClickListener(screen, 10));
        share.addListener(new ToolClickListener(screen, 11));
        buypro.addListener(new ToolClickListener(screen, 12));
        like.addListener(new ToolClickListener(screen, 13));
        export.addListener(new ToolClickListener(screen, 14));
        newfile.addListener(new ToolClickListener(screen, 15));
        load.addListener(new ToolClickListener(screen, 16));
        option.addListener(new ToolClickListener(screen, 17));

        float iconSize = EditorScreen.scaleToScreen(96 + 16 + 32);
        Table summary = new Table();
        Artwork art = Assets.projects.getCurrent();
        screen.titleLabel = new Label(art.title, Assets.skin);
        // Uses the device's default locale and time zone for the created and modified timestamps
        // of the current artwork.
        DateFormat format = DateFormat.getDateTimeInstance();
        screen.createdLabel = new Label("Created: " + format.format(art.created), Assets.skin);
        screen.modifiedLabel = new Label("Modified: " + format.format(art.modified), Assets.skin);
        summary.add(screen.icon).size(144, iconSize).pad(10);
        Table summaryStatus = new Table();
        summaryStatus.add(screen.titleLabel).expandX().fillX().padBottom(10).row();
        summaryStatus.add(screen.createdLabel).expandX().fillX().row();
        summaryStatus.add(screen.modifiedLabel).expandX().fillX().row();
        screen.titleLabel.setWrap(true);
        screen.createdLabel.setWrap(true);
        screen.modifiedLabel.setWrap(true);

        summary.add(summaryStatus).expandX().fillX().pad(10);
        root.add(summary).expandX().fillX().pad(5).padTop(20).row();
        Table filecontrol = new Table();
        ScrollPane scrollPane = new ScrollPane(filecontrol);
        // Horizontal scrolling is turned off and vertical scrolling kept on, so the option list
        // only scrolls up and down.
        scrollPane.setScrollingDisabled(true, false);
        root.add(scrollPane).expand().fill().padTop(10).row();

        EditorScreen.addDivider(filecontrol);
        filecontrol.add(newfile).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);
        filecontrol.add(load).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);

        filecontrol.add(export).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);
        filecontrol.add(title).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);
        filecontrol.add(option).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);
        filecontrol.add(buypro).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);
        filecontrol.add(help).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);
        filecontrol.add(share).expandX().fillX().left().pad(5).row();
        EditorScreen.addDivider(filecontrol);
        filecontrol.add(like).expandX().fillX().left().pad(5).row();

        DialogPanel menuPopup = new DialogPanel();
        menuPopup.direction = 1;
        menuPopup.stage = stage;
        menuPopup.scale = 0.75f;
        Button closeButton = new Button(Assets.skin.get("file-close", Button.ButtonStyle.class));
        closeButton.addListener(new MenuClickListener(menuPopup, 4));
        Image background = new Image(Assets.skin.getRegion("flat-blue-dark"));
        Table scroller = new Table();
        scroller.add(root).expand().fillX().top();
        Table overlay = new Table();
        overlay.add(closeButton).size(40).pad(8).expand().top().right();
        // Stack layers draw in the order given: the dark background at the bottom, the scrollable
        // menu above it, and the close button overlay on top at the upper right.
        menuPopup.stack(background, scroller, overlay).expand().fill();

        // the panel starts hidden off the left edge of the stage
        menuPopup.setWidth(0.75f * stage.getWidth());
        menuPopup.setHeight(stage.getHeight());
        // With a 600-wide stage the panel is 450 wide and starts at x -455. The extra 5 units keep
        // its right edge fully off screen.
        menuPopup.startX = -0.75f * stage.getWidth() - 5;
        menuPopup.startY = 0;
        menuPopup.setX(menuPopup.startX);
        menuPopup.setY(menuPopup.startY);
        stage.addActor(menuPopup);
        screen.popup = menuPopup;

        menu.addListener(new ToolClickListener(screen, 21));
        forward.addListener(new ToolClickListener(screen, 22));
        back.addListener(new ToolClickListener(screen, 23));
        save.addListener(new ToolClickListener(screen, 24));
        reset.addListener(new ToolClickListener(screen, 25));
        moveleft.addListener(new ToolClickListener(screen, 26));
        moveright.addListener(new ToolClickListener(screen, 0));
        moveup.addListener(new ToolClickListener(screen, 1));
        movedown.addListener(new ToolClickListener(screen, 2));
        fit.addListener(new ToolClickListener(screen, 3));
        shrink.addListener(new ToolClickListener(screen, 4));
        bucket.addListener(new ToolClickListener(screen, 5));
        erase.addListener(new ToolClickListener(screen, 6));
        pallete.addListener(new ToolClickListener(screen, 7));

        Table modebar = new Table();
        // Min and max check counts of 1 make the two check boxes act as radio buttons: exactly one
        // is checked, and draw starts checked.
        ButtonGroup<CheckBox> modes = new ButtonGroup<CheckBox>();
        CheckBox drawMode = new CheckBox("draw", Assets.skin);
        CheckBox handMode = new CheckBox("hand", Assets.skin);
        modes.add(drawMode);
        modes.add(handMode);
        modes.setMaxCheckCount(1);
        modes.setMinCheckCount(1);
        drawMode.setChecked(true);
        modebar.add(drawMode).size(100, 50);
        modebar.add(handMode).size(100, 50);

        // Makes the tool table cover the whole stage once it is added below, so its rows lay out
        // across the full screen.
        toolTable.setFillParent(true);

        // penbar
        Color[] pencolor = EditorScreen.loadPalette();
        float width = stage.getWidth();
        PenPalette toolbar = new PenPalette();
        toolbar.listener = null;
        // Pens share the stage width equally; 8 colors on a 600-wide stage gives 75 per pen. An
        // empty palette adds no pens, because the loop body never runs.
        float cellWidth = width / pencolor.length;
        for (int i = 0; i < pencolor.length; i++)
        {
            Color color = pencolor[i];
            ToolImage toolImg = new ToolImage("pencil_outline", "pencil_back", cellWidth, 180);
            toolImg.setTint(color);
            toolImg.setName("pen-" + i);
            toolbar.add(toolImg).size(cellWidth, 180);
            toolImg.addListener(new PenSelectListener(toolbar, toolImg));
        }
        screen.toolbar = toolbar;
        // The palette listener is assigned only after every pen image and its select listener
        // exist.
        toolbar.listener = new PenPalleteListener(screen, 16);

        // canvas area
        screen.canvasArea = new Table();
        screen.canvasArea.setClip(true);
        Table checker = new Table();

        TextureRegion check = Assets.skin.getRegion("white");
        checker.setBackground(new TextureRegionDrawable(check));

        int h = 8;
        int w = 8;

        // checkerboard behind the canvas
        Color grey = new Color(0xCCCCCCFF);
        // Builds an 8 by 8 grid where a tile is grey when x + y is odd, so (0,0) is white and
        // (1,0) is grey. The Color is built from an RGBA8888 int. Each tile expands to fill an
        // equal share of the canvas area.
        for (int y = 0;  y < h; y++) {
            for (int x = 0; x < w; x++) {
                Image tile = new Image(check);
                if ((x + y) % 2 == 1)
                    tile.setColor(grey);
                checker.add(tile).expand().fill();
            }
            checker.row();
        }
        // The stack draws the checkerboard first, the canvas image over it, and the grid on top,
        // so transparent canvas pixels show the checkerboard through them.
        screen.canvasArea.stack(checker, screen.canvasImage, screen.gridTable)
                .pad(0).expand().fill();

        toolTable.add(menuGroup).height(80).expandX().fillX().row();

        // The scaled height is clamped to the range 450 to 522: a scaled value of 700 becomes 522,
        // and 400 becomes 450.
        float canvasHeight = EditorScreen.scaleToScreen(600);
        float minHeight = 450;
        float maxHeight = 522;
        Gdx.app.log("edit", "height=" + canvasHeight + "minHeight=" + minHeight + "maxHeight=" + maxHeight);
        if (canvasHeight < minHeight) {
            canvasHeight =  minHeight;
        } else if (canvasHeight > maxHeight) {
            canvasHeight = maxHeight;
        }
        toolTable.add(screen.canvasArea).size(600, canvasHeight).row();
        toolTable.add(toolbar).height(180).padTop(10).expandX().row();
        // An empty expanding row takes the remaining vertical space below the palette, which
        // leaves room at the bottom.
        toolTable.add().expand().fillX().row();

        Table bottombar = new Table();
        bottombar.setBackground(Assets.skin.getDrawable("flat-blue-dark"));
        Button export1 = new Button(Assets.skin.get("file-export", Button.ButtonStyle.class));
        export1.addListener(new ToolClickListener(screen, 18));
        Button share1 = new Button(Assets.skin.get("file-share", Button.ButtonStyle.class));
        share1.addListener(new ToolClickListener(screen, 19));
        Button like1 = new Button(Assets.skin.get("file-like", Button.ButtonStyle.class));
        like1.addListener(new ToolClickListener(screen, 20));
        bottombar.add(export1).size(56).expand();
        bottombar.add(share1).size(48).expand();
        bottombar.add(like1).size(48).expand();
        // Added through addActor rather than add, so the bar gets no table cell and is not moved
        // by layout. Its explicit bounds pin it to the bottom 80 units.
        toolTable.addActor(bottombar);
        bottombar.setBounds(0, 0, 600, 80);

        stage.addActor(toolTable);

        toolTable.addActor(screen.highlight);
        // The highlight was created hidden, so this only keeps it hidden when the stored mouse
        // setting is off.
        if (!Assets.prefs.mouseOn) {
            screen.highlight.setVisible(false);
        }
        toolTable.addActor(screen.cursor);
        screen.cursor.setX(screen.canvasArea.getWidth()/2 + screen.canvasArea.getX());
        screen.cursor.setY(screen.canvasArea.getHeight()/2 + screen.canvasArea.getY());
        // The runnable fires once, half a second after the tool table starts acting, through the
        // stage's action updates rather than immediately inside create().
        Action task = Actions.run(new ActionRunnable(screen, 8));

        Action delay = Actions.delay(0.5f, task);

        toolTable.addAction(delay);

        menuGroup.setBackground(Assets.skin.getDrawable("flat-red"));
        modebar.setBackground(Assets.skin.getDrawable("flat-blue-dark"));
        toolTable.setBackground(Assets.skin.getDrawable("flat-blue-light"));

        Gdx.app.log("edit", DebugFormat.sizeMessage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), "screen pixel w:", " h:"));

        // Shown only while mouseTipShowed is false. The flag is set and flushed inside this block,
        // so the dialog appears on one launch only.
        if (!Assets.prefs.mouseTipShowed) {

            PurchaseHandler listener = new PurchaseHandler(screen);

            float dialogWidth = stage.getWidth();
            float dialogHeight = stage.getHeight();
            // On a 600 by 800 stage the dialog is 480 wide and 336 tall, placed at (60, 232) so it
            // is centered both ways.
            float dW = dialogWidth * 0.8f;
            float dH = dW * 0.7f;
            float dX = (dialogWidth - dW)/ 2;
            float dY = (dialogHeight - dH)/ 2;
            CheckBox b1, b2;
            Label heading = new Label("Drawing Mode Setting", Assets.skin.get("title", Label.LabelStyle.class));
            Label desc = new Label("If you prefer drawing pixel under the pen, choose Mouse On.\n" +
                    "If you prefer drawing under finger, choose Mouse Off.\n" +
                    "You can change your setting in the Setting Menu Item.",
                    Assets.skin.get("title", Label.LabelStyle.class));
            desc.setWrap(true);
            b1 = new CheckBox("Mouse On", Assets.skin);
            b2 = new CheckBox("Mouse Off", Assets.skin);
            ButtonGroup<CheckBox> group = new ButtonGroup<CheckBox>();
            // The group's single-check limits make Mouse On and Mouse Off exclusive. Each starts
            // checked according to the stored mouseOn value.
            group.add(b2, b1);
            group.setMaxCheckCount(1);
            group.setMinCheckCount(1);
            boolean isChecked = Assets.prefs.mouseOn;
            b1.setChecked(isChecked);
            b2.setChecked(!isChecked);
            b2.addListener(new CheckListener(b1));
            Table table = new Table();
            table.add(b1).pad(10);
            table.add(b2).pad(10);
            DialogUtil dialog = new DialogUtil(dX, dY, dW, dH,
                    new ModeConfirmListener(b1, listener, 0),
                    DialogUtil.OK_CANCEL);
            dialog.setBackground(Assets.skin.getDrawable("flat-blue-dark"));
            Table inner = new Table();
            heading.setWrap(true);
            heading.setAlignment(Align.center);
            inner.add(heading).expand().fill().row();
            inner.add(desc).expand().fill().row();
            inner.add(table).expand().fill().row();
            dialog.setContent(inner);
            stage.addActor(dialog);
            dialog.fadeIn(0.3f);
            // Updating both the in-memory flag and the stored preference keeps the two in step,
            // and flush writes the preference to storage right away.
            Assets.prefs.mouseTipShowed = true;
            Assets.prefs.preferences.putBoolean("mouseTipShowed", true);
            Assets.prefs.preferences.flush();
        }

        setScreen(screen);

        // Reads the launch count written at the start of create(), so the pen tutorial is pushed
        // only on the first recorded launch, after the editor screen is set.
        if (Assets.prefs.preferences.getInteger("playtime", 0) <= 1) {
            pushScreen(new PenTutorialScreen());
        }

        {
            Gdx.app.error("game", "create");
            Gdx.app.log("ad", "setup banner:try");
            Gdx.app.log("ad", "isnull="+(instance.resources == null));
            Gdx.app.log("ad", "ispaid="+(((Preferences) Assets.prefs.preferences).getBoolean("ispaid", false)));

            // The banner branch only logs, and it is taken only when the platform resources object
            // exists and "ispaid" is false or unset.
            if (instance.resources != null
                    && !((Preferences) Assets.prefs.preferences).getBoolean("ispaid", false))
            {
                Gdx.app.log("ad", "setup banner");
            }
        }

        // Only the first product identifier is registered, as a single entitlement offer. Its
        // purchase callbacks go to a handler built around this store.
        ProductStore store = new ProductStore();
        OfferType[] offerTypes = new OfferType[] {OfferType.ENTITLEMENT};
        PurchaseHandler confirmListener = new PurchaseHandler(store);
        store.purchased = false;
        purchase = store;

        Gdx.app.log("iap", "initializeIAP");
        // Without a purchase manager create() ends here. The store is already assigned to
        // purchase, but no offer is installed.
        if (instance.purchaseManager == null) {
            Gdx.app.log("iap", "purchaseManager == null");
            return;
        }
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        config.addStoreParam("GooglePlay", "YOUR_GOOGLE_PLAY_LICENSE_KEY");
        // The third argument to install asks the manager to restore earlier purchases as part of
        // setup.
        config.addOffer(new Offer().setType(offerTypes[0]).setIdentifier(ProductStore.PRODUCTS[0][0]));
        instance.purchaseManager.install(confirmListener, config, true);
        Gdx.app.log("iap", "gdx-pay: installed manager: " + instance.purchaseManager.storeName());
    }

    @Override
    public void dispose()
    {
        // The shared skin and atlas are disposed here after the parent's cleanup, which releases
        // the GPU textures loaded at the start of create().
        super.dispose();
        Gdx.app.log("game", "dispose");

        Assets.skin.dispose();
        Assets.atlas.dispose();

        Screen screen = getScreen();
        if (screen != null)
            screen.dispose();
    }

    public static void saveImage(FileHandle file)
    {
        // Without the platform resources object there is no launcher to write through, so nothing
        // is saved.
        AndroidBridge resources = instance.resources;
        if (resources == null)
            return;

        AndroidLauncher launcher = (AndroidLauncher) resources.launcher;
        String name;
        String mime;
        Uri mediaContent;
        // From Android 10 on, the file goes into the shared MediaStore under Pictures. Older
        // versions write straight into the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            name = file.file().getName();
            mediaContent = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The type is chosen by name suffix: "art.png" gives image/png in the image
            // collection, "clip.flv" gives video/x-flv in the video collection, and any other name
            // is treated as image/gif.
            if (name.endsWith("png"))
                mime = "image/png";
            else if (name.endsWith("flv"))
            {
                mediaContent = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                mime = "video/x-flv";
            }
            else
                mime = "image/gif";

            ContentResolver resolver = launcher.getContentResolver();
            ContentValues newImage = new ContentValues();
            newImage.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            newImage.put(MediaStore.Images.Media.MIME_TYPE, mime);
            // Both images and flv videos get the Pictures relative path, so they all appear in the
            // same public folder.
            newImage.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri newImageUri = resolver.insert(mediaContent, newImage);

            try {
                // If the insert returns null, requireNonNull throws NullPointerException. That is
                // not an IOException, so it passes out of this method instead of being caught
                // below.
                OutputStream outputStream =
                        resolver.openOutputStream(Objects.requireNonNull(newImageUri));
                AndroidBridge.copy(file.file(), outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else
        {
            // This branch needs the older external storage write access. A failed copy prints the
            // error and returns before the deferred action is posted.
            File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File image = new File(root, file.name());
            try
            {
                AndroidBridge.copy(file.file(), new FileOutputStream(image));
            } catch (IOException e)
            {
                e.printStackTrace();
                return;
            }
            // Passes the written file to the launcher's UI thread. A failed copy returns above.
            launcher.runOnUiThread(new DeferredAction(resources, image, 13, false));
        }
    }

}

/*
 * Maps toolbar and menu buttons in the pixel editor to editor actions. One listener instance is
 * created per button with an integer action id, and each click runs the matching branch of a
 * single switch against the shared EditorScreen. The branches nudge, zoom or reset the canvas
 * image, flood-fill with a bucket that edits a captured pixmap and replays the result onto the
 * canvas, step backward and forward through saved task snapshots, or build whole screens and
 * dialogs in code before pushing or adding them. State is shared through the panel, the static
 * Assets holder and ScreenGame's screen stack, not kept in the listener.
 */
package app.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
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
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;

import java.text.DateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import app.util.ActionRunnable;
import app.ads.AdManager;
import billing.PurchaseHandler;
import callback.ColorTarget;
import core.Assets;
import app.edit.IntPair;
import app.edit.PixelCanvas;
import app.edit.ScreenGame;
import app.edit.Storage;
import app.gallery.Artwork;
import context.AppContext;
import app.task.PenStyle;
import app.purchase.ProductStore;
import util.SlideDirection;
import widget.ToolImage;
import app.ui.DialogPanel;
import ui.DialogUtil;
import widget.ModeConfirmListener;

/**
 * Holds only the target screen and the action id; passing this listener into ColorTarget,
 * AppContext and PurchaseHandler lets those objects reach back to it.
 */
public final class ToolClickListener extends ClickListener {
    public final EditorScreen panel;
    /**
     * Selects the switch branch in clicked; ids 0 to 25 have their own cases, and any other value
     * falls to the default branch, which nudges the canvas left.
     */
    public final int actionId;

    /**
     * Each button gets its own instance, and the id is fixed at construction.
     */
    public ToolClickListener(EditorScreen panel, int actionId) {
        this.actionId = actionId;
        this.panel = panel;
    }

    /**
     * Runs once per click and ignores the event's x and y; the bucket reads the cursor actor's
     * position instead.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Actor nextElement;
        float offsetX, offsetY;
        // Both offsets start at zero; case 5 overwrites them with the canvas origin, and case 21
        // sets at most one, leaving the other axis at zero for the slide target.
        offsetX = 0f;
        offsetY = 0;
        Color color;
        String stringValue;
        final EditorScreen panel = this.panel;
        final ToolImage cursor = panel.cursor;

        // Every case returns except case 8, which breaks out to hide the popup below.
        switch (actionId) {
            // Cases 0 to 2 and default nudge the canvas image by 10 stage units: default left, 0
            // right, 1 up, 2 down.
            default:
                nextElement = panel.canvasImage;
                nextElement.setX(nextElement.getX() - 10f);
                return;
            case 0:
                nextElement = panel.canvasImage;
                nextElement.setX(nextElement.getX() + 10f);
                return;
            case 1:
                nextElement = panel.canvasImage;
                nextElement.setY(nextElement.getY() + 10f);
                return;
            case 2:
                nextElement = panel.canvasImage;
                nextElement.setY(nextElement.getY() - 10f);
                return;
            // Zoom multiplies the current X scale and applies it to both axes, so from 1 the steps
            // go 2, 4 in and 0.5, 0.25 out; any differing Y scale is replaced.
            case 3:
                nextElement = panel.canvasImage;
                nextElement.setScale(nextElement.getScaleX() * 2.0f);
                return;
            case 4:
                nextElement = panel.canvasImage;
                nextElement.setScale(nextElement.getScaleX() * 0.5f);
                return;
            case 5: {// pixel bucket
                // Subtracting the canvas area and canvas image positions makes the cursor position
                // relative to the image, e.g. cursor (150, 220), area (20, 40) and image (10, 30)
                // give (120, 150), which toCanvasX and toCanvasY then map to pixel indices.
                offsetX = panel.canvasArea.getX();
                offsetY = panel.canvasArea.getY();
                offsetX += panel.canvasImage.getX();
                offsetY += panel.canvasImage.getY();
                float dx = cursor.getX() - offsetX;
                float dy = cursor.getY() - offsetY;
                final int pixelX = panel.toCanvasX(dx);
                final int pixelY = panel.toCanvasY(dy);

                Assets.lastActionName = "bucket";
                Assets.lastActionTime = System.currentTimeMillis();
                // The fill works on this captured pixmap so neighbour colours can be read back
                // directly; it is disposed at the end of the branch.
                Pixmap pixmap = panel.canvas.capturePixmap();
                // Filled pixels take the brush colour as is, so even a clear colour marks them.
                pixmap.setBlending(Pixmap.Blending.None);
                color = cursor.color;
                int fillPixel = Color.rgba8888(color);
                // The tapped pixel's colour defines the region; if it already equals the brush
                // colour nothing is filled, the touched set stays empty and no commit happens.
                int firstPixel = pixmap.getPixel(pixelX, pixelY);
                HashSet<IntPair> touchedSet = new HashSet<>();
                // flood fill the area of the tapped pixel's color, four neighbours at a time
                if (firstPixel != fillPixel) {
                    // Breadth-first fill: each polled pixel that still holds the target colour is
                    // painted and recorded, and once painted it no longer matches because the fill
                    // colour differs, so a pixel reached twice is skipped and the loop ends.
                    LinkedList<IntPair> neighborQueue = new LinkedList<IntPair>();
                    neighborQueue.add(new IntPair(pixelX, pixelY));
                    // Four reusable scratch pairs hold the neighbour coordinates; a neighbour that
                    // passes the checks is copied into a new IntPair before queuing, because the
                    // scratch pairs are overwritten for the next pixel.
                    IntPair[] pairs = new IntPair[4];
                    for (int i2 = 0; i2 < 4; ++i2) {
                        pairs[i2] = new IntPair(0, 0);
                    }
                    while (!neighborQueue.isEmpty()) {
                        IntPair current = neighborQueue.poll();
                        if (pixmap.getPixel(current.x, current.y) != firstPixel) continue;
                        pixmap.drawPixel(current.x, current.y, fillPixel);
                        touchedSet.add(current);
                        IntPair ng0 = pairs[0];
                        ng0.x = current.x;
                        ng0.y = current.y - 1;
                        IntPair ng1 = pairs[1];
                        ng1.x = current.x;
                        ng1.y = current.y + 1;
                        IntPair ng2 = pairs[2];
                        ng2.x = current.x - 1;
                        ng2.y = current.y;
                        IntPair ng3 = pairs[3];
                        ng3.x = current.x + 1;
                        ng3.y = current.y;
                        for (int i2 = 0; i2 < 4; ++i2) {
                            int coordinate = pairs[i2].x;
                            // coordinate first holds x and, through short-circuit evaluation, is
                            // reassigned to y only when x is in range; inside is true only when
                            // both lie within the pixmap.
                            boolean inside = coordinate >= 0 && coordinate < pixmap.getWidth() && (coordinate = pairs[i2].y) >= 0 && coordinate < pixmap.getHeight();
                            int color2 = pixmap.getPixel(pairs[i2].x, pairs[i2].y);
                            // Neighbours outside the pixmap, of another colour, or already waiting
                            // in the queue by IntPair's equality are not queued.
                            if (!inside || color2 != firstPixel || neighborQueue.contains(pairs[i2])) continue;
                            neighborQueue.add(new IntPair(pairs[i2].x, pairs[i2].y));
                        }
                    }
                }
                // The fill result is replayed onto the canvas pixel by pixel through drawBrush
                // with the brush colour; the pixmap only served to find the region.
                for (IntPair surface : touchedSet) {
                    panel.canvas.drawBrush(surface.x, surface.y, color, 0);
                }
                pixmap.dispose();
                // commit is called on the task state only when at least one pixel was filled, so a
                // tap on a pixel already in the brush colour adds no step.
                if (touchedSet.size() > 0) {
                    panel.taskState.commit();
                }
                Assets.recordAction();
                return;
            }
            case 6:
                // The eraser overlay is created on the first eraser click, fills the cursor actor,
                // and is reused on later clicks.
                if (cursor.eraserImage == null) {
                    cursor.eraserImage = new Image(Assets.skin.getRegion("eraser-down"));
                    cursor.eraserImage.setFillParent(true);
                    cursor.addActor(cursor.eraserImage);
                }
                // Erasing means the cursor colour becomes Color.CLEAR, so the bucket branch then
                // fills with transparent pixels.
                cursor.color = Color.CLEAR;
                cursor.penImage.setVisible(false);
                cursor.pointerImage.setVisible(false);
                cursor.eraserImage.setVisible(true);
                return;
            case 7: {
                // Opens the palette list over the editor, with a ColorTarget wrapping this
                // listener as its close listener.
                PaletteListScreen paletteListScreen = new PaletteListScreen();
                paletteListScreen.closeListener = new ColorTarget(this);
                ScreenGame.pushScreen(paletteListScreen);
                return;
            }
            // With no other effect, this case only hides the popup after the switch.
            case 8:
                break;
            case 9: {
                panel.popup.hide();
                Stage stage = panel.stage;
                ColorTarget titleTarget = new ColorTarget(this);
                float width = stage.getWidth();
                float height = stage.getHeight();
                // The dialog is 80% of stage width and half as tall, centred: a 500 by 800 stage
                // gives a 400 by 200 dialog at (50, 300), with a 300-wide text field.
                float dwidth = width * 0.8f;
                float dheight = dwidth * 0.5f;
                TextField titleField = new TextField("", Assets.skin);
                ModeConfirmListener okListener = new ModeConfirmListener(titleField, titleTarget, 1);
                DialogUtil titledialog = new DialogUtil((width - dwidth) / 2.0f, (height - dheight) / 2.0f, dwidth, dheight, okListener, DialogUtil.OK_CANCEL);
                Table table = new Table();
                Label.LabelStyle title = Assets.skin.get("title", Label.LabelStyle.class);
                Label label = new Label("Input new title", title);
                label.setWrap(true);
                label.setAlignment(Align.center);
                table.add(label).expand().fill().row();
                table.add(titleField).width(dwidth * 0.75f).height(35).expand().row();
                titledialog.setContent(table);
                stage.addActor(titledialog);
                // The dialog is added to the stage first and then fades in over 0.3 seconds.
                titledialog.fadeIn(0.3f);
                return;
            }
            case 10:
                ScreenGame.pushScreen(new PenTutorialScreen());
                panel.popup.hide();
                return;
            case 11:
                panel.showSizeDialog(false);
                panel.popup.hide();
                return;
            case 12: {// purchase dialog
                // Builds the purchase screen entirely in code: a full-size dark background, a
                // 60-high red toolbar with a back button, the message text, and three 120 by 50
                // buttons in a footer row.
                StageScreen purchaseDialog = new EmptyScreen(512, 768);
                Table backtable = new Table();
                backtable.setFillParent(true);
                purchaseDialog.stage.addActor(backtable);
                backtable.setBackground(Assets.skin.getDrawable("flat-blue-dark"));
                Table toolbar = new Table();
                toolbar.setBackground(Assets.skin.getDrawable("flat-red"));
                backtable.add(toolbar).height((float) 60).top().expandX().fillX().row();
                Button.ButtonStyle navi = Assets.skin.get("navi-back", Button.ButtonStyle.class);
                Button return_button = new Button(navi);
                return_button.addListener(new MenuButtonListener(3));
                toolbar.pad(5.0f);
                toolbar.add(return_button).size(48).pad(5.0f).expandX().left();
                Table purchasetable = new Table();
                purchasetable.pad(10).padTop(0).padBottom(0);
                purchasetable.top();
                backtable.add(purchasetable).expand().fill().row();
                Label previewLabel = new Label("Thank you!", Assets.skin);
                previewLabel.setFontScale(2.5f);
                previewLabel.setAlignment(Align.center);
                // The price shown is the third entry of the first ProductStore product row.
                String bodyText = "The full version has no advertisement and " +
                                "it costs " + ProductStore.PRODUCTS[0][2] +
                        ". So you can draw in a more focused environment. " +
                                "What is more, it is a kind of support for the " +
                                "developer and makes sure this APP will be continuously " +
                                "improved and updated.\n" +
                                "Thank you very much.";
                Label info = new Label(bodyText, Assets.skin);
                info.setWrap(true);
                Label product = new Label("By your sincerely develop team.", Assets.skin);
                product.setAlignment(Align.right);
                Button button_buy = new TextButton("Buy", Assets.skin);
                Button button_restore = new TextButton("Restore", Assets.skin);
                Button button_back = new TextButton("Later", Assets.skin);
                purchasetable.add(previewLabel).expand().fill().row();
                purchasetable.add(info).expand().fill().row();
                purchasetable.add(product).expandX().fillX().row();
                final Table foottable = new Table();
                foottable.add(button_buy).size(120.0f, 50.0f).pad(20.0f).expand();
                foottable.add(button_restore).size(120.0f, 50.0f).pad(20.0f).expand();
                foottable.add(button_back).size(120.0f, 50.0f).pad(20.0f).expand();
                purchasetable.add(foottable).expand();
                // Buy, Restore and Later are told apart only by the id passed to
                // MenuButtonListener.
                button_buy.addListener(new MenuButtonListener(4));
                button_restore.addListener(new MenuButtonListener(5));
                button_back.addListener(new MenuButtonListener(6));
                ScreenGame.pushScreen(purchaseDialog);
                panel.popup.hide();
                return;
            }
            case 13:
                EditorScreen.openStoreListing(panel);
                panel.popup.hide();
                return;
            case 14:
                panel.showSizeDialog(true);
                panel.popup.hide();
                return;
            case 15: {
                float width = panel.stage.getWidth();
                float height = panel.stage.getHeight();
                Skin skin = Assets.skin;
                final Window sizeoptions = new Window("select size", skin);
                skin = Assets.skin;
                // Each preset button hands its width and height to ApplySizeListener together with
                // the window, e.g. 32x32 passes 32 and 32.
                TextButton size1 = new TextButton("16x16", skin);
                size1.addListener(new ApplySizeListener(panel, sizeoptions, 16, 16));
                skin = Assets.skin;
                TextButton size2 = new TextButton("24x24", skin);
                size2.addListener(new ApplySizeListener(panel, sizeoptions, 24, 24));
                skin = Assets.skin;
                TextButton size3 = new TextButton("32x32", skin);
                size3.addListener(new ApplySizeListener(panel, sizeoptions, 32, 32));
                skin = Assets.skin;
                TextButton size4 = new TextButton("48x48", skin);
                size4.addListener(new ApplySizeListener(panel, sizeoptions, 48, 48));
                skin = Assets.skin;
                TextButton size5 = new TextButton("64x64", skin);
                size5.addListener(new ApplySizeListener(panel, sizeoptions, 64, 64));
                skin = Assets.skin;
                TextButton custom = new TextButton("customize", skin);
                skin = Assets.skin;
                TextButton cancel = new TextButton("cancel", skin);
                float w = 120f;
                float h = 35f;
                sizeoptions.add(size1).size(w, h).pad(5).row();
                sizeoptions.add(size2).size(w, h).pad(5).row();
                sizeoptions.add(size3).size(w, h).pad(5).row();
                sizeoptions.add(size4).size(w, h).pad(5).row();
                sizeoptions.add(size5).size(w, h).pad(5).row();
                sizeoptions.add(custom).size(w, h).pad(5).row();
                sizeoptions.add(cancel).size(w, h).pad(5).row();
                // customize and cancel share SizeDialogListener and are told apart by 0 and 1.
                custom.addListener(new SizeDialogListener(panel, sizeoptions, 0));
                cancel.addListener(new SizeDialogListener(panel, sizeoptions, 1));
                // The window sits at 20% and 25% of the stage and is sized 60% by 50%, which
                // centres it: a 1000 by 800 stage gives a 600 by 400 window at (200, 200).
                sizeoptions.setBounds(width * 0.2f, height * 0.25f, width * 0.6f, height * 0.5f);
                panel.stage.addActor(sizeoptions);
                Gdx.app.log("menu", "new clicked");
                panel.popup.hide();
                return;
            }
            case 16: {// gallery
                panel.popup.hide();
                // The current project is synced with the task index before the gallery reads the
                // project list.
                Assets.projects.syncCurrent(panel.taskState.currentIndex);
                GalleryScreen gallery = new GalleryScreen(512, 768);
                Table toolbar1 = new Table();
                gallery.root = toolbar1;
                // The gallery's root table, packer, origin, options flag and Json are set here,
                // not by its constructor; the 1024 by 1024 RGBA8888 packer with no padding
                // collects every thumbnail into atlas pages.
                gallery.packer = new PixmapPacker(1024, 1024, Pixmap.Format.RGBA8888, 0, false);
                gallery.origin = new Vector2();
                gallery.optionsShown = false;
                gallery.json = new Json();
                toolbar1.setFillParent(true);
                gallery.stage.addActor(toolbar1);
                toolbar1.setBackground(Assets.skin.getDrawable("flat-blue-light"));
                toolbar1.addListener(new MenuClickListener(gallery, 0));
                Table toolbar2 = new Table();
                // A red image is stacked behind the row of toolbar controls at a fixed 60-unit
                // height.
                toolbar1.stack(new Image(Assets.skin.getRegion("flat-red")), toolbar2).height(60).top().expandX().fillX().row();
                Button return_button1 = new Button(Assets.skin.get("navi-back", Button.ButtonStyle.class));
                return_button1.addListener(new MenuButtonListener(1));
                toolbar2.pad(5.0f);
                toolbar2.add(return_button1).size(48).pad(5.0f).expandX().left();
                Table gridtable = new Table();
                gallery.gridTable = gridtable;
                gridtable.pad(5).padTop(0).padBottom(0).top();

                ScrollPane scrollpane = new ScrollPane(gridtable);
                toolbar1.add(scrollpane).pad(5).padTop(0).padBottom(0).top().expand().fill().row();
                // Only vertical scrolling is enabled for the thumbnail grid.
                scrollpane.setScrollingDisabled(true, false);

                // pack the thumbnails of all artworks except the one being edited
                Iterator<Artwork> iterator3 = Assets.projects.arts.values().iterator();
                while (iterator3.hasNext()) {

                    Artwork art = iterator3.next();
                    // The artwork being edited is skipped, so the atlas holds only the other
                    // projects, each packed under its file name.
                    if (art == Assets.projects.getCurrent()) continue;
                    stringValue = art.fileName;
                    FileHandle file = Storage.instapixFile(stringValue);
                    Pixmap pixmap2 = null;
                    // A missing file or an image Pixmap cannot load is skipped without error, so a
                    // bad file leaves only that artwork out of the atlas.
                    if (file.exists()) {

                        try {
                            pixmap2 = new Pixmap(file);
                        } catch (GdxRuntimeException e) {
                            pixmap2 = null;
                        }
                    }
                    if (pixmap2 == null) continue;
                    gallery.packer.pack(stringValue, pixmap2);
                    pixmap2.dispose();
                }
                // Nearest filtering keeps pixel-art thumbnails sharp when scaled, and the atlas is
                // generated before refresh runs.
                gallery.atlas = gallery.packer.generateTextureAtlas(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest, false);
                gallery.refresh();
                // An AppContext wrapping this listener with id 17 becomes the gallery's selected
                // callback.
                gallery.selected = new AppContext(this, 17);
                ScreenGame.pushScreen(gallery);
                // Ads run only when platform resources exist and the ispaid preference is false or
                // unset; the ad call is posted to the launcher's UI thread.
                if (ScreenGame.instance.resources != null && !((Preferences) Assets.prefs.preferences).getBoolean("ispaid", false)) {
                    AdManager adManager = (AdManager) ScreenGame.instance.resources.adManager;
                    ActionRunnable adAction = new ActionRunnable(adManager, 6);
                    adManager.launcher.runOnUiThread(adAction);
                }
                return;
            }
            case 17: {
                panel.popup.hide();
                // The PurchaseHandler wrapping this listener becomes the screen's penSet.
                PurchaseHandler purchaseHandler = new PurchaseHandler(this);
                PaletteDetailScreen paletteDetailScreen = new PaletteDetailScreen(512, 768);
                paletteDetailScreen.table = new Table();
                paletteDetailScreen.penSet = purchaseHandler;
                Table backtable = new Table();
                backtable.setFillParent(true);
                paletteDetailScreen.stage.addActor(backtable);
                backtable.setBackground(Assets.skin.getDrawable("flat-blue-dark"));
                Table toolbar = new Table();
                backtable.stack(new Image(Assets.skin.getRegion("flat-red")), toolbar).height(60).top().expandX().fillX().row();
                Button return_button = new Button(Assets.skin.get("navi-back", Button.ButtonStyle.class));
                return_button.addListener(new MenuButtonListener(8));
                toolbar.pad(5.0f);
                toolbar.add(return_button).size(48).pad(5.0f).expandX().left();
                Label label = new Label("Pen", Assets.skin);
                Label label2 = new Label("Pallete", Assets.skin);
                Table table = new Table();
                paletteDetailScreen.buttonGroup = new ButtonGroup();
                // Minimum and maximum check counts of 1 keep exactly one pen selected.
                paletteDetailScreen.buttonGroup.setMaxCheckCount(1);
                paletteDetailScreen.buttonGroup.setMinCheckCount(1);
                String[] strings3 = PaletteDetailScreen.PEN_NAMES;
                // Eight pen buttons are laid out four per row, with a new row after indices 3 and
                // 7; PEN_NAMES needs at least eight entries.
                for (int i3 = 0; i3 < 8; ++i3) {
                    Image image = new Image(Assets.skin.getRegion(strings3[i3]));
                    Button button = new Button(Assets.skin.get("pensize", Button.ButtonStyle.class));
                    button.add(image).expand().fill().pad(2.0f);
                    table.add(button).size(80).pad(20);
                    paletteDetailScreen.buttonGroup.add(button);
                    if (i3 % 4 != 3) continue;
                    table.row();
                }
                // The stored PEN_ID is used directly as an index into the pen buttons, so it must
                // lie within PEN_NAMES.
                int penId = Assets.prefs.preferences.getInteger("PEN_ID", 0);
                ((Button) paletteDetailScreen.buttonGroup.getButtons().get(penId)).setChecked(true);
                // rebuild runs only after the saved pen has been checked.
                paletteDetailScreen.rebuild();
                Label drawingModeLabel = new Label("Drawing Mode", Assets.skin);
                CheckBox mouseOn = new CheckBox("Mouse On", Assets.skin);
                CheckBox mouseOff = new CheckBox("Mouse Off", Assets.skin);
                ButtonGroup drawingModeButtonGroup = new ButtonGroup();
                // The two check boxes form a group with exactly one checked, set from the saved
                // mouseOn flag.
                drawingModeButtonGroup.add(mouseOff, mouseOn);
                drawingModeButtonGroup.setMaxCheckCount(1);
                drawingModeButtonGroup.setMinCheckCount(1);
                boolean mouseOnValue = Assets.prefs.mouseOn;
                mouseOn.setChecked(mouseOnValue);
                mouseOff.setChecked(!mouseOnValue);
                Table drawingModeTable = new Table();
                drawingModeTable.add(mouseOn).pad(10);
                drawingModeTable.add(mouseOff).pad(10);
                backtable.add(label).expandX().left().row();
                backtable.add(table).expandX().left().padBottom(20).row();
                backtable.add(drawingModeLabel).expandX().fillX().left().row();
                backtable.add(drawingModeTable).expandX().fillX().left().padBottom(20).row();
                backtable.add(label2).expandX().left().row();
                backtable.add(paletteDetailScreen.table).height(150).expandX().fillX().row();
                Button doneButton = new TextButton("Done", Assets.skin);
                Button cancelButton = new TextButton("Cancel", Assets.skin);
                Table foottable = new Table();
                foottable.add(doneButton).size(140.0f, 50.0f).pad(20.0f).expand();
                foottable.add(cancelButton).size(140.0f, 50.0f).pad(20.0f).expand();
                backtable.add(foottable).expand();
                // Done gets the screen and the Mouse On box through OptionClickListener; Cancel
                // uses MenuButtonListener with id 9.
                doneButton.addListener(new OptionClickListener(paletteDetailScreen, mouseOn, 3));
                cancelButton.addListener(new MenuButtonListener(9));
                ScreenGame.pushScreen(paletteDetailScreen);
                return;
            }

            // Cases 18 to 20 repeat cases 14, 11 and 13 without hiding the popup.
            case 18:
                panel.showSizeDialog(true);
                return;
            case 19:
                panel.showSizeDialog(false);
                return;
            case 20:
                EditorScreen.openStoreListing(panel);
                return;
            case 21: {
                // The info panel shows the canvas texture as its icon, and the current artwork's
                // title and its created and modified times in the default locale date-time format.
                TextureRegion region = panel.canvas.textureRegion;
                TextureRegionDrawable drawable = new TextureRegionDrawable(region);
                panel.icon.setDrawable(drawable);
                Artwork current = Assets.projects.getCurrent();
                panel.titleLabel.setText(current.title);
                DateFormat dateFormat = DateFormat.getDateTimeInstance();
                panel.createdLabel.setText(dateFormat.format(current.created));
                panel.modifiedLabel.setText(dateFormat.format(current.modified));
                DialogPanel dialogPanel = panel.popup;
                // slide the info panel in from its side
                int side = SlideDirection.index(dialogPanel.direction);
                // Side 1 sets the X target and side 2 the Y target to (1 - scale) times the stage
                // size, e.g. scale 0.75 on an 800-wide stage gives X 200; any other side moves the
                // panel to (0, 0).
                if (side == 1) {
                    offsetX = (1f - dialogPanel.scale) * dialogPanel.stage.getWidth();
                } else if (side == 2) {
                    offsetY = (1f - dialogPanel.scale) * dialogPanel.stage.getHeight();
                }
                // The panel is brought to the front so it is drawn above the editor, then moves
                // over one second with a bouncing ease.
                dialogPanel.toFront();
                dialogPanel.addAction(Actions.sequence(Actions.moveTo(offsetX, offsetY, 1.0f, Interpolation.bounceOut)));
                return;
            }

            case 22: {// forward task
                PenStyle task = panel.taskState;
                long startTime = System.currentTimeMillis();

                // Redo step: from index 3 with maxIndex 5 the canvas loads snapshot 4; from 5 the
                // index goes to 6, is clamped back to 5, and nothing is drawn or saved.
                int nextIndex = task.currentIndex + 1;
                task.currentIndex = nextIndex;
                if (task.currentIndex > task.maxIndex) {
                    task.currentIndex = task.maxIndex;
                } else {
                    FileHandle file = Storage.taskFile(nextIndex);
                    // Only a loaded snapshot saves the task state and logs the time; a missing
                    // file logs an error and leaves the index advanced without saving.
                    if (file != null && file.exists()) {
                        task.canvas.drawFile(file);

                        Assets.prefs.saveTask(task);
                        long elapsed = System.currentTimeMillis() - startTime;
                        Gdx.app.log("task", "forwardtask time:" + elapsed);
                        return;
                    }
                    Gdx.app.error("record", "missing record:" + task.currentIndex);
                }
                return;
            }
            case 23: {// back task
                PenStyle task2 = panel.taskState;
                long startTime = System.currentTimeMillis();
                // Undo step: from index 3 the canvas loads snapshot 2; reaching 0 or below clears
                // the canvas to transparent without reading a file, so index 0 stands for the
                // empty canvas.
                int previousIndex = task2.currentIndex - 1;
                task2.currentIndex = previousIndex;
                if (task2.currentIndex <= 0) {
                    task2.currentIndex = 0;
                    PixelCanvas canvas2 = task2.canvas;
                    canvas2.clear(Color.CLEAR);
                } else {
                    FileHandle file = Storage.taskFile(previousIndex);
                    // A missing snapshot returns before the save, leaving the index lowered and
                    // the stored task state unchanged.
                    if (file == null || !file.exists()) {
                        Gdx.app.error("record", "missing record:" + task2.currentIndex);
                        return;
                    }
                    task2.canvas.drawFile(file);
                }

                // The cleared and loaded paths both save the task state before logging the elapsed
                // time.
                Assets.prefs.saveTask(task2);
                long elapsed = System.currentTimeMillis() - startTime;

                Gdx.app.log("task", "backtask time:" + elapsed);
                return;
            }
            case 24: {
                Pixmap pixmap3 = panel.canvas.capturePixmap();
                // Each export overwrites the same mydot.png in local storage, and the pixmap is
                // disposed after writing.
                FileHandle fileHandle = Gdx.files.local("mydot.png");
                PixmapIO.writePNG(fileHandle, pixmap3);
                pixmap3.dispose();
                return;
            }
            case 25:
                // Puts the canvas image and grid back at the origin with scale 1, undoing nudges
                // and zooms from cases 0 to 4 and default.
                panel.canvasImage.setX(0);
                panel.canvasImage.setY(0);
                panel.canvasImage.setScale(1);
                panel.gridTable.setX(0);
                panel.gridTable.setY(0);
                panel.gridTable.setScale(1);
                return;
        }
        // Reached only by case 8.
        panel.popup.hide();
        return;
    }
}

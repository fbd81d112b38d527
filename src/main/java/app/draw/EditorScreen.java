/*
 * Holds the pixel editor's state and the helpers that turn touches and a cursor into canvas
 * pixels. createCanvas builds or restores the PixelCanvas, points the preview and canvas images at
 * its texture and rebuilds the grid overlay. toCanvasX, toCanvasY, updateHighlight, drawAtCursor
 * and updateGridVisibility all depend on canvas, canvasImage and canvasArea having been set first.
 * Saved work moves through Storage task files and the GalleryState in Assets.projects: pause
 * writes that gallery as JSON, and renameCurrentTask moves the current task file to a new gallery
 * file. exportScreenshot re-renders the canvas off screen at a chosen size and writes it as a
 * timestamped PNG.
 */
package app.draw;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.minikara.mydot.android.AndroidLauncher;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import core.Assets;
import app.gallery.Artwork;
import app.gallery.GalleryState;
import app.gallery.Palette;
import app.edit.PixelCanvas;
import app.edit.ScreenGame;
import app.edit.Storage;
import platform.AndroidBridge;
import app.platform.Registry;
import app.task.PenStyle;
import widget.ToolImage;
import app.ui.DialogPanel;
import ui.DialogUtil;
import widget.PenPalette;
import app.ui.SlidePanel;

public final class EditorScreen extends StageScreen {
    public static final Color labelColor;

    public PixelCanvas canvas;
    public Image canvasImage;
    public Json saver;
    public DialogPanel popup;
    public PenPalette toolbar;
    public ToolImage cursor;
    public int brushSize;
    public Table canvasArea;
    public Table gridTable;
    public SlidePanel slidePanel;
    public Image preview;
    public Image highlight;
    public Table toolTable;
    public PenStyle taskState;
    public Image icon;
    public Label titleLabel;
    public Label createdLabel;
    public Label modifiedLabel;
    /**
     * Renders the canvas texture stretched to w by h pixels in an offscreen frame buffer, reads
     * the pixels back, flips them upright and writes them to the export directory, returning the
     * handle of the PNG. The Assets status tag and time are set before the render phase and again
     * before the save phase.
     */
    public static FileHandle exportScreenshot(EditorScreen editor, int w, int h) {
        Assets.statusTag = "shotCanvas";
        Assets.statusTime = System.currentTimeMillis();
        PixelCanvas canvas = editor.canvas;
        // A throwaway stage with a stretching viewport makes the full-parent image fill exactly w
        // by h, whatever the canvas's own size; for example, a 16x16 canvas exported at 64x64 has
        // each canvas pixel cover a 4x4 area.
        FrameBuffer fb = new FrameBuffer(Pixmap.Format.RGBA8888, w, h, false);
        ScalingViewport vp = new ScalingViewport(Scaling.stretch, w, h);
        Stage stage = new Stage(vp);
        Image image = new Image(canvas.textureRegion);
        image.setFillParent(true);
        stage.addActor(image);
        fb.begin();
        Gdx.gl.glClearColor(Color.CLEAR.r, Color.CLEAR.g, Color.CLEAR.b, Color.CLEAR.a);
        // Clearing to transparent keeps areas the canvas leaves unpainted transparent in the PNG.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
        // The pixels are read while the frame buffer is still bound, so they come from it rather
        // than from the screen.
        Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, w, h);
        Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
        ByteBuffer pixels = pixmap.getPixels();
        int pixWidth = pixmap.getWidth();
        int pixHeight = pixmap.getHeight();
        // Rows are RGBA8888, which is four bytes per pixel.
        int rowSize = pixWidth * 4;
        byte[] rowTemp1 = new byte[rowSize];
        byte[] rowTemp2 = new byte[rowSize];
        int halfHeight = pixHeight / 2;

        // the frame buffer is read bottom-up, so swap the rows
        for(int y = 0; y < halfHeight; y++) {
            // py is the mirror row: with height 5, y=0 pairs with 4 and y=1 with 3, while the
            // middle row 2 is never touched.
            int py = pixHeight - y - 1;
            ((Buffer) pixels).position(py * rowSize);
            pixels.get(rowTemp1, 0, rowSize);
            ((Buffer) pixels).position(y * rowSize);
            pixels.get(rowTemp2, 0, rowSize);
            ((Buffer) pixels).position(py * rowSize);
            pixels.put(rowTemp2, 0, rowSize);
            ((Buffer) pixels).position(y * rowSize);
            pixels.put(rowTemp1, 0, rowSize);
        }

        // The frame buffer and stage are released only once the pixels sit in the pixmap, which is
        // kept until the PNG is written.
        fb.end();
        fb.dispose();
        stage.dispose();
        Assets.flushLog();
        Assets.statusTag = "save";
        Assets.statusTime = System.currentTimeMillis();
        // The file name is the current local time as 14 digits, year through second.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = format.format(Calendar.getInstance().getTime());
        FileHandle external = Gdx.files.local(Storage.exportDir + File.separator + dateStr + ".png");
        PixmapIO.writePNG(external, pixmap);
        pixmap.dispose();
        Assets.flushLog();
        return external;
    }
    /**
     * Replaces the current canvas. With restore, it reopens the latest saved task image and takes
     * that image's size, so w and h are used only when nothing loads. Without restore, it files
     * away the current task and starts a blank w by h canvas for a new artwork. In both cases it
     * then rebinds the images and rebuilds the grid.
     */
    public void createCanvas(int w, int h, boolean restore) {
        Stage stage = this.stage;
        Gdx.app.log("edit", "newCanvas w=" + w + " h=" + h + "isLoad=" + restore);

        PixelCanvas canvas = this.canvas;
        // The old canvas is disposed first, because the field is reassigned in both branches
        // below.
        if (canvas != null) {
            canvas.dispose();
        }

        if (restore) {
            this.taskState = new PenStyle();
            Preferences prefs = Assets.prefs.preferences;
            PenStyle state = taskState;
            // The two stored counters seed the PenStyle, and the loop below walks maxIndex and
            // currentIndex down together.
            int recId = prefs.getInteger("recordedId", 0);
            state.maxIndex = recId;
            int taskId = prefs.getInteger("latestTaskId", 0);
            state.currentIndex = taskId;
            FileHandle taskFile;

            Pixmap loadedPixmap;
            // step back through older task files until one can be loaded
            while(true) {
                taskFile = Storage.taskFile(taskState.currentIndex);
                loadedPixmap = null;
                if (taskFile.exists()) {
                    try {
                        loadedPixmap = new Pixmap(taskFile);
                    } catch (GdxRuntimeException e) {
                        // unreadable image: try an older one
                    }
                }

                if (loadedPixmap != null) {
                    w = loadedPixmap.getWidth();
                    h = loadedPixmap.getHeight();
                    Gdx.app.log("edit", "load pixmap successful:" + taskFile.path() + "w=" + w);
                    break;
                }

                // Each failed attempt lowers both indices by one until either one reaches 1. For
                // example, recordedId 5 and latestTaskId 3, with file 3 unreadable and file 2
                // readable, ends at maxIndex 4 and currentIndex 2.
                recId = taskState.maxIndex;
                taskId = taskState.currentIndex;
                if (taskId <= 1 || recId <= 1) {
                    break;
                }

                PenStyle current = taskState;
                current.maxIndex = recId - 1;
                current.currentIndex = taskId - 1;
            }

            canvas = this.canvas = new PixelCanvas(w, h);
            taskState.canvas = canvas;
            // The probe pixmap only proved the file readable and supplied its size; it is freed,
            // and the canvas then draws the same file itself.
            if (loadedPixmap != null) {
                loadedPixmap.dispose();
                canvas.drawFile(taskFile);
            } else {
                // Nothing could be loaded, so the blank canvas keeps the passed w and h, and both
                // indices reset to 0.
                PenStyle current = taskState;
                current.maxIndex = 0;
                current.currentIndex = 0;
            }
        } else {
            // Before the new artwork is created, any existing task file is moved to a new gallery
            // file under the current artwork.
            renameCurrentTask();
            Assets.projects.createArt();
            canvas = this.canvas = new PixelCanvas(w, h);
            PenStyle state = new PenStyle();
            state.canvas = canvas;
            taskState = state;
        }

        Assets.projects.logArtKeys();
        // The preview and canvas images each get their own drawable over the same texture region,
        // so whatever is drawn on the canvas shows in both.
        Drawable previewDrawable = new TextureRegionDrawable(canvas.textureRegion);
        preview.setDrawable(previewDrawable);
        Drawable drawable = new TextureRegionDrawable(canvas.textureRegion);
        final Image canvasImage = this.canvasImage;
        canvasImage.setDrawable(drawable);
        canvasImage.invalidate();
        // lineWidth is one physical screen pixel in stage units, using the larger of the two axis
        // ratios; for example, an 800-unit stage on a 1600-pixel-wide screen gives 0.5.
        float lineWidth = Math.max(stage.getWidth() / (float)Gdx.graphics.getWidth(), stage.getHeight() / (float)Gdx.graphics.getHeight());
        Gdx.app.log("edit", "lineSize=" + lineWidth);
        // The size is read back from the canvas because the restore path may have replaced w and
        // h.
        w = this.canvas.width;
        h = this.canvas.height;
        Color color = Color.GRAY;
        Table gridTable = this.gridTable;
        gridTable.clear();
        Table rows = new Table();
        Table lines = new Table();
        Drawable whiteDraw = Assets.skin.getDrawable("white");
        Gdx.app.log("grid", "build w=" + w + " h=" + h);

        int i;
        Image dot;
        // Each column adds an expanding empty cell followed by a gray line lineWidth wide. That
        // gives w lines, with the last one at the right edge and none at the left edge.
        for(i = 0; i < w; ++i) {
            dot = new Image(whiteDraw);
            dot.setColor(color);
            lines.add().expand().fill();
            lines.add(dot).uniform().width(lineWidth).expandY().fillY();
        }

        // Rows use the same pattern, one table row per cell and per line, giving h horizontal
        // lines.
        for(i = 0; i < h; ++i) {
            dot = new Image(whiteDraw);
            rows.add().expand().fill().row();
            dot.setColor(color);
            rows.add(dot).uniform().height(lineWidth).expandX().fillX().row();
        }

        // Stacking the horizontal-line table over the vertical-line one forms the grid, and
        // disabling touch keeps the overlay from taking any input.
        gridTable.stack(rows, lines).expand().fill();
        gridTable.setTouchable(Touchable.disabled);
        updateGridVisibility();
    }

    @Override
    public void dispose() {
        canvas.dispose();
        super.dispose();
    }

    /**
     * Maps an x in canvasImage's local space to a pixel column by scaling against the image's
     * drawn width; for example, 32 columns on a 320-unit image map x=105 to column 10. No clamping
     * is done, so points outside the image give columns outside 0..width-1.
     */
    public int toCanvasX(float x) {
        return (int)(x * this.canvas.width / (this.canvasImage.getWidth() * this.canvasImage.getScaleX()));
    }

    /**
     * Y is flipped because stage y grows upward while canvas rows are counted from the top: with
     * 32 rows on a 320-unit image, y=5 gives row 31 and y=315 gives row 0.
     */
    public int toCanvasY(float y) {
        return this.canvas.height - 1 - (int)(y * this.canvas.height / (this.canvasImage.getHeight() * this.canvasImage.getScaleY()));
    }

    /**
     * Places the highlight square over the canvas pixel under the cursor, but only in mouse mode.
     * It converts the cursor to canvas-local coordinates and snaps to a pixel, then converts that
     * pixel's corner back to stage units. The height-1-pixelY term undoes the flip made in
     * toCanvasY.
     */
    public void updateHighlight() {
        if (!Assets.prefs.mouseOn) {
            return;
        }

        // This is the canvas image's position in the cursor's coordinate space: canvasArea's
        // offset plus the image's offset within it.
        float canvasX = this.canvasArea.getX() + this.canvasImage.getX();
        float canvasY = this.canvasArea.getY() + this.canvasImage.getY();
        float cursorX = this.cursor.getX() - canvasX;
        float cursorY = this.cursor.getY() - canvasY;
        int pixelX = this.toCanvasX(cursorX);
        int pixelY = this.toCanvasY(cursorY);
        float pixelW = this.canvasImage.getWidth() * this.canvasImage.getScaleX() / (float)this.canvas.width;
        float pixelH = this.canvasImage.getHeight() * this.canvasImage.getScaleY() / (float)this.canvas.height;
        Image highlight = this.highlight;
        highlight.setBounds(canvasX + (float)pixelX * pixelW, canvasY + (float)(this.canvas.height - 1 - pixelY) * pixelH, pixelW, pixelH);
        highlight.setVisible(true);
    }

    public void updateGridVisibility() {
        float w = this.canvasImage.getWidth() * this.canvasImage.getScaleX() / (float)this.canvas.width;
        // pixelsAcross is how many canvas pixels fit across the stage, and the grid is shown only
        // when 64 or fewer do; for example, 10-unit pixels on an 800-unit stage give 80, which
        // hides it.
        int pixelsAcross = (int)(this.stage.getWidth() / w);
        Gdx.app.log("zoom", "actualn=" + pixelsAcross + "tw=" + w);
        if (pixelsAcross <= 64) {
            this.gridTable.setVisible(true);
        } else {
            this.gridTable.setVisible(false);
        }

    }

    public void showExportMessage() {
        // The box starts 10% in from the left and 30% up, spans 80% of the width and 30% of the
        // height, and dims what lies behind it.
        float w = this.stage.getWidth() * 0.8F;
        float x = this.stage.getWidth() * 0.1F;
        float h = this.stage.getHeight() * 0.3F;
        float y = this.stage.getHeight() * 0.3F;
        Label msg = new Label("Export to gallery successfully.", Assets.skin.get("title", Label.LabelStyle.class));
        msg.setWrap(true);
        DialogUtil box = new DialogUtil(x, y, w, h, new Registry(), 1);
        box.setContent(msg);
        box.setDimAlpha(0.4F);
        this.stage.addActor(box);
    }

    /**
     * Offers five square preset sizes, each wired to a SaveImageListener with that size and the
     * save flag, plus a customize button handled by ShowSizeDialogListener and a cancel button.
     * Every listener receives the window so it can close it.
     */
    public void showSizeDialog(boolean save) {
        Window window = new Window("select size", Assets.skin);
        TextButton s16 = new TextButton("16x16", Assets.skin);
        s16.addListener(new SaveImageListener(this, window, 16, 16, save));
        TextButton s24 = new TextButton("24x24", Assets.skin);
        s24.addListener(new SaveImageListener(this, window, 24, 24, save));
        TextButton s32 = new TextButton("32x32", Assets.skin);
        s32.addListener(new SaveImageListener(this, window, 32, 32, save));
        TextButton s48 = new TextButton("48x48", Assets.skin);
        s48.addListener(new SaveImageListener(this, window, 48, 48, save));
        TextButton s64 = new TextButton("64x64", Assets.skin);
        s64.addListener(new SaveImageListener(this, window, 64, 64, save));
        TextButton custom = new TextButton("customize", Assets.skin);
        TextButton cancel = new TextButton("cancel", Assets.skin);
        window.add(s16).size(120.0F, 35.0F).pad(5.0F).row();
        window.add(s24).size(120.0F, 35.0F).pad(5.0F).row();
        window.add(s32).size(120.0F, 35.0F).pad(5.0F).row();
        window.add(s48).size(120.0F, 35.0F).pad(5.0F).row();
        window.add(s64).size(120.0F, 35.0F).pad(5.0F).row();
        window.add(custom).size(120.0F, 35.0F).pad(5.0F).row();
        window.add(cancel).size(120.0F, 35.0F).pad(5.0F).row();
        custom.addListener(new ShowSizeDialogListener(this, save, window));
        cancel.addListener(new CloseWindowListener(window, 2));
        float w = this.stage.getWidth();
        float h = this.stage.getHeight();
        // The window spans the middle 60% of the stage's width and 50% of its height.
        window.setBounds(w * 0.2F, h * 0.25F, w * 0.6F, h * 0.5F);
        this.stage.addActor(window);
        this.stage.addActor(window);
    }

    @Override
    public void pause() {
        // The current task index is synced into the gallery model first, so the JSON written next
        // includes it; writeString with false replaces the file's contents.
        int id = this.taskState.currentIndex;
        Assets.projects.syncCurrent(id);
        FileHandle galleryFile = Storage.galleryFile();
        String json = this.saver.prettyPrint(Assets.projects);
        galleryFile.writeString(json, false);
        Gdx.app.log("game", "pause taskId=" + id);
    }

    /**
     * Returns the colors of the palette named in ACTIVE_PALLETE, and falls back to the default
     * colors when the key is absent, holds "default", or names no saved palette.
     */
    public static Color[] loadPalette() {
        String current = Assets.prefs.preferences.getString("ACTIVE_PALLETE", "default");
        if (current.equals("default")) {
            return PaletteEditorScreen.DEFAULT_COLORS;
        } else {
            Palette act = Assets.prefs.findPalette(current);
            if (act != null) {
                return act.colors;
            } else {
                return PaletteEditorScreen.DEFAULT_COLORS;
            }
        }
    }

    /** The skin's image of the stored pen size. */
    public static Drawable penImage() {
        // PEN_ID is used directly as an index into PEN_NAMES, so the stored value must stay within
        // that array.
        int penId = Assets.prefs.preferences.getInteger("PEN_ID", 0);
        return Assets.skin.getDrawable(PaletteDetailScreen.PEN_NAMES[penId]);
    }

    /**
     * Opens the app's store page through an Android view intent, and does nothing when no Android
     * bridge is set.
     */
    public static void openStoreListing(EditorScreen editor) {
        AndroidBridge android = ScreenGame.instance.resources;
        if (android != null) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.example.dotapp");
            ((AndroidLauncher) android.launcher).startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Appends a full-width divider 2 units tall as its own table row.
     */
    public static void addDivider(Table table) {
        TextureRegion region = Assets.skin.getRegion("flat-blue-middle");
        table.add(new Image(region)).height(2.0F).expandX().fillX().row();
    }

    /**
     * Builds a touchable row holding a button of the named style, 54 wide and the given height,
     * followed by a left-aligned label tinted labelColor.
     */
    public static Table createOptionRow(String styleName, String text, float height) {
        Table table = new Table();
        Label label = new Label(text, Assets.skin);
        label.setColor(labelColor);
        table.add(new Button(Assets.skin.get(styleName, Button.ButtonStyle.class))).size(54.0F, height).pad(10.0F);
        table.add(label).expandX().left().pad(10.0F);
        table.setTouchable(Touchable.enabled);
        return table;
    }

    public static float scaleToScreen(float size) {
        // Multiplies by 4/3 and by the screen's aspect ratio; for example, on a 1600x900 screen a
        // size of 30 becomes 40 and then about 71.
        return size * 800.0F / 600.0F * (float)Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight();
    }

    /**
     * Paints one brush dab at the canvas pixel under the cursor, using the same coordinate
     * conversion as updateHighlight, with the cursor's color and the current brushSize.
     */
    public static void drawAtCursor(EditorScreen editor) {
        ToolImage cursor = editor.cursor;
        float xOnCanvas = cursor.getX() - editor.canvasArea.getX() - editor.canvasImage.getX();
        float yOnCanvas = cursor.getY() - editor.canvasArea.getY() - editor.canvasImage.getY();
        int brushX = editor.toCanvasX(xOnCanvas);
        int brushY = editor.toCanvasY(yOnCanvas);
        editor.canvas.drawBrush(brushX, brushY, cursor.color, editor.brushSize);
    }

    public static void setCursorMode(EditorScreen editor, boolean mouse) {
        Gdx.app.log("edit", "setmouse:" + mouse);
        final Actor inner = editor.canvasArea;
        final Actor brush = editor.cursor;
        // In mouse mode the cursor is shown and centered on the canvas area, then the highlight
        // and grid are refreshed; otherwise the cursor is moved to the area's corner and the
        // highlight is hidden.
        if (mouse) {
            brush.setVisible(true);

            brush.setX(inner.getX() + inner.getWidth() / 2.0F);
            brush.setY(inner.getY() + inner.getHeight() / 2.0F);
            editor.updateHighlight();
            editor.updateGridVisibility();
        } else {
            brush.setX(inner.getX());
            brush.setY(inner.getY());
            editor.highlight.setVisible(false);
        }

    }

    /**
     * Moves the latest task file to a new gallery file name, then re-keys the current artwork in
     * the arts map under that name with a fresh modified time. Does nothing when the task file
     * does not exist.
     */
    public static void renameCurrentTask() {
        Preferences prefs = Assets.prefs.preferences;
        prefs.getInteger("recordedId", 0);
        int taskId = prefs.getInteger("latestTaskId", 0);

        FileHandle source = Storage.taskFile(taskId);
        if (source.exists()) {
            FileHandle targetFile = Storage.newPixFile();
            source.copyTo(targetFile);
            source.delete();
            String targetName = targetFile.name();
            GalleryState projects = Assets.projects;
            Gdx.app.log("edit", "renameCurrent:" + projects.current.fileName + "->" + targetName);
            projects.logArtKeys();
            // The entry is removed under its old name before fileName changes, because the map is
            // keyed by that name.
            projects.arts.remove(projects.current.fileName);
            Artwork current = projects.current;
            current.fileName = targetName;
            current.modified = new Date();
            projects.arts.put(projects.current.fileName, projects.current);
            Gdx.app.log("edit", "rename output");
            projects.logArtKeys();
            Gdx.app.log("edit", "saveCurrentFile:" + source.name() + "->" + targetName);
        }

    }

    public static boolean isCanvasFitWidth(EditorScreen editor) {
        SlidePanel slide = editor.slidePanel;
        // True when the draw button is at least as wide as the zoom button.
        return slide.drawButton.getWidth() >= slide.zoomButton.getWidth();
    }

    public EditorScreen(int width, int height) {
        super(width, height);
    }

    static {
        labelColor = new Color(-319753729);
    }
}

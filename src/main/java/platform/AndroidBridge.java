package platform;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.draw.ActionListener;
import app.draw.RenameListener;
import app.gallery.Artwork;
import core.Assets;

/**
 * The game's link to the Android side: the launcher activity and its AdManager. Built with a kind,
 * it is a dialog's OK action instead: kind 29 renames a gallery entry to the text of its field.
 */
public final class AndroidBridge implements ActionListener {
    public final Object launcher;
    public final Object adManager;
    public final Object context;
    public final Object payload;
    public final int kind;

    public AndroidBridge(Object launcher, Object adManager) {
        this.launcher = launcher;
        this.adManager = adManager;
        this.context = null;
        this.payload = null;
        this.kind = 0;
    }

    public AndroidBridge(Object context, Object payload, int kind, boolean unused) {
        this.launcher = null;
        this.adManager = null;
        this.context = context;
        this.payload = payload;
        this.kind = kind;
    }

    /** Copies the file's bytes to out, then closes out, also when the file can't be read. */
    public static void copy(File file, OutputStream out) throws IOException {
        try (out; InputStream in = new FileInputStream(file)) {
            in.transferTo(out);
        }
    }

    @Override
    public void onAction() {
        RenameListener rename = (RenameListener) context;
        Artwork art = (Artwork) Assets.projects.arts.get(rename.entryKey);
        art.title = ((TextField) payload).getText();
        rename.screen.refresh();
    }
}

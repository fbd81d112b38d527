/*
 * Builds file handles under a local "instapix" folder for the gallery index, task images and
 * timestamped .pix files.
 */
package app.edit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class Storage {
    /**
     * Resolves to instapix/export, relative to local storage wherever it is used.
     */
    public static final String exportDir = "instapix" + File.separator + "export";

    public static FileHandle galleryFile() {
        FileHandle instapixDir = Gdx.files.local("instapix");
        return Gdx.files.local(instapixDir.path() + File.separator + "gallery.json");
    }

    public static FileHandle instapixFile(String fileName) {
        return Gdx.files.local("instapix" + File.separator + fileName);
    }

    /**
     * For example, num 3 yields instapix/task-3.png.
     */
    public static FileHandle taskFile(int num) {
        FileHandle instapixDir = Gdx.files.local("instapix");
        return Gdx.files.local(instapixDir.path() + File.separator + "task-" + num + ".png");
    }

    public static FileHandle newPixFile() {
        // The 14-digit name runs from year to second, so two calls within the same second return
        // the same file.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        return Gdx.files.local("instapix" + File.separator + timestamp + ".pix");
    }

    static {
        FileHandle instapixDir = Gdx.files.local("instapix");
        if (!instapixDir.exists()) {
            instapixDir.mkdirs();
        }

        FileHandle nomediaFile = Gdx.files.external("instapix" + File.separator + ".nomedia");
        if (!nomediaFile.exists()) {
            nomediaFile.writeString("", false);
        }

        FileHandle exportDirHandle = Gdx.files.local(exportDir);
        if (!exportDirHandle.exists()) {
            exportDirHandle.mkdirs();
        }
    }

}

package app.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs the end of a media scan of a saved image. */
public final class ModalDialog implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}

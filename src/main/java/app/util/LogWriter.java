/*
 * Collects written characters into a buffer and logs each completed line at debug level under a
 * fixed tag. A newline sends out the buffered text, and flush and close send out whatever remains.
 */
package app.util;

import android.util.Log;

import java.io.Writer;

/**
 * Writer that redirects to logs.
 */
public final class LogWriter extends Writer {

    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter() {
        tag = "FragmentManager";
    }

    public final void flushBuffer() {
        final StringBuilder builder = buffer;

        // Consecutive newlines log nothing, because an empty buffer is skipped.
        if (builder.length() > 0)  {
            Log.d(tag, buffer.toString());
            builder.delete(0, builder.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] cs, int start, int count) {
        // The newline itself is never stored or logged. Writing "ab\ncd" logs "ab" and keeps "cd"
        // until the next newline, flush or close.
        for (int i = 0; i < count; i++) {
            char c = cs[start + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}

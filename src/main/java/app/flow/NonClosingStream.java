/*
 * OutputStream that forwards every write and flush to a wrapped FileOutputStream but ignores
 * close. It can be handed to code that closes its stream, for example through try-with-resources,
 * while the file stays open for its owner to keep writing to or close.
 */
package app.flow;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class NonClosingStream extends OutputStream implements AutoCloseable {
    public final FileOutputStream stream;

    public NonClosingStream(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    // Leaves the wrapped stream open.
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        this.stream.write(i);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.stream.write(b);
    }

    @Override
    public final void write(byte[] buffer, int off, int len) throws IOException {
        this.stream.write(buffer, off, len);
    }
}

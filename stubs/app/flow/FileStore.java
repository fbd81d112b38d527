// Stand-in for AndroidX DataStore's SingleProcessDataStore (not on Maven Central): only the members this project calls.
package app.flow;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Keeps a byte array in a file. Every call finishes before it returns and never suspends, so the
 * Resume* states that re-enter these methods with null arguments are never made by this store.
 */
public class FileStore {
    public final File file;
    /** The bytes last read or written; null until the first read. */
    public byte[] data;

    public FileStore(File file) {
        this.file = file;
    }

    /** Applies a suspending (current, continuation) transform and writes its result if it changed the data. */
    public Object applyUpdate(Continuation continuation, Object transform, Object callerContext) {
        byte[] current = (byte[]) await(continuation);
        Object next = ((Function2<Object, Object, Object>) transform).invoke(current, continuation);
        if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            throw new IllegalStateException("This store runs only transforms that do not suspend");
        }
        if (!Arrays.equals(current, (byte[]) next)) {
            writeFile(next, continuation);
        }
        return next;
    }

    /** The data, read from the file first if it has not been read yet. */
    public Object await(Continuation continuation) {
        delay(continuation);
        return data;
    }

    /** Reads the file and keeps its bytes as the data. */
    public Object collect(Continuation continuation) {
        data = (byte[]) readFile(continuation);
        return Unit.INSTANCE;
    }

    /** Reads the file unless it has been read already. */
    public Object delay(Continuation continuation) {
        if (data == null) {
            collect(continuation);
        }
        return Unit.INSTANCE;
    }

    /** The file's bytes; empty when there is no file yet. */
    public Object readFile(Continuation continuation) {
        try {
            return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the data held in memory back to the file, if any has been read or set. */
    public Object write(Continuation continuation) {
        return data == null ? Unit.INSTANCE : writeFile(data, continuation);
    }

    /** Writes the bytes to the file. */
    public Object writeFile(Object newData, Continuation continuation) {
        byte[] bytes = (byte[]) newData;
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data = bytes;
        return Unit.INSTANCE;
    }

    /** Runs an update message: applies its handler and completes its pending result with the outcome. */
    public static Object handleUpdate(FileStore store, Object message, Continuation continuation) {
        CallerState update = (CallerState) message;
        try {
            update.pendingResult.complete(store.applyUpdate(continuation, update.handler, update.callerContext));
        } catch (RuntimeException | Error e) {
            update.pendingResult.completeExceptionally(e);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Continuation frame for FileStore.writeFile, with slots for a File and two FileOutputStreams;
 * resuming records the value, sets label's sign bit and calls writeFile with a null argument and
 * this frame.
 */
package app.flow;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWriteFile extends ContinuationImpl {
    public FileStore L$0;
    public Object result;
    public File file;
    public FileOutputStream fileStream;
    public int label;
    public FileOutputStream outStream;
    public final FileStore owner;

    public ResumeWriteFile(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeFile(null, this);
    }
}

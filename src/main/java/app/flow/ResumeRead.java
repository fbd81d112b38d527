/*
 * Continuation frame for FileStore.readFile, with a slot for the store and one for a
 * FileInputStream; resuming records the value, sets label's sign bit and calls readFile with this
 * frame.
 */
package app.flow;

import java.io.FileInputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeRead extends ContinuationImpl {
    public FileStore L$0;
    public Object result;
    public int label;
    public FileInputStream stream;

    public final FileStore owner;

    public ResumeRead(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readFile(this);
    }
}

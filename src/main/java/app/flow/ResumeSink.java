/*
 * Continuation frame for the static FileStore.handleUpdate, with slots for a store and a
 * CompletableDeferred; resuming records the value, sets label's sign bit and passes the target
 * store, a null argument and this frame back to handleUpdate.
 */
package app.flow;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSink extends ContinuationImpl {
    public Object L$0;
    public FileStore L$1;
    public CompletableDeferred L$2;
    public Object result;
    public int label;
    public final FileStore target;

    public ResumeSink(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.target = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileStore.handleUpdate(this.target, null, this);
    }
}

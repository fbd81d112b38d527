/*
 * Continuation frame for FileStore.write with two untyped slots; resuming records the value, sets
 * label's sign bit and re-enters write with this frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWrite extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final FileStore target;

    public ResumeWrite(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.target = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.write(this);
    }
}

/*
 * Continuation frame for FileStore.delay; resuming records the value, sets the sign bit of label
 * and calls delay again with this frame.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeDelay extends ContinuationImpl {
    public FileStore L$0;
    public Object result;
    public int label;
    public final FileStore owner;

    public ResumeDelay(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.delay(this);
    }
}

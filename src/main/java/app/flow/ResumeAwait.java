/*
 * Continuation frame for FileStore.await; on resumption it records the value, sets the sign bit of
 * label and calls await again with itself.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeAwait extends ContinuationImpl {
    public FileStore L$0;
    public Object result;
    public int label;
    public final FileStore target;

    public ResumeAwait(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.target = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.target.await(this);
    }
}

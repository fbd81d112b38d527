/*
 * Continuation frame for FileStore.collect, with slots typed for a store, a serializable value, a
 * Transformer and an Iterator beside the result and label.
 */
package app.flow;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCollect extends ContinuationImpl {
    public FileStore L$0;
    public Object L$1;
    public Serializable L$2;
    public Object L$3;
    public Transformer L$4;
    public Iterator L$5;
    public Object result;
    public int label;
    public final FileStore owner;

    public ResumeCollect(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    /**
     * Resumption records the value, sets label's sign bit and re-enters collect with this frame.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}

/*
 * Continuation frame for Transformer.transform, with slots that include an ObjectRef and a
 * FileStore; resuming records the value, sets label's sign bit and calls transform on the owning
 * Transformer with a null argument and this frame.
 */
package app.flow;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeTransform extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ObjectRef L$3;
    public FileStore L$4;
    public Object result;
    public int label;
    public final Transformer transformer;

    public ResumeTransform(Transformer owner, ContinuationImpl continuation) {
        super(continuation);
        this.transformer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.transformer.transform(null, this);
    }
}

/*
 * Continuation frame for the static CoroutineUtils.iterate, with slots for a serializable value
 * and an Iterator; resuming records the value, sets label's sign bit and re-enters iterate with
 * null arguments and this frame.
 */
package app.flow;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import util.CoroutineUtils;

public final class ResumeIterator extends ContinuationImpl {
    public Serializable L$0;
    public Iterator L$1;
    public Object result;
    public int label;

    public ResumeIterator(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.iterate(null, null, this);
    }
}

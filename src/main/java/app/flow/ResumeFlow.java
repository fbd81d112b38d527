/*
 * Continuation frame that, when resumed, records the value, sets the sign bit of label and calls
 * emit on the wrapped FlowCollector with a null value and itself as continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResumeFlow extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public ResumeFlow(FlowCollector streamCollector, Continuation completion) {
        super(completion);
        this.collector = streamCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Two-argument suspend lambda that decides whether a collected State matches a fixed target State.
 * create copies the lambda with the collected value, invoke runs that copy at once, and
 * invokeSuspend yields the answer as a Boolean.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State target;
    public Object collected;

    public StateCollector(State state, Continuation completion) {
        super(2, completion);
        this.target = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StateCollector stateCollector = new StateCollector(target, completion);
        stateCollector.collected = obj;
        return stateCollector;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((StateCollector)create((State) state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        State collectedState = (State)this.collected;
        State targetState = this.target;
        // The result is true only when both are the same instance and the target is neither a
        // ValueState nor a FailedState. IdleState.INSTANCE compared with itself gives true, while
        // a ValueState target gives false even when compared with itself.
        return !(targetState instanceof ValueState) && !(targetState instanceof FailedState) && collectedState == targetState;
    }
}

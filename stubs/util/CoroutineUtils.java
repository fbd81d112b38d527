// Stand-in for AndroidX DataStore's migration loop (not on Maven Central): only the members this project calls.
package util;

import app.flow.ResumeIterator;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Runs the suspending block (item, continuation) on each item in turn. When the block
     * suspends, the block and the iterator wait in a ResumeIterator, which calls back here with
     * nulls to go on with the next item. The block must be Serializable, as Kotlin's suspend
     * lambdas are, since that state keeps it in its Serializable L$0.
     */
    public static Object iterate(Object items, Object block, Continuation completion) {
        ResumeIterator state;
        if (completion instanceof ResumeIterator && (((ResumeIterator) completion).label & Integer.MIN_VALUE) != 0) {
            state = (ResumeIterator) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ResumeIterator(completion);
        }
        Function2<Object, Object, Object> action;
        Iterator iterator;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                action = (Function2<Object, Object, Object>) block;
                iterator = ((Iterable) items).iterator();
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                action = (Function2<Object, Object, Object>) state.L$0;
                iterator = state.L$1;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            state.L$0 = (Serializable) action;
            state.L$1 = iterator;
            state.label = 1;
            if (action.invoke(item, state) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}

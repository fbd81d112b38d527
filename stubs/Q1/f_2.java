// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (not usable from outside the library): only the members this project calls.
package Q1;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** A continuation that is resumed once, or cancelled; a resume after cancellation is dropped. */
public class f_2 {
    private static final int ACTIVE = 0;
    private static final int RESUMED = 1;
    private static final int CANCELLED = 2;

    private final Continuation<Object> delegate;
    private int state = ACTIVE;

    public f_2(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    /** Resumes with a raw result: a value, or a failure made by {@code kotlin.ResultKt.createFailure}. */
    public void d(Object result) {
        synchronized (this) {
            if (state == CANCELLED) {
                return;
            }
            if (state == RESUMED) {
                throw new IllegalStateException("Already resumed");
            }
            state = RESUMED;
        }
        delegate.resumeWith(result);
    }

    /** Cancels, resuming with a CancellationException; returns false if it was already resumed or cancelled. */
    public boolean o(Throwable cause) {
        synchronized (this) {
            if (state != ACTIVE) {
                return false;
            }
            state = CANCELLED;
        }
        CancellationException cancellation = new CancellationException("Continuation was cancelled");
        if (cause != null) {
            cancellation.initCause(cause);
        }
        delegate.resumeWith(ResultKt.createFailure(cancellation));
        return true;
    }
}

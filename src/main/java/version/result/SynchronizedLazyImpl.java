/*
 * Computes a value once from an initializer on first request and caches it, using a sentinel for
 * the not-yet-computed state; later reads need no lock.
 */
package version.result;

import kotlin.jvm.functions.Function0;
import I1.Handle;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazyImpl implements Serializable {
    public Handle initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazyImpl(Function0 function0) {
        this.initializer = (Handle) function0;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object result;
        Object current = this.value;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        if (current != uninitializedValue) {
            return current;
        }
        synchronized (this.lock) {
            // Checked again under the lock because another thread may have finished the
            // computation while this one waited.
            result = this.value;
            if (result == uninitializedValue) {
                Handle handle = this.initializer;
                Intrinsics.checkNotNull(handle);
                result = ((Function0) handle).invoke();
                this.value = result;
                // The initializer is dropped only after a successful call; if it throws, value
                // stays the sentinel and the next call retries.
                this.initializer = null;
            }
        }
        return result;
    }

    public final String toString() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}

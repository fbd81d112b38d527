/*
 * Computes a value once from an initializer on first request and caches it, using a sentinel for
 * the not-yet-computed state; later reads need no lock.
 */
package version.result;

import H1.Function0;
import I1.Handle;
import I1.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazyImpl implements Serializable {
    public Handle initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazyImpl(Function0 function0) {
        this.initializer = (Handle) function0;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object result;
        Object current = this.value;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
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
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}

/*
 * Receives the outcome of an asynchronous computation: a value, or a failure.
 */
package callback;

public interface Callback<V> {
    void onFailure(Throwable th);

    void onSuccess(V v);
}

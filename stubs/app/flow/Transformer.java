// Stand-in for AndroidX DataStore's initializer update API (not on Maven Central): only the members this project calls.
package app.flow;

import kotlin.coroutines.Continuation;

/** Lets initialisation code update its store. */
public class Transformer {
    public final FileStore store;

    public Transformer(FileStore store) {
        this.store = store;
    }

    /** Applies the transform (a suspending (current, continuation) function) to the store's data. */
    public Object transform(Object transform, Continuation continuation) {
        return store.applyUpdate(continuation, transform, null);
    }
}

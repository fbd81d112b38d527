// Stand-in for Dagger's DoubleCheck (the name and shape differ from Central's): only the members this project calls.
package l0;

/** A provider that asks its delegate once and then hands back that same instance. */
public final class a_2 implements b_2 {
    private static final Object UNSET = new Object();

    private volatile b_2 delegate;
    private volatile Object instance = UNSET;

    private a_2(b_2 delegate) {
        this.delegate = delegate;
    }

    /** Wraps {@code provider} so that its {@code get()} runs at most once; an already wrapped one is returned as is. */
    public static b_2 a(b_2 provider) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        if (provider instanceof a_2) {
            return provider;
        }
        return new a_2(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}

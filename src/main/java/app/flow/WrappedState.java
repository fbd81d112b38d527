/*
 * Message variant that carries a single State.
 */
package app.flow;

public final class WrappedState extends Message {
    public final State inner;

    public WrappedState(State state) {
        this.inner = state;
    }
}

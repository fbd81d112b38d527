/*
 * State variant holding a final exception and nothing else.
 */
package app.flow;

public final class FailedState extends State {
    public final Throwable finalException;

    public FailedState(Throwable finalException) {
        this.finalException = finalException;
    }
}

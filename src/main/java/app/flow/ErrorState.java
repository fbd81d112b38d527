/*
 * State variant carrying the Throwable that caused the error.
 */
package app.flow;

public final class ErrorState extends State {
    public final Throwable error;

    public ErrorState(Throwable th) {
        this.error = th;
    }
}

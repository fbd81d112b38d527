/*
 * Extracts the exception from a result value: a FailureResult yields its exception, and any other
 * value, including null, yields null.
 */
package version.result;

import java.io.Serializable;

public abstract class ResultExceptions implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        FailureResult failureResult = obj instanceof FailureResult ? (FailureResult) obj : null;
        if (failureResult != null) {
            return failureResult.exception;
        }
        return null;
    }
}

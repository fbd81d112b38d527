/*
 * Message bundling a suspend handler, a CompletableDeferred for its outcome, a State and the
 * caller's CoroutineContext, each fixed at construction.
 */
package app.flow;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallerState extends Message {
	public final SuspendLambda handler;
	public final CompletableDeferred pendingResult;
	public final State state;
	public final CoroutineContext callerContext;

	public CallerState(Function2 block, CompletableDeferred pendingResult, State state, CoroutineContext callerContext) {
		// The block is cast to SuspendLambda, so any other Function2 fails here with
		// ClassCastException.
		this.handler = (SuspendLambda) block;
		this.pendingResult = pendingResult;
		this.state = state;
		this.callerContext = callerContext;
	}
}

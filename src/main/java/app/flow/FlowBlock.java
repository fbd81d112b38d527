/*
 * Contract for a source that exposes a Flow and accepts a suspend collector block.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public interface FlowBlock {

    public Object collect(Function2 block, Continuation continuation);
    public Flow getData();
}

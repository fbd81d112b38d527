/*
 * Continuation frame for FileStore.applyUpdate, holding the owning store, three slots, a result
 * and a label.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeApplyUpdate extends ContinuationImpl {
    public FileStore L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final FileStore owner;

    public ResumeApplyUpdate(FileStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    /**
     * Records the resumed value, sets label's sign bit without touching its low bits, and
     * re-enters applyUpdate with this frame.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyUpdate(this, null, null);
    }
}

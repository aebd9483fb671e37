/*
 * Continuation for MobiDocument.renderTile: invokeSuspend saves the result, sets the sign bit of
 * label, and calls renderTile again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MobiDocument.renderTile.
 */
public final class RenderTileContinuation2 extends ContinuationImpl {

    public final MobiDocument document;

    public int label;

    public Object result;

    public RenderTileContinuation2(MobiDocument document, Continuation continuation) {
        super(continuation);
        this.document = document;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.document.renderTile(null, this);
    }
}

/*
 * Holds the suspended state of ArchivePageSource.renderTile. On resumption it stores the result
 * and calls renderTile again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TileRenderContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final ArchivePageSource renderer;

    public TileRenderContinuation(ArchivePageSource archivePageSource, Continuation continuation) {
        super(continuation);
        this.renderer = archivePageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells renderTile that this call resumes a suspended run.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.renderer.renderTile(null, this);
    }
}

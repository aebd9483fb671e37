package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A page loader's decode job as a suspend function for DecodeScheduler. Kind 1 (PanelReaderView's
 * tiles) renders one tile of the loader's page source.
 */
public final class TileDecodeTask implements Function1 {
    public final PageLoader host;
    public final TileRequest request;
    public final Continuation continuation;
    public final byte kind;

    public TileDecodeTask(PageLoader host, TileRequest request, Continuation continuation, byte kind) {
        this.host = host;
        this.request = request;
        this.continuation = continuation;
        this.kind = kind;
    }

    /** Called with the continuation of the scheduler's worker; returns the tile or suspends. */
    @Override
    public final Object invoke(Object continuation) {
        return host.source.renderTile(request, (Continuation) continuation);
    }
}

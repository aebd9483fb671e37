/*
 * Recomposition callback that redraws ModelSettingsPanel with a fixed set of arguments. The
 * constructor captures the values the panel needs, and invoke, called by the Compose runtime with
 * a Composer and an Integer, forwards all fifteen captured values, adds the composer and a
 * changed-flags value, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ModelSettingsPanel 的重组回调。
 */
public final class PageReaderFunction implements Function2 {

    public final Function1 onDecode;
    public final SrTuning options;
    public final Function1 onEnd;
    public final String path;
    public final Function1 onRead;
    public final boolean useCache;
    public final NoArgAction onCancel;
    public final String tag;
    public final Function1 onWrite;
    public final String cacheKey;
    public final Long endTime;
    public final boolean forceReload;
    public final boolean verbose;
    public final Long startTime;
    public final String mode;

    public PageReaderFunction(
            boolean useCache,
            Function1 onRead,
            String cacheKey,
            Function1 onDecode,
            String tag,
            Function1 onWrite,
            SrTuning options,
            Function1 onEnd,
            NoArgAction onCancel,
            boolean forceReload,
            Long startTime,
            Long endTime,
            String path,
            boolean verbose,
            String mode,
            int flags
    ) {
        super();
        this.useCache = useCache;
        this.onRead = onRead;
        this.cacheKey = cacheKey;
        this.onDecode = onDecode;
        this.tag = tag;
        this.onWrite = onWrite;
        this.options = options;
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.forceReload = forceReload;
        this.startTime = startTime;
        this.endTime = endTime;
        this.path = path;
        this.verbose = verbose;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer; any other type throws ClassCastException here.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Arguments follow the constructor's parameter order, not the field order. The Integer
        // argument is only null-checked by the getClass call before this, which throws
        // NullPointerException on null before the panel is reached.
        ComposeUtils.ModelSettingsPanel(useCache, onRead, cacheKey, onDecode, tag, onWrite, options, onEnd, onCancel, forceReload, startTime, endTime, path, verbose, mode, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}

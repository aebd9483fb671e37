/*
 * Coroutine body that, when enabledState holds true, parses the reader settings' downscaleFilter
 * string into a DownscaleFilter and applies it to the shared DownscaleSettings.INSTANCE, then logs
 * it under the ReaderPerf tag. invoke builds a fresh copy bound to the given continuation through
 * create and runs invokeSuspend on it directly. The body contains no suspension points, so it
 * completes within that call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DownscaleSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectiveReaderSettings settings;
    public final MutableState enabledState;

    public DownscaleSyncEffect(EffectiveReaderSettings settings, MutableState enabledState, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownscaleSyncEffect(this.settings, this.enabledState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownscaleSyncEffect effect = (DownscaleSyncEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String mode = this.settings.downscaleFilter;
        // A failure passed in as the resume value is rethrown here, before any setting changes.
        ResultKt.throwOnFailure(obj);
        AtomicInteger renderCounter = PageBoundaryRenderer.instanceCounter;
        // When the state is false, the current downscale mode is left as it was.
        if ((Boolean) this.enabledState.getValue()) {
            DownscaleSettings.INSTANCE.setMode(DownscaleFilter.fromString(mode));
            Log.i("ReaderPerf", "TURN downscale sync=" + mode);
        }
        return Unit.INSTANCE;
    }
}

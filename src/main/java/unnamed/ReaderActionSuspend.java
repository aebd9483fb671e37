package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.util.LruCache;
import android.widget.Toast;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.sequences.FilteringSequence;
import java.util.Iterator;

/**
 * One suspend lambda with five behaviours selected by type. create copies the type, so a rebuilt
 * instance keeps its behaviour. Any type above 3 acts as the default.
 */
public final class ReaderActionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte type;
    public final Context $context;
    public final MutableState $state;

    public ReaderActionSuspend(Context context, MutableState mutableState, Continuation continuation, byte bVar) {
        super(2, continuation);
        this.type = bVar;
        this.$context = context;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState state2 = $state;
        Context context2 = $context;
        switch (type) {
            case 0:
                return new ReaderActionSuspend(context2, state2, continuation, (byte) 0);
            case 1:
                return new ReaderActionSuspend(context2, state2, continuation, (byte) 1);
            case 2:
                return new ReaderActionSuspend(context2, state2, continuation, (byte) 2);
            case 3:
                return new ReaderActionSuspend(context2, state2, continuation, (byte) 3);
            default:
                return new ReaderActionSuspend(context2, state2, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Types 0–3 discard the invokeSuspend result and return unit. Only the default case
        // returns it.
        switch (type) {
            case 0:
                ((ReaderActionSuspend) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ReaderActionSuspend) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ReaderActionSuspend) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ReaderActionSuspend) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((ReaderActionSuspend) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState state = $state;
        Context context = $context;
        switch (type) {
            case 0:
                d72.T(obj);
                // The toast is shown only for a non-null message. The state is then set to null so
                // the same message is not shown again on the next run.
                if (((String) state.getValue()) != null) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, (String) state.getValue(), 0).show();
                    state.setValue(null);
                }
                return unit;
            case 2:
                d72.T(obj);
                // Resets the state to false before the limit toast is shown.
                state.setValue(Boolean.FALSE);
                TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                TrialLimiter.showToast(context, "仲夏版最多收藏 9 本在线漫画");
                return unit;
            // Kinds 1, 3 and 4 (the default) are in ReaderActionSuspendOtherKinds.java until their names compile.
            default:
                throw new IllegalStateException("ReaderActionSuspend kind " + type);
        }
    }
}

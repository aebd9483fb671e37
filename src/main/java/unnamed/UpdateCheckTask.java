package unnamed;

import android.content.Context;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The update check asked for by hand (kind 2: the about section's "检查更新" row, through
 * ActionLambda / DispatchAction2 kind 14): {@code checkForUpdate(context, true)}, then its result
 * shown. A newer version is published on UpdateManager.state by the check itself (the update
 * dialog shows it); the other results are told in a toast. (Guess: the class is missing; the toast
 * texts other than the check's own failure message are not in the tree.)
 */
public final class UpdateCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int kind;
    public int label;

    public UpdateCheckTask(Context context, Continuation continuation, int kind) {
        super(2, continuation);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateCheckTask(this.context, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCheckTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                result = UpdateManagerKt.checkForUpdate(this.context, true, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                result = obj;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        final String message;
        if (result instanceof UpdateCheckFailed) {
            String reason = ((UpdateCheckFailed) result).getMessage();
            message = reason.isEmpty() ? "检查更新失败" : reason;
        } else if (result instanceof UpToDate) {
            message = "已是最新版本";
        } else {
            message = null;
        }
        if (message != null) {
            // The check may resume off the main thread; a toast needs the main looper.
            ContextCompat.getMainExecutor(this.context).execute(() -> Toast.makeText(this.context, message, 0).show());
        }
        return Unit.INSTANCE;
    }
}

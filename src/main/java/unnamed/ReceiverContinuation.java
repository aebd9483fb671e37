/*
 * Holds the state of a suspended AbstractPlaybackController.seekAndDispatch call. Each resume
 * stores the result and calls that method again with this continuation. The fields other than
 * owner are mutable, so one instance carries values across suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverContinuation extends ContinuationImpl {
    public AbstractPlaybackController controller;
    public int resumeLabel;
    public Object result;
    public final AbstractPlaybackController owner;
    public PlaybackState state;
    public TimestampHolder timestamp;

    public ReceiverContinuation(AbstractPlaybackController controller, Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of resumeLabel is set, and its lower bits are kept.
        this.resumeLabel |= Integer.MIN_VALUE;
        // A null first argument is passed, so seekAndDispatch has only this continuation's fields
        // to go on.
        return this.owner.seekAndDispatch(null, this);
    }
}

/*
 * Receiving side of a coroutine channel. It covers cancellation, suspending receives, the matching
 * select clauses, the non-suspending tryReceive and poll, state probes and iteration. The members
 * marked @DeprecatedApi are the no-argument cancel, the Throwable cancel, receiveOrNull and poll.
 */
package unnamed;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause;

import java.util.concurrent.CancellationException;

public interface ChannelReceiver {
    void cancel(CancellationException cancellationException);

    @DeprecatedApi
    void cancel();

    @DeprecatedApi
    boolean cancel(Throwable cause);

    SelectClause getOnReceive();

    SelectClause getOnReceiveCatching();

    SelectClause getOnReceiveOrNull();

    Object receiveCatching_JP2dKIU(Continuation continuation);

    Object receive(Continuation continuation);

    @DeprecatedApi
    Object receiveOrNull(Continuation continuation);

    boolean isClosedForReceive();

    boolean isEmpty();

    ChannelIterator iterator();

    @DeprecatedApi
    Object poll() throws Throwable;

    Object tryReceive_PtdJZtk();
}

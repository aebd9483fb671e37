/*
 * Sharing policy that ignores the subscription count and emits a single START command, so sharing
 * begins at once and no STOP is ever issued.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class EagerlySharingStarted implements SharingStarted {

    @Override
    public Flow command(StateFlow subscriptionCount) {
        return Flows.flowOf(SharingCommand.START);
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}

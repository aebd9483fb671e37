package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action that opens what its state flag shows. Kind 25 (CacheCleanupContent kind 5, the
 * super-resolution cache row) opens the row's confirmation dialog: its clearing is not direct.
 * Kinds 3, 4 and 5 (ReaderPanelLambda kind 5, the about rows; named StateActionLambda there)
 * open the activation, deactivation and contact dialogs.
 * (Guess: the class is missing; only kind 25 is used in the build. Kind 6, the expand action of
 * CacheCleanupContentKinds, is not known.)
 */
public final class LaunchLambda implements Function0 {
    public final MutableState state;
    public final byte kind;

    public LaunchLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

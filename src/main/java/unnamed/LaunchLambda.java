package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action that opens what its state flag shows. Kind 25 (CacheCleanupContent kind 5, the
 * super-resolution cache row) opens the row's confirmation dialog: its clearing is not direct.
 * Kinds 3, 4 and 5 (ReaderPanelLambda kind 5, the about rows; named StateActionLambda there)
 * open the activation, deactivation and contact dialogs.
 * Kind 6 (CacheCleanupContent kind 4, the SMB form's 高级设置 button, whose label
 * reads 收起高级设置 while open) opens and closes its group.
 * (Guess: the class is missing; written from these callers.)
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
        state.setValue(kind == 6 ? !((Boolean) state.getValue()) : Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

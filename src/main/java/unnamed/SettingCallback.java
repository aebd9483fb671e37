package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * App: the icon-button actions of SettingLambda (kinds 4, 6, 11, 20 and 22), each remembered over
 * the one Boolean state its lambda reads. Kind 6 is the show/hide password button, whose label
 * (SettingLambda kind 3) follows the state it flips; the other kinds are buttons of the same kind
 * over a Boolean and flip it the same way (written from the callers).
 */
public final class SettingCallback implements Function0 {
    public final MutableState state;
    public final byte kind;

    public SettingCallback(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(!Boolean.TRUE.equals(state.getValue()));
        return Unit.INSTANCE;
    }
}

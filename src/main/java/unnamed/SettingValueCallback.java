package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App: the value setters of SettingLambda (kinds 12 and 13, the text fields' onValueChange, and
 * 21, the switch's onCheckedChange): each writes what the control hands it into its state.
 */
public final class SettingValueCallback implements Function1 {
    public final MutableState state;
    public final byte kind;

    public SettingValueCallback(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}

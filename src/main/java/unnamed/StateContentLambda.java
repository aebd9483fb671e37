package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Trailing content of a settings row over one state, chosen by {@code kind}. Kind 15: the switch of
 * the 在全部/继续中隐藏 row (PageActionsLambda kind 18), on while the state holds true; like that
 * row it can't be switched in the trial.
 */
public final class StateContentLambda implements Function2 {
    public final MutableState state;
    public final byte kind;

    public StateContentLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object onChange = composer.rememberedValue();
            if (onChange == Colors.EMPTY) {
                onChange = new StateSetterLambda(state, kind);
                composer.updateRememberedValue(onChange);
            }
            androidx.compose.material3.a.a(((Boolean) state.getValue()).booleanValue(), (Function1) onChange, null, !TrialLimiter.isTrialActive(), null, composer, 0, 108);
        }
        return Unit.INSTANCE;
    }
}

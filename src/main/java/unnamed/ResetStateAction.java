/*
 * Action that clears resetTarget to null and then stores value in valueTarget. Every variant byte
 * performs these same two writes in this order and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ResetStateAction implements NoArgAction {

    /**
     * Selects a switch case in invoke; case 0 and the default run identical code, so any byte
     * value behaves the same.
     */
    public final byte variant;
    public final StateValue value;
    public final MutableState resetTarget;
    public final MutableState valueTarget;

    public ResetStateAction(StateValue value, MutableState resetTarget, MutableState valueTarget, byte variant) {
        this.variant = variant;
        this.value = value;
        this.resetTarget = resetTarget;
        this.valueTarget = valueTarget;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState valueTarget = this.valueTarget;
        MutableState resetTarget = this.resetTarget;
        StateValue value = this.value;
        switch (variant) {
            case 0:
                resetTarget.setValue(null);
                valueTarget.setValue(value);
                return unit;
            default:
                resetTarget.setValue(null);
                valueTarget.setValue(value);
                return unit;
        }
    }
}

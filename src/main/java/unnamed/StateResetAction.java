/*
 * Writes a fixed value into one MutableState when invoked with no arguments, picks that value by
 * variant and returns Unit. Most variants write FALSE, TRUE or null directly. Variants 22, 23 and
 * 25 go through ComicScreensKt.setSelectionMode with false, and variant 28 goes through
 * ComicScreensKt.setEditMode with true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/* Sets a state holder to a fixed value; the value is chosen by {@code variant}. */
public final class StateResetAction implements NoArgAction {
    /**
     * Chooses the write that invoke makes; PageActionsLambda case 8 passes 19, which clears its
     * state to null.
     */
    public final byte variant;
    /**
     * The holder written on each call; its value type must accept the value that the chosen
     * variant writes.
     */
    public final MutableState state;

    public StateResetAction(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Variants 0, 2, 5, 7, 8, 9 and 14 write FALSE; 1, 11, 12 and 13 write TRUE; 3, 4, 6, 10,
        // 15 through 21, 24, 26 and 27 write null.
        switch (b) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(null);
                return unit;
            case 4:
                mutableState.setValue(null);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(null);
                return unit;
            case 16:
                mutableState.setValue(null);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(null);
                return unit;
            case 22:
                // These three variants leave the write to setSelectionMode, always with false,
                // instead of setting the value here.
                ComicScreensKt.setSelectionMode(mutableState, false);
                return unit;
            case 23:
                ComicScreensKt.setSelectionMode(mutableState, false);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                ComicScreensKt.setSelectionMode(mutableState, false);
                return unit;
            case 26:
                mutableState.setValue(null);
                return unit;
            case 27:
                mutableState.setValue(null);
                return unit;
            case 28:
                // The only variant that calls setEditMode, and it always passes true.
                ComicScreensKt.setEditMode(mutableState, true);
                return unit;
            // Covers 29 and every other byte without its own case, negative ones included, and
            // writes FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}

/*
 * No-argument handler whose behaviour is chosen by the byte kind, always returning Unit. Kind 0
 * clears a non-null state or, if the state is null, runs the action. Kinds 1 to 3 run the action
 * only when StateChecks.isChecked is false. Kinds 4 to 16 set the state to false and then run the
 * action, while kind 17 and every other value set it to true and then run it.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements NoArgAction {
    public final byte kind;
    public final Function0 action;
    public final MutableState state;

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // One call does only one thing: a non-null state is cleared without running the
                // action, and a null state runs the action without being changed.
                if (this.state.getValue() != null) {
                    state.setValue(null);
                } else {
                    action.invoke();
                }

                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 3 share identical code; the action is skipped whenever the state
                // counts as checked, and the state itself is never written.
                if (!StateChecks.isChecked(this.state)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (!StateChecks.isChecked(this.state)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (!StateChecks.isChecked(this.state)) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                // The state is written before the action runs, so an action that reads the state
                // sees false, and any value the action sets itself is not overwritten. For
                // example, kind 9 with a true state sets false and then calls the action.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // Negative bytes also land here, because only 0 to 17 have their own cases.
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public ToggleStateAction(Function0 action, MutableState state, byte kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }
}

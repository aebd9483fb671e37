/*
 * A parameterless action whose behaviour is chosen by kind. It writes the stored index into an
 * integer state, or writes the index minus one with a floor of zero, or returns the index as a
 * fraction of a list's size.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import java.util.ArrayList;
import kotlin.Unit;

public final class DeferredAction implements NoArgAction {
    public final byte kind;
    public final int index;
    public final Object target;

    public DeferredAction(final byte kind, final int index, final Object target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final Object target = this.target;
        final int index = this.index;
        // Kinds 0 and 1 need target to be a MutableIntState; any other kind needs an ArrayList.
        switch (kind) {
            case 0: {
                ((MutableIntState) target).setValue(index);
                return instance;
            }
            case 1: {
                ((MutableIntState) target).setValue(index - 1 < 0 ? 0 : index - 1);
                return instance;
            }
            default: {
                // This is a float division: index 2 of 4 items gives 0.5. An empty list gives
                // Infinity, or NaN for index 0, rather than throwing.
                return index / ((float) ((ArrayList) target).size());
            }
        }
    }
}

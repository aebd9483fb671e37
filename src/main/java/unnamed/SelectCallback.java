/*
 * A no-argument action that, when invoked, sets the shared state to the first chip in its list and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.Unit;

public final class SelectCallback implements NoArgAction {
    public final byte kind;

    public SelectCallback(List items, MutableState state, byte kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        List items = this.items;
        // Both branches store the first item, so the kind value does not change the result.
        switch (kind) {
            case 0:
                // The cast assumes the list holds Chip3 values; any other element type throws
                // ClassCastException.
                Chip3 bookFilter = (Chip3) ListUtils.first(items);

                mutableState.setValue(bookFilter);
                return unit;
            default:
                Chip3 bookFilter3 = (Chip3) ListUtils.first(items);

                mutableState.setValue(bookFilter3);
                return unit;
        }
    }

    /**
     * The source list; only its first element is read.
     */
    public final List items;
    /**
     * Receives the chosen chip, so anything observing this state sees the selection.
     */
    public final MutableState state;
}

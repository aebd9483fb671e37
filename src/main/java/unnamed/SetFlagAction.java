/*
 * Flags one id by adding it to the static FlaggedIds.ids collection and then setting isFavState to
 * true, so composables reading that state redraw.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SetFlagAction implements NoArgAction {
    public final long id;
    public final MutableState isFavState;

    public SetFlagAction(long id, MutableState isFavState) {
        this.id = id;
        this.isFavState = isFavState;
    }

    @Override
    public final Object invoke() {
        FlaggedIds.ids.add(this.id);
        this.isFavState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

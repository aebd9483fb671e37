/*
 * Zero-argument callback whose effect is chosen by kind. Kind 0 sets visibleState to false and
 * resets a three-part selection; any other kind stores a new LibraryFilter and pops a back-stack
 * entry using the three states. Every call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogAction implements Function0 {
    public final byte kind;
    public final MutableState visibleState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public DialogAction(MutableState visibleState, MutableState firstState, MutableState secondState, MutableState thirdState, byte kind) {
        this.kind = kind;
        this.visibleState = visibleState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        MutableState visibleState = this.visibleState;
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        MutableState thirdState = this.thirdState;
        Unit unit = Unit.INSTANCE;
        // Only kind 0 has its own branch. Every other byte, including negative ones, falls to the
        // default.
        switch (b) {
            case 0: {
                visibleState.setValue(Boolean.FALSE);
                ShelfScreenPartsKt.resetSelection(firstState, secondState, thirdState);
                return unit;
            }
            default: {
                String str = MainActivity.lastOpenedTitle;
                // In this branch visibleState receives a LibraryFilter rather than a Boolean, so
                // the type the state holds depends on kind.
                visibleState.setValue(new LibraryFilter());
                MainActivity.popBackStackEntry(firstState, secondState, thirdState);
                return unit;
            }
        }
    }
}

/*
 * A restart callback that recomposes one of three composables, chosen by kind. Kinds 0 and 1 call
 * BookFilterContent and kinds 2 and 3 call LoadCover, each with the captured SelectableBook. Any
 * other kind calls ChapterCountLabel with the captured Modifier. The first two branches set bit 1
 * on the stored changed value and pass it through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the branch in invoke; the first constructor takes it from the caller.
     */
    public final byte kind;
    public final int changed;
    /**
     * A SelectableBook for kinds 0 to 3 and a Modifier for the default branch; the cast in invoke
     * depends on this pairing.
     */
    public final Object captured;

    public ComposeLambda2(SelectableBook filter, int changed, byte kind) {
        this.kind = kind;
        this.captured = filter;
        this.changed = changed;
    }

    /**
     * Fixes kind at 4 so that invoke always takes the default branch and casts captured to
     * Modifier.
     */
    public ComposeLambda2(int changed, int flags, Modifier modifier) {
        this.kind = (byte) 4;
        this.changed = changed;
        this.captured = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        int i = this.changed;
        switch (b) {
            case 0:
                BookFilterViews.BookFilterContent((SelectableBook) captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                BookFilterViews.BookFilterContent((SelectableBook) captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 2:
                ComicScreensKt.LoadCover((SelectableBook) captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 3:
                ComicScreensKt.LoadCover((SelectableBook) captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                // Here the stored changed value is passed as the first argument unchanged, and the
                // flags are fixed at updateChangedFlags(1).
                ComicScreensKt.ChapterCountLabel(i, RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj, (Modifier) captured);
                return unit;
        }
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of the lab screens. Kind 0 composes the book pile ({@link PileScreenKt#PileScreen})
 * again with the same books, callbacks and flags when its scope is invalidated.
 */
public final class PileScreenRecompose implements Function2 {
    public final List books;
    public final Function1 onItemClick;
    public final NoArgAction onBack;
    public final int changed;
    public final byte kind;

    public PileScreenRecompose(List books, Function1 onItemClick, NoArgAction onBack, int changed, byte kind) {
        this.books = books;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (this.kind != 0) {
            throw new IllegalStateException("PileScreenRecompose kind " + this.kind + " not known");
        }
        PileScreenKt.PileScreen(this.books, this.onItemClick, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one page item and, when invoked with a composer as the first argument,
 * replays them into AppUtils2.renderPageItem so the item can be recomposed on its own; the second
 * argument is never read.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableLambda2 implements Function2 {

    public final boolean flagB;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagH;
    public final Function2 callback;
    public final NoArgAction slot;
    public final Function3 content;
    public final PageSource modifier;
    public final int index;
    /**
     * Selects the branch in invoke, but both branches make the identical call, so any value gives
     * the same result.
     */
    public final byte type;

    public ComposableLambda2(boolean flagB, PageSource modifier, int index, boolean flagE, boolean flagF, Function2 callback, boolean flagH, NoArgAction slot, Function3 content, int unused, byte type) {
        this.type = type;
        this.flagB = flagB;
        this.modifier = modifier;
        this.index = index;
        this.flagE = flagE;
        this.flagF = flagF;
        this.callback = callback;
        this.flagH = flagH;
        this.slot = slot;
        this.content = content;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (type) {
            case 0: {

                Composer composer = (Composer) arg1;
                // The flags passed on depend only on a fixed constant, not on the second invoke
                // argument, so each recomposition hands renderPageItem the same value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(14352385);
                AppUtils2.renderPageItem(flagB, modifier, index, flagE, flagF,
                        callback, flagH, slot, content,
                        composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(14352385);
                AppUtils2.renderPageItem(flagB, modifier, index, flagE, flagF,
                        callback, flagH, slot, content,
                        composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

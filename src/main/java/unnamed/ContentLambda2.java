/*
 * Composable lambda with two variants chosen by the kind byte: kind 0 draws PageProgressBar from a
 * PageProgressState, an int and a Function1, and any other kind draws QnnStatusLine from a String
 * and a Function0. content and block are stored untyped and cast back in invoke, so each
 * constructor must set a kind that matches what it stores.
 */
package unnamed;

import kotlin.Function;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda2 implements Function2 {
    public final byte kind;
    public final Object content;
    public final Function block;
    public final int flags;

    /**
     * Kind 0: flags is passed as PageProgressBar's second argument, not as change flags, and
     * unusedFlags is dropped.
     */
    public ContentLambda2(PageProgressState state, int flags, Function1 block, int unusedFlags) {
        this.kind = (byte) 0;
        this.content = state;
        this.flags = flags;
        this.block = block;
    }

    /**
     * Kind 1: here flags feeds the change-flag computation in invoke instead of being a plain
     * argument.
     */
    public ContentLambda2(String text, Function0 block, int flags) {
        this.kind = (byte) 1;
        this.content = text;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // This variant always uses the fixed value 9 for its change flags, ignoring
                    // the caller's bits.
                    ReaderComposables.PageProgressBar((PageProgressState) this.content, this.flags, (Function1) this.block, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The lowest bit is forced on with flags | 1 before updateChangedFlags; e.g.
                    // flags 6 becomes 7.
                    ComposeUtils.QnnStatusLine((String) this.content, (Function0) this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}

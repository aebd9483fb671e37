package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// ScreenContentLambda's kind 2 with its constructor (the restart of ComicScreensKt.ContinueReadingCard,
// which has no file and no caller), moved here unchanged; kinds 0 and 1 (LoadingIndicator's restart)
// are in ScreenContentLambda. It goes back when ContinueReadingCard and its BookFilter exist.
final class ScreenContentLambdaOtherKinds {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final long longArg;
    public final Object third;

    /**
     * This constructor always sets kind 2, which reaches the default branch in invoke.
     */
    public ScreenContentLambdaOtherKinds(BookFilter filter, long longArg, Function0 second, Function0 third, int changed) {
        this.kind = 2;
        this.first = filter;
        this.longArg = longArg;
        this.second = second;
        this.third = third;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            default:
                {
                    Composer composer = (Composer)composerArg;
                    ((Integer)changedArg).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                    ComicScreensKt.ContinueReadingCard((BookFilter)this.first, this.longArg, (Function0)this.second, (Function0)this.third, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}

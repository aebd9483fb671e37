/*
 * Stores the arguments for a loading indicator and passes them to
 * LoadingIndicatorKt.LoadingIndicator when invoked with a composer and change flags, choosing the
 * branch by the byte kind. Kinds 0 and 1 make identical calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; the constructor stores it without checking it.
     */
    public final byte kind;
    /**
     * Typed as Object, but kinds 0 and 1 cast first and second to String and third to Modifier, so
     * other types fail with ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed to LoadingIndicator unchanged as its third argument.
     */
    public final long longArg;
    public final Object third;

    // The kind 2 constructor (a BookFilter for ContinueReadingCard) is in ScreenContentLambdaOtherKinds
    // (out of the build).

    public ScreenContentLambda(String first, String second, long longArg, Modifier third, int changed, byte kind) {
        // The changed parameter is not stored, because invoke computes its own flags.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.longArg = longArg;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kinds 0 and 1 reach LoadingIndicator; every other value takes the default branch.
        switch(this.kind) {
            case 0:
                {
                    Composer composer = (Composer)composerArg;
                    ((Integer)changedArg).getClass();
                    // Uses the constant 3073, which is 0xC01, instead of the incoming changedArg,
                    // so each call passes the same flags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                    // Casts the stored values back to their declared types, so the casts fail at
                    // invocation time, not at construction.
                    LoadingIndicatorKt.LoadingIndicator((String)this.first, (String)this.second, this.longArg, (Modifier)this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            // Kind 1 repeats kind 0 exactly, so changing one branch without the other makes them
            // behave differently.
            case 1:
                {
                    Composer composer = (Composer)composerArg;
                    ((Integer)changedArg).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                    LoadingIndicatorKt.LoadingIndicator((String)this.first, (String)this.second, this.longArg, (Modifier)this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                // The default (ComicScreensKt.ContinueReadingCard's restart) is in
                // ScreenContentLambdaOtherKinds (out of the build).
                throw new IllegalStateException("ScreenContentLambda kind " + this.kind);
        }
    }
}

/*
 * Compares its four arguments into change bits and skips only when all four read unchanged and the
 * composer is skipping. Otherwise it remembers the item provider in a state and composes a layout
 * scope whose lambda captures the prefetch state, modifier, measure policy and that state. A
 * LazyLayoutRestarter with the caller's changed flags becomes the restart block.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Copy of compose-foundation LazyLayoutKt.LazyLayout, moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class LazyLayoutKt {
    public static final void lazyLayout(Function0 itemProvider, Modifier modifier, PrefetchState prefetchState,
            Function2 measurePolicy, Composer composer, int changed) {
        composer.startRestartGroup(2002163445);
        // All four comparisons run on every call. Mask 0x493 checks bit 0 and each slot's Same bit
        // (2, 16, 128, 1024).
        if ((((composer.changedInstance(itemProvider) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(prefetchState) ? 256 : 128)
                | (composer.changedInstance(measurePolicy) ? 2048 : 1024)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState currentProvider = StateFactory.rememberUpdated(itemProvider, composer);
            LayoutHelpers.layoutScope(ComposableLambdas.composableLambda(-1488997347,
                    new androidx.compose.foundation.lazy.layout.b(prefetchState, modifier, measurePolicy,
                            currentProvider),
                    composer), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LazyLayoutRestarter(itemProvider, modifier, prefetchState, measurePolicy, changed,
                    (byte) 1));
        }
    }
}

/*
 * Composable slot body whose behaviour depends on mode. Modes 0 and 1 render
 * PageBoundaryRenderer.ScreenTransitionWrapper around a no-argument action. Mode 2 wraps
 * composable content in a theme chosen from the two flags. The Compose runtime calls invoke with
 * the composer and an Integer of changed flags, and the captured fields are passed on as they are.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Function;

public final class ComposeSlotLambda implements Function2 {
    public final byte mode;

    public final boolean dark;
    public final boolean highContrast;
    public final Function content;

    public ComposeSlotLambda(boolean dark, boolean highContrast, NoArgAction content, int changed, byte mode) {
        this.mode = mode;
        this.dark = dark;
        this.highContrast = highContrast;
        this.content = content;
    }

    /**
     * Always sets mode 2, so invoke takes the default branch and casts content to a
     * ComposableLambda.
     */
    public ComposeSlotLambda(boolean dark, boolean highContrast, androidx.compose.runtime.internal.ComposableLambda content) {
        this.mode = 2;
        this.dark = dark;
        this.highContrast = highContrast;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function content = this.content;
        boolean highContrast = this.highContrast;
        boolean dark = this.dark;

        switch (mode) {
            case 0:
                Composer composer = (Composer) arg1;
                // Modes 0 and 1 make the same call; arg2 is not read here, and a fixed flag value
                // goes through updateChangedFlags instead.
                PageBoundaryRenderer.ScreenTransitionWrapper(dark, highContrast, (NoArgAction) content, composer, RecomposeScopeImplKt.updateChangedFlags(24583));
                return unit;
            case 1:
                composer = (Composer) arg1;
                PageBoundaryRenderer.ScreenTransitionWrapper(dark, highContrast, (NoArgAction) content, composer, RecomposeScopeImplKt.updateChangedFlags(24583));
                return unit;
            default:
                androidx.compose.runtime.internal.ComposableLambda content2 = (androidx.compose.runtime.internal.ComposableLambda) content;
                composer = (Composer) arg1;
                // A value of 2 in the low two bits means the caller reports no change, so if the
                // composer allows skipping, the whole group is skipped rather than providing the
                // theme again.
                if ((((Integer) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // dark wins over highContrast when picking one of three colour schemes; the
                    // content is wrapped in a ContentLambda of mode 6 through composableLambda
                    // before it is handed to ThemeProvider.
                    ThemeProvider.provide(dark ? ThemeDefaults.highContrastColorScheme :
                                    highContrast ? ThemeDefaults.lightColorScheme : ThemeDefaults.darkColorScheme,
                            ThemeDefaults.shapes, ThemeDefaults.typography,
                            ComposableLambdas.composableLambda(1878414272, new ContentLambda(content2, (byte) 6), composer),
                            composer, 3504);
                }
                return unit;
        }
    }
}

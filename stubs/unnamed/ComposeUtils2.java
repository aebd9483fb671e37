package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Adapter: the shrunk build's holder of foundation-layout's {@code Arrangement} constants, under
 * the names its callers read.
 */
public final class ComposeUtils2 {
    private ComposeUtils2() {
    }

    /** Arrangement.Top, Column's default. */
    public static final Arrangement.Vertical layoutCache = Arrangement.INSTANCE.getTop();
    /** Arrangement.Start, Row's default. */
    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
    /** Arrangement.End: a row of dialog actions at the end. */
    public static final Arrangement.Horizontal actionsArrangement = Arrangement.INSTANCE.getEnd();
    /** compose-ui {@code Composer.materializeModifier(modifier)}. */
    public static androidx.compose.ui.Modifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

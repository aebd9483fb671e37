package unnamed;

/**
 * Adapter: the shrunk build's holder of foundation-layout's Column measure policy, as the inline
 * {@code Column} emits it (and of box policies, by its callers' argument types); its policy members are
 * {@link LayoutCalls}'s.
 */
public final class BoxMeasure extends LayoutCalls {
    private BoxMeasure() {
    }

    /** compose-ui {@code Composer.materializeModifier(modifier)}. */
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

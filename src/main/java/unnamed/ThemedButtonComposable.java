/*
 * Lambda that calls a material3 composable with the captured modifier, flags and state, forwarding
 * the given Composer.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemedButtonComposable extends Lambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final LongTuple colors;
    public final PageEventBus shape;
    public final LayoutFactory2 border;
    public final int flags;

    public ThemedButtonComposable(Modifier modifier, boolean enabled, boolean isComposing, LongTuple colors, PageEventBus shape, LayoutFactory2 border, int flags) {
        super(2);
        this.modifier = modifier;
        this.enabled = enabled;
        // selected receives the isComposing constructor argument.
        this.selected = isComposing;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming Integer is only unboxed; the forwarded flags are this.flags with bit 1 set,
        // passed through UiHelpers.interleaveBits.
        int updatedFlags = UiHelpers.interleaveBits(this.flags | 1);
        androidx.compose.material3.a.b(this.modifier, this.enabled, this.selected, this.colors, this.shape, this.border, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts a stored content object, string, Modifier and int mask into a two-argument function that
 * a Composer can call. For every kind other than 0 it forwards them to
 * ImageComposables.DrawableImage together with the Composer taken from the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DelegatingComposable implements Function2 {
    public final short $$default;
    public final Object $content;
    public final String $endColor;
    public final Modifier $modifier;
    public final byte $r8$classId;

    public DelegatingComposable(Object obj, String str, Modifier modifier, int i, byte b) {
        this.$r8$classId = b;
        this.$content = obj;
        this.$endColor = str;
        this.$modifier = modifier;
        // The int mask is narrowed to short, so only its low 16 bits are kept for later calls.
        this.$$default = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Kind 0 is in DelegatingComposableOtherKinds.java until PreviewImages.image has a body.
                throw new IllegalStateException("DelegatingComposable kind 0");
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Object obj4 = this.$content;
                String str2 = this.$endColor;
                Modifier modifier2 = this.$modifier;
                short s2 = this.$$default;
                // Bit 1 is set on the stored mask before withChangedFlags; for example, a stored 4
                // becomes 5 and a stored 5 stays 5.
                ImageComposables.DrawableImage(obj4, str2, modifier2, composer2, FlagUtils.withChangedFlags(s2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

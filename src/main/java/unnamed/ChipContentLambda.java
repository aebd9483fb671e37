/*
 * Re-runs the chip composable when Compose calls this with a composer. It passes the captured
 * label, the enabled and selected flags, the click action and both parameter masks straight to
 * Dialogs.chip.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChipContentLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final NoArgAction onClick;
    public final short modifierBits;
    public final byte paramBits;

    public ChipContentLambda(String label, boolean enabled, boolean selected, NoArgAction onClick, int modifierBits, int paramBits) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        // Both masks are narrowed on storage: modifierBits keeps the low 16 bits and paramBits the
        // low 8, so an input of 0x10005 is stored as 5.
        this.modifierBits = (short) modifierBits;
        this.paramBits = (byte) paramBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set on the stored mask before updateChangedFlags adjusts it. The second
        // argument is only checked to be an Integer, and its value is not used.
        int bits = RecomposeScopeImplKt.updateChangedFlags(modifierBits | 1);
        Dialogs.chip(label, enabled, this.selected, onClick, composer, bits, paramBits);
        return Unit.INSTANCE;
    }
}

/*
 * A composer callback that re-invokes TextLayoutUtils.drawText with the captured modifier, color,
 * width, offset and enabled flag, plus the stored changed and defaults flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextLayoutLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float width;
    public final long offset;
    public final boolean enabled;
    public final short changed;
    public final byte defaults;

    public TextLayoutLambda(Modifier combinable, long color, float width, long offset, int enabled, int changed, int defaults) {
        super(2);
        this.modifier = combinable;
        this.color = color;
        this.width = width;
        this.offset = offset;
        // Any nonzero int counts as true. It is turned back into 1 or 0 when drawText is called.
        this.enabled = enabled != 0;
        // The narrowing casts keep only the low 16 bits of changed and the low 8 bits of defaults.
        // For example, changed 0x10003 is stored as 3.
        this.changed = (short) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Sets the lowest bit of the stored changed flags before updateChangedFlags adjusts them
        // for this call.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        byte defaults = this.defaults;
        Modifier combinable = this.modifier;
        long color = this.color;
        TextLayoutUtils.drawText(combinable, color, this.width, this.offset, this.enabled ? 1 : 0, (Composer) composer, interleaveBits, defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one BaseBarcodeResult.render call so the call can be replayed. invoke
 * takes a Composer as its first argument and renders again with the stored modifier, width, long
 * value and flags, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ArrangeEffect extends Lambda implements Function2 {
    public final Modifier $this_Picture;
    public final float $configWidth;
    public final long $targetReference;
    public final byte $configCallback$delegate;
    public final byte $$dirty1;
    private final int changedFlags;
    private final int defaultFlags;

    /**
     * i and defaults are also kept as bytes, which hold only their low 8 bits; the full values are passed on.
     */
    public ArrangeEffect(Modifier combinable, float f, long j, int i, int defaults) {
        super(2);
        this.$this_Picture = combinable;
        this.$configWidth = f;
        this.$targetReference = j;
        this.$configCallback$delegate = (byte) i;
        this.$$dirty1 = (byte) defaults;
        this.changedFlags = i;
        this.defaultFlags = defaults;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags has its lowest bit set before it goes through
        // RecomposeScopeImplKt.updateChangedFlags, while defaultFlags is passed unchanged. Both
        // are the full ints, not the truncated byte copies.
        BaseBarcodeResult.render(this.$this_Picture, this.$configWidth, this.$targetReference, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

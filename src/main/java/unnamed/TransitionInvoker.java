/*
 * Runs CollectionUtils.TransitionBox again whenever the runtime calls it with a Composer. It
 * passes the captured bounds, enabled flag, shape, clip flag, size and modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TransitionInvoker extends Lambda implements Function2 {
    public final BoundsSpec bounds;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final boolean clip;
    public final long size;
    public final Modifier color;
    public final int flags;

    public TransitionInvoker(
            BoundsSpec bounds,
            boolean enabled,
            ShapeSpec shape,
            boolean clip,
            long size,
            Modifier color,
            int flags) {
        super(2);
        this.bounds = bounds;
        this.enabled = enabled;
        this.shape = shape;
        this.clip = clip;
        this.size = size;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the captured flags before updateChangedFlags builds the changed mask,
        // so flags of 6 go in as 7. The second argument is unboxed as a Number, and its value is
        // discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CollectionUtils.TransitionBox(
                this.bounds,
                this.enabled,
                this.shape,
                this.clip,
                this.size,
                this.color,
                composer,
                changedFlags);
        return Unit.INSTANCE;
    }
}

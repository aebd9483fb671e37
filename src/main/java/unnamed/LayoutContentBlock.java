/*
 * Stores the arguments of one renderCheckbox call and replays them when the composition runtime
 * calls it with a composer and a changed-flags int. The incoming int is ignored, and the stored
 * flags with bit 0 set go through updateChangedFlags instead.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Recomposition lambda that calls [ReaderUtils#renderCheckbox] again with the captured arguments.
 */
public final class LayoutContentBlock extends Lambda implements Function2 {
    public final NoArgAction content;
    public final int changedFlags;
    public final boolean enabled;
    public final Modifier style;
    public final Shape shape;
    public final ToggleableState modifier;

    public LayoutContentBlock(ToggleableState modifier2, NoArgAction function0, Modifier androidAppState, boolean z, Shape shape, int changedFlags) {
        super(2);
        this.modifier = modifier2;
        this.content = function0;
        this.style = androidAppState;
        this.enabled = z;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: stored flags 6 become 7 before updateChangedFlags runs.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReaderUtils.renderCheckbox(this.modifier, this.content, this.style, this.enabled, this.shape, composer, interleaveBits);
        // Always returns Unit, because the call exists only for its effect on the composition.
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of a ReaderTextComposables.ReaderText call so that the call can be run
 * again later as a two-argument composable lambda. invoke forwards every captured value together
 * with the composer it receives.
 */
package unnamed;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PanelContentLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final ImageVector modifierSource;
    public final long duration;
    public final String label;
    public final short flags;
    public final byte mask;


    public PanelContentLambda(
            ImageVector modifierSource,
            String label,
            Modifier modifier,
            long duration,
            int flags,
            int mask) {
        super(2);

        this.modifierSource = modifierSource;
        this.label = label;
        this.modifier = modifier;
        this.duration = duration;
        // Flags and mask are narrowed to short and byte, so higher bits are dropped. For example,
        // a flags value of 65537 is stored as 1.
        this.flags = (short) flags;
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        ((Number) arg1).intValue();
        // The incoming int is read and discarded. ReaderText instead gets the stored flags with
        // bit 0 set, after updateChangedFlags.
        int changed = (flags | 1);
        changed = RecomposeScopeImplKt.updateChangedFlags(changed);
        byte mask = this.mask;
        ReaderTextComposables.ReaderText(modifierSource, label, modifier, duration, ((Composer) composer), changed, mask);
        return Unit.INSTANCE;
    }
}

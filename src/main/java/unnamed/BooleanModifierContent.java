/*
 * Wraps a restart lambda for ComicScreensKt.SelectionOverlay: it captures the enabled flag, the
 * modifier and a changed-flags int. When the runtime invokes it with a Composer, it calls
 * SelectionOverlay again with the same captured arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BooleanModifierContent implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    public BooleanModifierContent(boolean enabled, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerVar, Object num) {
        Composer composer = (Composer) composerVar;
        ((Integer) num).intValue();
        // ORing in 1 sets the lowest bit of the captured mask before updateChangedFlags adjusts
        // it; for example, flags 6 becomes 7.
        int iInterleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        ComicScreensKt.SelectionOverlay(enabled, modifier, composer, iInterleaveBits);
        return Unit.INSTANCE;
    }
}

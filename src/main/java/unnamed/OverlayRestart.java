/*
 * Keeps the arguments of one scannerOverlay call so the composer can run it again with a fresh
 * Composer; the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ScannerScreen.scannerOverlay with the same arguments (kind 5, its restart group's update scope). */
public final class OverlayRestart implements Function2 {
    private final Modifier modifier;
    private final int changed;
    private final byte kind;

    public OverlayRestart(Modifier modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing 1 into the stored flags sets the forced-recomposition bit that Compose restart
        // calls pass on.
        ScannerScreen.scannerOverlay(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

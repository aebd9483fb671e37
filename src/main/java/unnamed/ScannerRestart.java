/*
 * Keeps the arguments of one scannerScreen call so the Compose runtime can run that call again
 * through the restart scope it is registered on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ScannerScreen.scannerScreen with the same arguments (its restart group's update scope). */
public final class ScannerRestart implements Function2 {
    private final Function0 onBack;
    private final Function1 onResult;
    private final int changed;

    public ScannerRestart(Function0 onBack, Function1 onResult, int changed) {
        this.onBack = onBack;
        this.onResult = onResult;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The | 1 sets bit 0 before the flags pass through updateChangedFlags. scannerScreen skips
        // only when bit 0 of its flags is clear.
        ScannerScreen.scannerScreen(onBack, onResult, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

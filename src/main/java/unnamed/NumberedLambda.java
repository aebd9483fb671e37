/*
 * A restart lambda that Compose calls to run MangaInfoEditor.NumberedStepRow again with the label,
 * value, zero text and callback it captured when the row was first composed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MangaInfoEditor.NumberedStepRow. */
public final class NumberedLambda implements Function2 {
    private final String label;
    private final int value;
    private final String zeroText;
    private final Function1 onValueChange;
    private final int changed;

    public NumberedLambda(String label, int value, String zeroText, Function1 onValueChange, int changed) {
        this.label = label;
        this.value = value;
        this.zeroText = zeroText;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the force bit, so the restarted row recomposes instead of skipping.
        // updateChangedFlags adapts the captured flags for a call that comes from a restart.
        MangaInfoEditor.NumberedStepRow(label, value, zeroText, onValueChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

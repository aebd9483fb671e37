/*
 * Calls MangaInfoEditor.ChoiceRow again with the values captured when the object was built, so the
 * Compose runtime can rerun that row by itself. invoke casts its first argument to the Composer,
 * ignores the second, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MangaInfoEditor.ChoiceRow. */
public final class ChoiceLambda implements Function2 {
    private final String title;
    private final int value;
    private final ConnectionType rule;
    private final String sample;
    private final Function1 onConfirm;
    private final Function0 onDismiss;
    /**
     * The caller's changed flags. invoke sets bit 1 on them and passes the result through
     * updateChangedFlags before ChoiceRow receives it.
     */
    private final int changed;

    public ChoiceLambda(String title, int value, ConnectionType rule, String sample, Function1 onConfirm, Function0 onDismiss, int changed) {
        this.title = title;
        this.value = value;
        this.rule = rule;
        this.sample = sample;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MangaInfoEditor.ChoiceRow(title, value, rule, sample, onConfirm, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one MangaInfoEditor.LabeledTextField call and, when invoked with a
 * composer, calls it again with them and returns Unit. The second invoke argument is never read,
 * and the kind passed to the constructor is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MangaInfoEditor.LabeledTextField (kind 7, its only caller). */
public final class DownloadItemLambda implements Function2 {
    private final String text;
    private final String label;
    private final Function2 onConfirm;
    private final Function0 onDismiss;
    private final int changed;

    public DownloadItemLambda(String text, String label, Function2 onConfirm, Function0 onDismiss, int changed, byte kind) {
        this.text = text;
        this.label = label;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is ORed into the saved flags before they are passed on, so the repeated call does
        // not reuse the flag value from the first call as it was.
        MangaInfoEditor.LabeledTextField(text, label, onConfirm, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MangaInfoEditor.CaptionText (kind 11, its only caller): composes the caption
 * again with the captured text, its changed flags updated as a restart does.
 */
public final class CaptionLambda implements Function2 {
    public final byte kind;
    public final int changed;
    public final String text;

    public CaptionLambda(byte kind, int changed, String text) {
        this.kind = kind;
        this.changed = changed;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MangaInfoEditor.CaptionText(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

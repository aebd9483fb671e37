/*
 * Captures the arguments for a status panel and passes them to BookCoverUi.showStatusPanel each
 * time the object is invoked as a two-argument composable with a composer and change flags. The
 * captured values are final, so every invocation shows the same title, summary, text, enabled
 * state, action and style.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentInvoker implements Function2 {
    public final String title;
    public final String summary;
    public final String text;
    public final boolean enabled;
    public final Function0 onAction;
    public final FourArgFunction style;

    /**
     * The changed argument is not stored, because invoke computes its own flags.
     */
    public ContentInvoker(String title, String summary, String text, boolean enabled, Function0 onAction, FourArgFunction style, int changed) {
        this.title = title;
        this.summary = summary;
        this.text = text;
        this.enabled = enabled;
        this.onAction = onAction;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Derives the flags from the constant 1 rather than from changedArg, so every call passes
        // the same flags to showStatusPanel.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        BookCoverUi.showStatusPanel(this.title, this.summary, this.text, this.enabled, this.onAction, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}

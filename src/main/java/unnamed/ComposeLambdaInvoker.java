/*
 * Holds the seven arguments of one PageItem call and replays that exact call each time it is
 * invoked with a Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposeLambdaInvoker implements TwoArgAction {
    public final String key;
    public final PageItemSource source;
    public final boolean enabled;
    public final NoArgAction onClick;
    public final BookListItemModifier modifier;
    public final boolean active;
    public final int flags;

    public ComposeLambdaInvoker(String key, PageItemSource source, boolean enabled, NoArgAction onClick, BookListItemModifier modifier, boolean active, int flags) {
        this.key = key;
        this.source = source;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.active = active;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags are OR-ed with 1 before updateChangedFlags, so the low bit is always
        // set in what PageItem receives; for example flags 6 becomes 7 and flags 7 stays 7.
        PageItems.PageItem(this.key, this.source, this.enabled, this.onClick, this.modifier, this.active, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

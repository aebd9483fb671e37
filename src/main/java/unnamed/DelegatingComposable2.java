/*
 * Re-runs ScreenLayout.render with thirteen captured arguments and a Composer supplied at invoke
 * time. The two stored changed-flag words are passed through
 * RecomposeScopeImplKt.updateChangedFlags before the call. The int passed to invoke is unboxed and
 * ignored.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelegatingComposable2 extends Lambda implements Function2 {
    public final Function2 $header;
    public final Function3 $titleHeaderHolder;
    public final Function2 $footer;
    public final Function2 $empty;
    public final Function2 $item;
    public final Function2 $statusBarHeight;
    public final Function2 $contentWrapper;
    public final boolean $enabled;
    public final float $spacing;
    public final Function1 $tint;
    public final ComposableLambda $content;
    public final Function2 $backgroundColor;
    public final Padding $padding;
    /**
     * First and second changed-flag words as given at construction; on replay only the first one
     * has bit 0 forced on.
     */
    public final int $changed;
    public final int $changed1;

    public DelegatingComposable2(Function2 header, Function3 titleHeaderHolder, Function2 footer, Function2 empty, Function2 item, Function2 statusBarHeight, Function2 contentWrapper, boolean enabled, float spacing, Function1 tint, ComposableLambda content, Function2 backgroundColor, Padding padding, int i, int i2) {
        super(2);
        this.$header = header;
        this.$titleHeaderHolder = titleHeaderHolder;
        this.$footer = footer;
        this.$empty = empty;
        this.$item = item;
        this.$statusBarHeight = statusBarHeight;
        this.$contentWrapper = contentWrapper;
        this.$enabled = enabled;
        this.$spacing = spacing;
        this.$tint = tint;
        this.$content = content;
        this.$backgroundColor = backgroundColor;
        this.$padding = padding;
        this.$changed = i;
        this.$changed1 = i2;
    }

    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set in the first word only; for example, a stored 6 becomes 7 before
        // updateChangedFlags sees it.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second word goes to updateChangedFlags unmodified.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The captured arguments go in their declared order, followed by the Composer and the two
        // rebuilt flag words.
        ScreenLayout.render(this.$header, this.$titleHeaderHolder, this.$footer, this.$empty, this.$item, this.$statusBarHeight, this.$contentWrapper, this.$enabled, this.$spacing, this.$tint, this.$content, this.$backgroundColor, this.$padding, composer, i, i2);
        return Unit.INSTANCE;
    }
}

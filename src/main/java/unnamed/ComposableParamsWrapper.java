/*
 * Captures every argument of a BookCoverUi.BookshelfContent call so that Compose can run the call
 * again. When invoked with a Composer and an Integer, it passes the stored arguments back into
 * BookshelfContent and returns Unit. Only the two stored flag words are forwarded; the Integer
 * argument is unboxed and then ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableParamsWrapper implements Function2 {
    public final List segments;
    public final String title;
    public final int maxLines;
    public final float spacing;
    public final Function1 leading;
    public final Function1 trailing;
    public final Function1 header;
    public final Function1 footer;
    public final Function1 background;
    public final Function2 content;
    public final Function1 overlay;
    public final Function1 divider;
    public final Function1 decoration;
    public final int flags;
    public final int modifierFlags;

    public ComposableParamsWrapper(List segments, String title, int maxLines, float spacing, Function1 leading, Function1 trailing, Function1 header, Function1 footer, Function1 background, Function2 content, Function1 overlay, Function1 divider, Function1 decoration, int flags, int modifierFlags) {
        this.segments = segments;
        this.title = title;
		this.maxLines = maxLines;
        this.spacing = spacing;
        this.leading = leading;
        this.trailing = trailing;
        this.header = header;
        this.footer = footer;
        this.background = background;
        this.content = content;
        this.overlay = overlay;
        this.divider = divider;
        this.decoration = decoration;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the first flags word is set before updateChangedFlags, as Compose
        // restart calls do; the second word goes through updateChangedFlags without that bit.
        int i = this.flags | 1;
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(i);
        int interleaveBits2 = RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags);
        // Arguments must stay in BookshelfContent's parameter order, because many of them share
        // the Function1 type and a swapped pair would still compile.
        BookCoverUi.BookshelfContent(this.segments, this.title, this.maxLines, this.spacing, this.leading, this.trailing, this.header, this.footer, this.background, this.content, this.overlay, this.divider, this.decoration, composer, interleaveBits, interleaveBits2);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one renderBlock call so the composition runtime can call it as a
 * two-argument function, with a composer and a changed-flags int, and render the block again. The
 * incoming int is read and discarded, and the flags stored at construction are used instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Recomposition lambda that calls [ComposeUtils2#renderBlock] again with the captured arguments.
 */
public final class ContentBlockWithFlags extends Lambda implements Function2 {
    public final Object value;
    public final Modifier style;
    public final OffsetResolver colors;
    public final String label;
    public final int changedFlags;
    public final byte mask;
    public final Function1 onValueChange;
    public final Function1 onLabelChange;
    public final androidx.compose.runtime.internal.ComposableLambda interaction;

    public ContentBlockWithFlags(
        Object value,
        Modifier playerViewModel,
        Function1 function1,
        OffsetResolver trackColors,
        String title,
        Function1 onSeek,
        androidx.compose.runtime.internal.ComposableLambda metadata,
        int changedFlags,
        int mask
    ) {
        super(2);
        this.value = value;
        this.style = playerViewModel;
        this.onValueChange = function1;
        this.colors = trackColors;
        this.label = title;
        this.onLabelChange = onSeek;
        this.interaction = metadata;
        this.changedFlags = changedFlags;
        // Narrowing to a byte keeps only the low eight bits of the int mask, so 0x1FF is stored as
        // the byte 0xFF.
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags with bit 0 set go through updateChangedFlags, so 4 becomes 5 before the
        // update.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        byte mask = this.mask;
        // Arguments are passed in the order the constructor received them, with the composer and
        // the updated flags added before the mask.
        ComposeUtils2.renderBlock(this.value, this.style, this.onValueChange, this.colors, this.label, this.onLabelChange, this.interaction, composer, interleaveBits, mask);
        return Unit.INSTANCE;
    }
}

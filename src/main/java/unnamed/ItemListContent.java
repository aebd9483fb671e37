/*
 * Captures the arguments of one ReaderComposables.ItemList call so it can be replayed with
 * whichever Composer arrives as the first invoke argument. The second argument is ignored, and the
 * call returns Unit.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemListContent implements Function2 {
    public final List items;
    public final PagerState listState;
    public final Modifier modifier;
    public final short flags;
    public final byte extra;

    public ItemListContent(List items, PagerState listState, Modifier modifier, int flags, int extra) {
        this.items = items;
        this.listState = listState;
        this.modifier = modifier;
        // Only the low 16 bits of flags and the low 8 bits of extra are kept.
        this.flags = (short) flags;
        this.extra = (byte) extra;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Sets bit 0 of the stored flags before updateChangedFlags turns them into the changed
        // value for the replay.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ReaderComposables.ItemList(this.items, this.listState, this.modifier, composer, changed, this.extra);
        return Unit.INSTANCE;
    }

}

/*
 * Renders one item of a lazy list as a Compose lambda that takes the item scope, the index, the
 * composer and the change flags. It looks up the page index for the list position and optionally
 * reverses it against the page count held in the IntState. It then classifies the page relative to
 * selectedIndex and passes everything to AppUtils2.renderPage inside a replace group. The work is
 * skipped when the flags mark both inputs as unchanged and the composer allows skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class LazyItemComposable extends Lambda implements FourArgFunction {
    public final List items;
    public final int selectedIndex;
    public final PageSource content;
    public final boolean vertical;
    public final float itemSpacing;
    public final HashMap keyMap;
    public final float padding;
    public final IntState state;
    public final MutableState reversed;
    public final MutableState selected;

    public LazyItemComposable(List items, int selectedIndex, PageSource content, boolean vertical, float itemSpacing, HashMap keyMap, float padding, IntState state, MutableState reversed, MutableState selected) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.content = content;
        this.vertical = vertical;
        this.itemSpacing = itemSpacing;
        this.keyMap = keyMap;
        this.padding = padding;
        this.state = state;
        this.reversed = reversed;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int val;
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changedFlags = ((Number) p4).intValue();
        int scopeBits = 2;
        // When the caller leaves a parameter's change bits empty, the composer is asked instead.
        // Bit 2 or 16 marks the scope or the index as unchanged, and bit 4 or 32 marks it as
        // changed.
        if ((changedFlags & 6) == 0) {
            if (composer.changed(scope)) {
                scopeBits = 4;
            }
            changedFlags |= scopeBits;
        }
        if ((changedFlags & 48) == 0) {
            int indexBits = 16;
            if (composer.changed(index)) {
                indexBits = 32;
            }
            changedFlags |= indexBits;
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. A scope reported as changed
        // carries 4 instead of 2, fails this test and recomposes.
        if ((changedFlags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int pageIndex = ((Number) this.items.get(index)).intValue();
            composer.startReplaceGroup(2057048754);
            int pageCount = this.state.getIntValue();
            if (((Boolean) this.reversed.getValue()).booleanValue()) {
                // Reversal counts from the end: with 10 pages, page 2 is drawn as page 7.
                val = pageCount - 1 - pageIndex;
            }
            else {
                val = pageIndex;
            }
            // The offset uses the unreversed page index. The selected page gets TRUE, the page
            // after it gets FALSE, and every other page gets null.
            int offset = pageIndex - this.selectedIndex;
            Boolean shadow = offset != 0 ? offset != 1 ? null : Boolean.FALSE : Boolean.TRUE;
            boolean selectedValue = ((Boolean) this.selected.getValue()).booleanValue();
            Modifier modifier = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.r(Modifier.Companion, this.padding), 1.0f);
            AppUtils2.renderPage(this.content, val, this.vertical, this.itemSpacing, selectedValue, shadow, this.keyMap, modifier, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

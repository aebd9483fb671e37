/*
 * Composable body for one row of a chip grid. For each Chip3 in the given list, it emits a layout
 * node with weight 1 holding a chip item, along with remembered click and state actions built from
 * the values captured by the constructor. It then pads the row with equally weighted spacers up to
 * itemCount cells. If no input changed and the composer is skipping, it skips the whole group
 * instead.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ItemListContent2 implements ValueUpdater {
    public ItemListContent2(int itemCount, boolean selected, Function1 startContent, Function1 endContent, boolean dismissible, boolean expanded, Set keys, MutableState state) {
        this.itemCount = itemCount;
        this.selected = selected;
        this.startContent = startContent;
        this.endContent = endContent;
        this.dismissible = dismissible;
        this.expanded = expanded;
        this.keys = keys;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object offsetArg, Object rowArg, Object itemsArg, Object composerArg, Serializable flagsArg) {
        RowScope bookContext = (RowScope) scopeArg;
        int offset = (Integer) offsetArg;
        int row = (Integer) rowArg;
        List list = (List) itemsArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Calling getClass on each reference forces a NullPointerException early if the scope or
        // list is null.
        bookContext.getClass();
        list.getClass();
        // Each parameter gets a two-bit slot in dirty: the higher bit means changed, the lower
        // means unchanged. Examples are 4 or 2 for the scope, and 32 or 16 for offset. A slot is
        // filled only when the caller did not already supply it in flags.
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= composer.changed(bookContext) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(offset) ? 32 : 16;
        }
        if ((dirty & 384) == 0) {
            dirty |= composer.changed(row) ? 256 : 128;
        }
        if ((dirty & 3072) == 0) {
            // Flag bit 4096 chooses an identity-based comparison (changedInstance) instead of
            // equality for the list.
            dirty |= ((flags & 4096) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 2048 : 1024;
        }
        // The mask 9363 checks the four unchanged bits (2, 16, 128, 1024), bit 8192 and bit 1. If
        // all four inputs are unchanged, bit 8192 is set and bit 1 is clear, the result is 9362
        // and the body is skipped while the composer is skipping. If, say, the list changed, 2048
        // replaces 1024 and the body runs.
        if ((dirty & 9363) != 9362 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1069137679);
            Iterator it = list.iterator();
            int fillIndex = 0;
            int index = 0;
            while (it.hasNext()) {
                // If index wraps past Integer.MAX_VALUE it becomes negative. The helper is then
                // called, and throw null makes sure the loop stops even if the helper returns.
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Chip3 bookFilter = (Chip3) it.next();
                // Every chip gets weight 1 with fill on, so chips and padding cells share the row
                // width equally.
                Modifier modifier = bookContext.weight(Modifier.Companion, 1.0f, true);
                vp2 measurePolicy = LayoutPolicies.create(Alignments.DEFAULT, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FutureFactory.materialize(composer, modifier);
                Colors.INSTANCE.getClass();
                Function0 constructor = ComposeNode.CONSTRUCTOR;
                // When inserting, a fresh node is built from the constructor; otherwise the
                // existing node in the slot table is reused.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
                ComposeSetter.set(composer, ComposeNode.SET_LOCAL_MAP, localMap);
                Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, which avoids redundant updates.
                if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
                    Lerp.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, materialized);
                boolean selectedChanged = composer.changed(this.selected);
                Function1 startContent = this.startContent;
                // Non-short-circuit | is used so every changed call runs each time. Each call
                // reads a slot, so skipping one would shift the slots read after it.
                boolean changed = selectedChanged | composer.changed(startContent) | composer.changedInstance(bookFilter);
                Function1 endContent = this.endContent;
                boolean clickChanged = changed | composer.changed(endContent);
                Object clickAction = composer.rememberedValue();
                Object emptyMarker2 = ComposerMarkers.EMPTY;
                // The click action is rebuilt on first composition (the EMPTY marker) or when
                // selected, either content function or the chip instance changed. Otherwise the
                // remembered instance is reused.
                if (clickChanged || clickAction == emptyMarker2) {
                    clickAction = new ChipAction(this.selected, startContent, bookFilter, endContent, (byte) 0);
                    composer.updateRememberedValue(clickAction);
                }
                NoArgAction noArgAction = (NoArgAction) clickAction;
                boolean stateChanged = composer.changed(this.selected) | composer.changedInstance(bookFilter);
                Object stateAction = composer.rememberedValue();
                // The state action depends only on selected and the chip instance, so a change to
                // either content function does not rebuild it.
                if (stateChanged || stateAction == emptyMarker2) {
                    stateAction = new ChipStateAction(this.selected, bookFilter, this.state, (byte) 0);
                    composer.updateRememberedValue(stateAction);
                }
                // The cell position comes from the absolute index row * itemCount + offset +
                // index. For example, itemCount 3, row 2, offset 0 and index 1 give cell 7. The
                // checked argument is whether keys contains the chip's id.
                BookshelfContent.chipItem(bookFilter, noArgAction, (NoArgAction) stateAction, null, BookshelfContent.cellPosition((row * this.itemCount) + offset + index, this.itemCount), false, false, this.dismissible, this.expanded, this.selected, this.keys.contains(bookFilter.id), composer, 1769472, 8);
                composer.endNode();
                fillIndex = 0;
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Fill the rest of the row with empty cells.
            for (int cell = fillIndex; cell < this.itemCount - list.size(); cell++) {
                // Pads with itemCount - list.size() spacers. For example, itemCount 4 with 3 chips
                // adds one spacer, and a list as long as or longer than itemCount adds none.
                Spacers.add(composer, bookContext.weight(Modifier.Companion, 1.0f, true));
            }
        } else {
            // Reuses the previous output for this group unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cells per row; used both for the cell position and for the number of padding spacers.
     */
    public final int itemCount;
    public final boolean selected;
    public final Function1 startContent;
    public final Function1 endContent;
    public final boolean dismissible;
    public final boolean expanded;
    /**
     * Chip ids in this set are shown as checked.
     */
    public final Set keys;
    /**
     * Shared state handed to each ChipStateAction.
     */
    public final MutableState state;
}

/*
 * Renders one row of a lazy list of SelectableBook items, as a Compose lambda taking the item
 * scope, index, composer and changed flags. It works out whether scope or index changed and then
 * either skips or emits the row: it loads the cover, clips a modifier to a shape picked by row
 * position, picks a colour by selection state, attaches two remembered callbacks, opens a reusable
 * layout node and fills it with a SettingsItem. Composer calls must run in the same order on each
 * pass, since groups and remembered values are read by position.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;

public final class SelectableItemContent2 extends Lambda implements Function4 {
    public final List items;
    /**
     * Index of the final row; it decides the last two edge values and turns the enabled argument
     * off for that row.
     */
    public final int lastIndex;
    public final boolean selectionMode;
    /**
     * Ids of selected books; a row only counts as selected while selectionMode is also on.
     */
    public final Set selectedIds;
    public final Function1 onBookClick;
    public final Function1 onSelectionToggle;
    public final MutableState selectionState;

    public SelectableItemContent2(
            List items,
            int lastIndex,
            boolean selectionMode,
            Set selectedIds,
            Function1 onBookClick,
            Function1 onSelectionToggle,
            MutableState selectionState) {
        super(4);
        this.items = items;
        this.lastIndex = lastIndex;
        this.selectionMode = selectionMode;
        this.selectedIds = selectedIds;
        this.onBookClick = onBookClick;
        this.onSelectionToggle = onSelectionToggle;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(
            Object scopeArg,
            Object indexArg,
            Object composerArg,
            Object flagsArg) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();

        int changed;
        // When neither bit of 6 is set the caller gave no answer for the scope, so the composer is
        // asked: 4 if it changed, 2 if not; bits 32 and 16 play the same part for the index.
        if ((flags & 6) == 0) {
            changed = flags | (composer.changed(scope) ? 4 : 2);
        } else {
            changed = flags;
        }

        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }

        // Skip when nothing changed and the composer allows skipping
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            // Reached unless the masked flags equal 146 while skipping is allowed; e.g. flags 128
            // with scope and index unchanged give 128|2|16 = 146, which can skip, while a changed
            // index adds 32 instead of 16 and forces this path. The index must lie within the
            // items list.
            SelectableBook book = (SelectableBook) items.get(index);

            // Closed by endReplaceGroup at the end of this branch, after the node is ended.
            composer.startReplaceGroup(-1186481755);
            ComicScreensKt.LoadCover(book, composer, 0);

            // The first two values are 10 only for index 0 and the last two only for lastIndex,
            // otherwise 0; a one-item list gets 10 for all four.
            float targetTopSpacing = index == 0 ? 10.0f : 0.0f;
            float targetBottomSpacing = index == 0 ? 10.0f : 0.0f;
            float targetBottomExtra = index != lastIndex ? 0.0f : 10.0f;
            float targetPagesTopSpacing = index == lastIndex ? 10.0f : 0.0f;

            RoundedCornerShape edgeSpacing = d84.b(
                    targetTopSpacing,
                    targetBottomSpacing,
                    targetBottomExtra,
                    targetPagesTopSpacing
            );

            Modifier horizontalPadding = androidx.compose.foundation.layout.a.m(
                    st2.a,
                    16.0f,
                    0.0f,
                    2
            );

            // The base modifier is clipped to the RoundedCornerShape built from those four values.
            Modifier withEdgePadding = ClipKt.clip(
                    horizontalPadding, 
                    edgeSpacing
            );

            long background;
            // Selected rows derive their colour from 0.08f and field a of the scheme; other rows
            // use field p as is. Each branch has its own replace group so switching does not mix
            // their slots.
            if (selectionMode && selectedIds.contains(book.id)) {
                composer.startReplaceGroup(-1185906954);
                xf0 colorScheme = (xf0) composer.consume(yf0.a);
                background = pf0.c(0.08f, colorScheme.a);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1185785558);
                xf0 colorScheme = (xf0) composer.consume(yf0.a);
                background = colorScheme.p;
                composer.endReplaceGroup();
            }

            Modifier withBackground = androidx.compose.foundation.a.b(
                    withEdgePadding,
                    background,
                    ComposeHelpersKt.cornerShape
            );

            boolean canSelect = selectionMode;
            // Bitwise | instead of || makes every changed call run on each pass, keeping the
            // composer's slot reads in a fixed order.
            boolean recreateBehavior = composer.changed(canSelect) | composer.changedInstance(book);

            // Reads the next remembered slot; this read and the one for the click callback must
            // stay in this order.
            Object behavior = composer.rememberedValue();
            // The cached action is reused unless an input changed or the slot is still empty
            // (Composer.Companion.getEmpty()).
            if (recreateBehavior || behavior == Composer.Companion.getEmpty()) {
                behavior = new BookStateAction(
                        (byte) 1,
                        book,
                        selectionState,
                        canSelect
                );
                composer.updateRememberedValue(behavior);
            }

            Function0 checkSelectable = (Function0) behavior;
            // The click callback is rebuilt when the mode, either function or the book changes.
            boolean recreateClick = composer.changed(canSelect)
                    | composer.changed(onBookClick)
                    | composer.changedInstance(book)
                    | composer.changed(onSelectionToggle);

            Object clickCallback = composer.rememberedValue();
            if (recreateClick || clickCallback == Composer.Companion.getEmpty()) {
                clickCallback = new BookCallbackAction(
                        canSelect,
                        onBookClick,
                        book,
                        onSelectionToggle,
                        (byte) 1
                );
                composer.updateRememberedValue(clickCallback);
            }

            Function0 onClick = (Function0) clickCallback;

            Modifier clickable = androidx.compose.foundation.a.i(
                    withBackground,
                    false,
                    checkSelectable,
                    onClick,
                    47
            );

            vp2 box = f00.d(
                    d71.b,
                    false
            );

            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, clickable);

            Function0 nodeFactory = mj0.b;

            composer.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node at this
            // position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            a82.S(composer, mj0.f, box);
            a82.S(composer, mj0.e, localMap);

            Function2 compositeKeySetter = mj0.g;
            // The composite key is written only on insert or when the stored value differs from
            // the current key hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                Lerp.w(compositeKey, composer, compositeKey, compositeKeySetter);
            }

            a82.S(composer, mj0.d, modifier);

            String title = book.title;
            long timestamp = book.timestamp;
            // Non-positive timestamps give no date text; positive ones are formatted in the
            // default locale's short date style.
            String dateText = timestamp > 0L
                    ? DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(timestamp))
                    : null;

            boolean notSelecting = !canSelect;
            // Both booleans go to SettingsItem by position: the first is true outside selection
            // mode, the second false only on the last row.
            boolean enabled = index != lastIndex;

            ComposeHelpersKt.SettingsItem(
                    title,
                    null,
                    dateText,
                    ComposableLambdaKt.composableLambda(
                            composer
                    , 
                            -371746214, true, 
                            new SelectableItemContent(
                                    book,
                                    canSelect,
                                    selectedIds
                            )),
                    null,
                    null,
                    notSelecting,
                    enabled,
                    0L,
                    false,
                    composer,
                    3072,
                    818
            );

            // Ends the node opened by startReusableNode, then the group opened at the top of this
            // branch.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // Nothing changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

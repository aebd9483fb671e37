/*
 * The composable body for one selectable book tile. It emits a layout node aligned to the top
 * start that shows the book's cover. While selection mode is on, it also shows a selection overlay
 * whose checked flag is whether the book's id is in the selected set. The node is created on first
 * composition and reused afterwards, with its measure policy, locals, key hash and modifier
 * applied through the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;

import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;

public final class SelectableItemContent implements Function2 {
    public final SelectableBook $item;
    public final boolean $selected;
    public final Set<String> $selectedIds;

    public SelectableItemContent(SelectableBook bookFilter, boolean z, Set<String> set) {
        this.$item = bookFilter;
        this.$selected = z;
        this.$selectedIds = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no inputs changed, so a skipping composer can reuse the
        // previous output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final Alignment topStart = Alignments.topStart;
            MeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicyFor(topStart, false);
            int current = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ComposedModifiers.materialize(composer, companion);
            UiNode.Defaults.getClass();
            NodeConstructor constructor = UiNodeCompanion.constructor;
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.applyUpdate(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            ComposeSetter.applyUpdate(composer, UiNodeCompanion.setCompositionLocals, localMap);
            final Function2 composeKey = UiNodeCompanion.setCompositeKeyHash;
            // The compound key hash is written only on first insertion or when the remembered
            // value no longer matches it.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(current))) {
                Lerp.updateCompositeKeyHash(current, composer, current, composeKey);
            }
            ComposeSetter.applyUpdate(composer, UiNodeCompanion.setModifier, materialized);
            final SelectableBook bookFilter = this.$item;
            CoverImageKt.CoverImage(bookFilter.cover, bookFilter.title, 52.0f, 72.0f, false, 6.0f, false, composer, 200064, 80);
            // Each branch opens its own replace group with a distinct key, even the empty one, so
            // switching selection mode swaps groups rather than mismatching slots.
            if (this.$selected) {
                composer.startReplaceGroup(-228021047);
                String id = bookFilter.id;
                ComicScreensKt.SelectionOverlay(
                        this.$selectedIds.contains(id),
                        androidx.compose.foundation.layout.a.k(
                                androidx.compose.foundation.layout.b.a.a(companion, topStart), 4.0f),
                        composer,
                        0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-227751006);
                composer.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds the body of a column: one summary item per entity, followed by a row with two action
 * buttons. For each entity, a StateSetter bound to the entity and the shared MutableState is
 * remembered and rebuilt only when the composer reports that the entity changed. After the list, a
 * layout node is created or reused, and its measure policy, composition locals, key hash and
 * modifier are set. The two weighted ActionRow entries inside it carry the add handler, which
 * hideAdd removes, and the scan handler, which is removed while scanning.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.unit.Density;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PageListContent3 implements Function3 {
    public final ArrayList items;
    public final MutableState state;
    public final boolean hideAdd;
    public final Function0 onAdd;
    public final boolean scanning;
    public final Function0 onScan;

    public PageListContent3(ArrayList items, MutableState state, boolean hideAdd, Function0 onAdd, boolean scanning, Function0 onScan) {
        this.items = items;
        this.state = state;
        this.hideAdd = hideAdd;
        this.onAdd = onAdd;
        this.scanning = scanning;
        this.onScan = onScan;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope recomposeScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        recomposeScope.getClass();
        // Skips only when bit 0 is clear, bit 4 is set and the composer allows skipping; changed =
        // 16 can skip, while 17 or 0 always recomposes.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Wraps the loop in one group so the variable number of items is bracketed by the
            // matching endReplaceGroup.
            composer.startReplaceGroup(639478361);
            ArrayList arrayList = this.items;
            int count = arrayList.size();
            int index = 0;
            // An empty list emits no items, but the group is still started and ended.
            while (index < count) {
                Object element = arrayList.get(index);
                index++;
                RepoEntity entity = (RepoEntity) element;
                boolean needEdit = composer.changed(entity);
                Object editAction = composer.rememberedValue();
                // The setter is rebuilt when the entity changed or when nothing has been
                // remembered yet, which the EMPTY sentinel signals.
                if (needEdit || editAction == EmptyComposerState.EMPTY) {
                    final MutableState mutableState = this.state;
                    editAction = new StateSetter(entity, mutableState, (byte) 0);
                    composer.updateRememberedValue(editAction);
                }
                BookCoverUi.ItemSummary(entity, (Function0) editAction, composer, 0);
            }
            composer.endReplaceGroup();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
            final Function0 onSettings = onAdd;
            Modifier scanningModifier = androidx.compose.foundation.layout.d.h(rowModifier, 48.0f);
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ComposeUtils2.arrangement, SettingsMerger.verticalBiasTop, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier reader = FutureFactory.materializeModifier(composer, scanningModifier);
            ComposeNode.Companion.getClass();
            Applier applier = ComposeNode.nodeFactory;
            composer.startReusableNode();
            // Creates the node on first composition and reuses it on recomposition; the sets below
            // apply to that node until endNode.
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ArchiveNames.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
            ArchiveNames.set(composer, ComposeNode.setCompositionLocals, localMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeNode.setCompositeKeyHash;
            // The key hash is written on insertion or when it differs from the remembered value.
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                IntAppender.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ArchiveNames.set(composer, ComposeNode.setModifier, reader);
            // With hideAdd true, the add row gets a null click handler.
            Function0 onClick = this.hideAdd ? null : onSettings;
            androidx.compose.foundation.layout.RowScopeInstance helpers = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // Both rows get weight 1.0f with fill, so they split the row width equally.
            Modifier hit = androidx.compose.foundation.layout.d.c(helpers.weight(modifier, 1.0f, true), 1.0f);
            ComposeHelpersKt.ActionRow(3078, 0, composer, onClick, hit, "添加", true);
            boolean isScanning = this.scanning;
            // The label switches between 扫描 and 正在扫描… with the scanning flag.
            String desc = isScanning ? "正在扫描…" : "扫描";
            final Function0 rect = onScan;
            // While scanning, this row gets no click handler, so no second scan can start from it.
            Function0 onScanClick = !isScanning ? rect : null;
            Modifier hit2 = androidx.compose.foundation.layout.d.c(helpers.weight(modifier, 1.0f, true), 1.0f);
            ComposeHelpersKt.ActionRow(0, 8, composer, onScanClick, hit2, desc, false);
            // Closes the node opened by startReusableNode.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}

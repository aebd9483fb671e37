/*
 * Composes a storage usage card body in a column scope: a row holding a partition chart, a spacer
 * and a weighted text column. The column shows the total size and a partition and file count line.
 * It then shows a legend row per partition, with a round color swatch and a title with its share
 * of totalBytes. A null partitions list means the data is not ready: the chart gets an empty list,
 * both texts show fixed placeholder labels and no legend rows appear. Each layout node is opened
 * with startReusableNode and closed with endNode in reverse order.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class StorageUsageLambda implements Function3 {
    public final List partitions;
    public final long totalBytes;
    public final int fileCount;

    public StorageUsageLambda(List partitions, long totalBytes, int fileCount) {
        this.partitions = partitions;
        this.totalBytes = totalBytes;
        this.fileCount = fileCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        androidx.compose.foundation.layout.ColumnScope contentScope = (androidx.compose.foundation.layout.ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;

        // The same arrangement and alignment serve the outer row and every legend row.
        Center verticalArrangement = ComposeUtils2.AnimatedSwitch;
        VerticalAlignment horizontalAlignment = SettingsMerger.verticalBiasCenter;
        // getClass() throws early on a null column scope.
        contentScope.getClass();

        // Composes unless the flag check and getSkipping() allow skipping, in which case
        // skipToGroupEnd keeps the group structure.
        if ((intValue & 17) != 16 || !composer.getSkipping())
        {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            float weight = 1f;
            Modifier padded = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.layout.d.f(modifier, 1f), 16f, 16f);
            RowPolicy rowPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composer, 48);
            // The key hash and locals are read before startReusableNode; the setters below write
            // them into the node.
            int P = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier m = ObjectUtils.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNode.constructor;

            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();

            Function2 setPolicy = ComposeNode.setMeasurePolicy;
            ComposeSetter.set(composer, setPolicy, rowPolicy);
            Function2 setLocals = ComposeNode.setLocals;
            ComposeSetter.set(composer, setLocals, locals);
            Function2 F = ComposeNode.setKeyHash;
            // The key hash is written when inserting, or when the remembered value differs from
            // it, so an unchanged hash is not rewritten.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), P))
                IntAppender.updateKeyHash(P, composer, P, F);

            Function2 setModifier = ComposeNode.setModifier;
            ComposeSetter.set(composer, setModifier, m);

            List partitions = this.partitions;
            List emptyList = EmptyList.INSTANCE;
            // Null partitions become an empty list so the chart still receives a list.
            List list2 = partitions == null ? emptyList : partitions;

            Modifier chartModifier = androidx.compose.foundation.layout.d.n(modifier, 128f);

            long j2 = totalBytes;
            ComposeSetter.partitionChart(list2, j2, chartModifier, composer, 0x180);

            AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 20f));

            if (!(1.0F > 0.0)) {
                Preconditions.fail(IntAppender.describe("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            // The text column gets weight 1 with fill set, so it takes the row width left after
            // the chart and spacer.
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(ComposeUtils2.columnArrangement,
                    SettingsMerger.columnAlignment, composer, 0);
            int P1 = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ObjectUtils.materialize(composer, element);

            // Opens the text column node, nested inside the row node that is still open.
            composer.startReusableNode();
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();

            ComposeSetter.set(composer, setPolicy, columnPolicy);
            ComposeSetter.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), P1))
                IntAppender.updateKeyHash(P1, composer, P1, F);

            ComposeSetter.set(composer, setModifier, columnModifier);

            // The headline shows a placeholder until partitions arrive, then the formatted total
            // bytes.
            String text = partitions == null ? "\u7edf\u8ba1\u4e2d\u2026" : ReaderComposeUtils.formatFileSize(j2);
            androidx.compose.runtime.ProvidableCompositionLocal typographyKey = MaterialLocals.typography();
            Renderer.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, ((Typography) composer.consume(typographyKey)).getHeadlineMedium(), composer, 0, 0, 65534);

            // With 3 partitions and 120 files, the line is the partition count, a middle dot and
            // the file count, each followed by its fixed label.
            String str = partitions == null ?
                    "\u5185\u90e8\u5b58\u50a8\u5360\u7528" :
                    partitions.size() + " \u4e2a\u5206\u533a \u00b7 " + fileCount + " \u4e2a\u6587\u4ef6";
            TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
            // Both secondary texts use the muted color from BookStateKey.LOCAL with the body-small
            // style.
            Renderer.text(str, null, composer.consume(BookStateKey.LOCAL).mutedColor, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);

            // The loop sits in a replace group, so a change in item count is recomposed as one
            // group.
            composer.startReplaceGroup(74417831);
            // Legend rows come from ListUtils.take with a limit of 4, applied to the list or to an
            // empty list when partitions is null. Each element is cast to DownloadItem.
            for (DownloadItem partition : (List<DownloadItem>) (List) ListUtils.take(
                    partitions == null ? emptyList : partitions, 4))
            {
                // Each legend row is its own reusable node, built with the same steps as the outer
                // row.
                RowPolicy itemPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composer, 48);
                int p = composer.getCompoundKeyHash();
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier m2 = ObjectUtils.materialize(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 itemFactory = ComposeNode.constructor;

                composer.startReusableNode();
                if (composer.getInserting()) composer.createNode(itemFactory);
                else composer.useNode();

                ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, itemPolicy);
                ComposeSetter.set(composer, ComposeNode.setLocals, itemLocals);
                Function2 itemKeyHash = ComposeNode.setKeyHash;
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), p))
                    IntAppender.updateKeyHash(p, composer, p, itemKeyHash);

                ComposeSetter.set(composer, ComposeNode.setModifier, m2);

                // Round color swatch for the partition's category.
                BoxLayout.box(androidx.compose.foundation.a.b(
                        ChapterStore.clip(androidx.compose.foundation.layout.d.n(modifier, 8f), RoundedCornerShapeKt.getCircleShape()),
                        SharedUtils.moveToHighBits(ReaderComposeUtils.getCategoryColor(partition.key)),
                        ComposeHelpersKt.cornerShape),
                composer, 0);

                AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 6f));
                // The label joins the title, a space and the share from getProgress(totalBytes),
                // formatted as a percent.
                String label = Strings.concat(partition.title, " ",
                        ReaderComposeUtils.formatPercent(partition.getProgress(j2)));
                TextStyle labelStyle = composer.consume(MaterialLocals.typography()).getBodySmall();
                Renderer.text(label, null, composer.consume(BookStateKey.LOCAL).mutedColor, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
                // Closes this legend row before the next one starts.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the text column, then the outer row, in reverse of the order they were
            // opened.
            composer.endNode();
            composer.endNode();
        }
        else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

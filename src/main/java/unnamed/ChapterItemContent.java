package unnamed;
import kotlin.Pair;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * Four-argument composable lambda shared by two list item bodies. Variant 0 draws a grid cell and
 * any other variant draws a settings row. Both highlight the source whose id equals selectedId.
 * Builds one lazy-list row per chapter, with a title, a status line and a progress bar while the
 * chapter is downloading.
 */
public final class ChapterItemContent extends Lambda implements FourArgFunction {
    public final byte variant;
    public final List sources;
    public final long selectedId;
    public final Function1 onSelect;

    public final List chapters;
    public final Context context;
    public final String bookId;

    public ChapterItemContent(List list, long selectedId, Function1 onSelect, byte variant) {
        super(4);
        this.variant = variant;
        this.sources = list;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.chapters = null;
        this.context = null;
        this.bookId = null;
    }

    public ChapterItemContent(List chapterList, Context context, String bookId) {
        super(4);
        this.variant = 1;
        this.sources = null;
        this.selectedId = 0L;
        this.onSelect = null;
        this.chapters = chapterList;
        this.context = context;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        androidx.compose.foundation.lazy.LazyItemScope lazyListItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        int i = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int i2 = ((Number) changed).intValue();

        // Parameter bits: 4 means changed and 2 means unchanged for the scope (mask 6), and 32 or
        // 16 do the same for the index (mask 48).
        if ((i2 & 6) == 0) {
            i2 |= composer2.changed(lazyListItemScope) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= composer2.changed(i) ? 32 : 16;
        }
        // 147 is 128 + 16 + 2 + 1. The body is skipped only when both inputs read unchanged, bit 1
        // is clear and the composer allows skipping.
        if ((i2 & 147) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The index must be within chapters, or get throws.
            final OnlineDownloadManager.Chapter chapter = (OnlineDownloadManager.Chapter) this.chapters.get(i);
            composer2.startReplaceGroup(-1045583122);

            // Each status opens its own replace group with a distinct key, so a status change
            // swaps groups cleanly.
            Pair statusInfo;
            switch (chapter.getStatus()) {
                case DONE:
                    composer2.startReplaceGroup(936103820);
                    String str = Strings.concat("已缓存 ", chapter.getPagesTotal(), " 张");
                    long j = UiDefaults.colorScheme(composer2).onSurfaceVariant;
                    Color color = Color2.box(j);
                    statusInfo = new Pair(str, color);
                    composer2.endReplaceGroup();
                    break;
                case RUNNING:
                    composer2.startReplaceGroup(936109264);
                    String str2 = FloatHelper.formatRatio("下载中 ", chapter.getPagesDone(), chapter.getPagesTotal(), "/");
                    long j2 = UiDefaults.colorScheme(composer2).primary;
                    Color color2 = Color2.box(j2);
                    statusInfo = new Pair(str2, color2);
                    composer2.endReplaceGroup();
                    break;
                case QUEUED:
                    composer2.startReplaceGroup(936114777);
                    long j3 = UiDefaults.colorScheme(composer2).onSurfaceVariant;
                    Color color3 = Color2.box(j3);
                    statusInfo = new Pair("排队", color3);
                    composer2.endReplaceGroup();
                    break;
                case PAUSED:
                    composer2.startReplaceGroup(936119578);
                    long j4 = UiDefaults.colorScheme(composer2).onSurfaceVariant;
                    Color color4 = Color2.box(j4);
                    statusInfo = new Pair("已暂停", color4);
                    composer2.endReplaceGroup();
                    break;
                case FAILED:
                    composer2.startReplaceGroup(936124423);
                    String error = chapter.getError();
                    // A null error falls back to a generic failure label before the retry hint is
                    // added.
                    if (error == null) {
                        error = "失败";
                    }
                    String str3 = error.concat(" · 点击重试");
                    long j5 = UiDefaults.colorScheme(composer2).error;
                    Color color5 = Color2.box(j5);
                    statusInfo = new Pair(str3, color5);
                    composer2.endReplaceGroup();
                    break;
                default:
                    composer2.startReplaceGroup(936100920);
                    composer2.endReplaceGroup();
                    // Reached only for a status not listed above; nothing is emitted and null is
                    // returned.
                    Preconditions.noWhenBranchMatched();
                    return null;
            }

            String str4 = (String) statusInfo.getFirst();
            long j6 = Color2.unbox(statusInfo.getSecond());
            Modifier.Companion perItemRipple = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.d.f(perItemRipple, 1.0f);

            // Click handling is enabled only for FAILED rows.
            boolean isFailed = chapter.getStatus() == OnlineDownloadManager.Status.FAILED;
            Context contextVal = this.context;
            Context ctx = contextVal;
            // The retry action is rebuilt when the context, bookId or chapter changes, or when
            // nothing has been remembered yet.
            boolean changedCtx = composer2.changedInstance(contextVal) | composer2.changed(this.bookId) | composer2.changedInstance(chapter);
            Object rememberedRetry = composer2.rememberedValue();
            if (changedCtx || rememberedRetry == ComposeKey.EMPTY) {
                ChapterRetryAction retryAction = new ChapterRetryAction(ctx, this.bookId, chapter);
                rememberedRetry = retryAction;
                composer2.updateRememberedValue(retryAction);
            }
            NoArgAction retryAction = (NoArgAction) rememberedRetry;

            // The full-width row is clickable first, then padded by 16 horizontally and 10
            // vertically, so the padding lies inside the click area.
            Modifier padClickModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(fullWidth, isFailed, null, retryAction, 6),
                    16.0f, 10.0f);

            ColumnPolicy columnPolicy = VerticalLayout.measurePolicy(ComposeUtils2.top, Alignments.alignStart, composer2, 0);
            int i3 = composer2.getCompoundKeyHash();
            CompositionLocalMap density = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materializeModifier(composer2, padClickModifier);
            Constants3.Defaults.getClass();
            Applier creationLambda = ComposeNode.nodeFactory;
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(creationLambda);
            } else {
                composer2.useNode();
            }
            ComposeSetter.set(composer2, ComposeNode.setMeasurePolicy, columnPolicy);
            ComposeSetter.set(composer2, ComposeNode.setLocals, density);
            // The composite key hash is written only on insert or when the stored value differs.
            if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), Integer.valueOf(i3))) {
                Lerp.updateCompositeKeyHash(i3, composer2, i3, ComposeNode.setCompositeKeyHash);
            }
            ComposeSetter.set(composer2, ComposeNode.setModifier, materialized);

            VerticalAlignment alignmentVertical = Alignments.centerVertically;
            RowPolicy rowMeasurePolicy = ColumnLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, alignmentVertical, composer2, 48);
            int i4 = composer2.getCompoundKeyHash();
            CompositionLocalMap density2 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized2 = FutureFactory.materializeModifier(composer2, perItemRipple);

            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(creationLambda);
            } else {
                composer2.useNode();
            }
            ComposeSetter.set(composer2, ComposeNode.setMeasurePolicy, rowMeasurePolicy);
            ComposeSetter.set(composer2, ComposeNode.setLocals, density2);
            if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), Integer.valueOf(i4))) {
                Lerp.updateCompositeKeyHash(i4, composer2, i4, ComposeNode.setCompositeKeyHash);
            }
            ComposeSetter.set(composer2, ComposeNode.setModifier, materialized2);

            // Indices are zero-based but shown one-based: index 0 displays as "1. Title".
            String titleStr = (chapter.getIndex() + 1) + ". " + chapter.getTitle();
            TextStyle labelTextModifier = UiDefaults.typography(composer2).bodyMedium;
            long h2 = UiDefaults.colorScheme(composer2).onBackground;
            float weight = 1.0f;
            if (weight > 0.0d) {
                // Weight 1 lets the title take the row's leftover width and pushes the status text
                // to the end.
                Modifier labelClickModifier = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                ActionButton.render(titleStr, labelClickModifier, h2, 0L, null, null,
                        null, 0L, null,
                        0L, 2, false, 1, 0, null,
                        labelTextModifier, composer2, 0, 3120, 55288);

                TextStyle statusTextModifier = UiDefaults.typography(composer2).bodySmall;
                ActionButton.render(str4, null, j6, 0L, null, null,
                        null, 0L, null,
                        0L, 0, false, 0, 0, null, statusTextModifier,
                        composer2, 0, 0, 65530);

                // Closes the row node; it must match the second startReusableNode.
                composer2.endNode();

                // The progress bar appears only while RUNNING with a positive total, which also
                // keeps the division below from dividing by zero.
                if (chapter.getStatus() == OnlineDownloadManager.Status.RUNNING && chapter.getPagesTotal() > 0) {
                    composer2.startReplaceGroup(-1023316960);
                    AppUtils.spacer(composer2, androidx.compose.foundation.layout.d.h(perItemRipple, 6.0f));

                    // Track: full width, 3 tall, with rounded corners of 1.5.
                    Modifier progressTrackModifier = ChapterStore.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(perItemRipple, 1.0f), 3.0f), CornerShapes.rounded(1.5f));
                    long j7 = UiDefaults.colorScheme(composer2).surfaceVariant;
                    EdgeShape stadiumShape = ComposeHelpersKt.cornerShape;
                    Modifier trackBg = androidx.compose.foundation.a.b(progressTrackModifier, j7, stadiumShape);
                    BoxPolicy centerMeasurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                    int i5 = composer2.getCompoundKeyHash();
                    CompositionLocalMap trackDensity = composer2.getCurrentCompositionLocalMap();
                    Modifier trackBgMaterialized = FutureFactory.materializeModifier(composer2, trackBg);

                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(creationLambda);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.set(composer2, ComposeNode.setMeasurePolicy, centerMeasurePolicy);
                    ComposeSetter.set(composer2, ComposeNode.setLocals, trackDensity);
                    if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), Integer.valueOf(i5))) {
                        Lerp.updateCompositeKeyHash(i5, composer2, i5, ComposeNode.setCompositeKeyHash);
                    }
                    ComposeSetter.set(composer2, ComposeNode.setModifier, trackBgMaterialized);

                    // Clamped to 0..1. For example, 3 of 12 pages gives a width fraction of 0.25;
                    // pagesDone above the total still fills at most the full width.
                    float fraction = MathUtils.coerceIn((float) chapter.getPagesDone() / (float) chapter.getPagesTotal(), 0.0f, 1.0f);
                    Modifier progressFillModifier = ChapterStore.clip(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(perItemRipple, fraction), 1.0f), CornerShapes.rounded(1.5f));
                    long progressColor = UiDefaults.colorScheme(composer2).primary;
                    Modifier stadiumClip = androidx.compose.foundation.a.b(progressFillModifier, progressColor, stadiumShape);
                    BoxLayout.box(stadiumClip, composer2, 0);
                    // The first endGroup closes the track box node and the second closes the
                    // progress replace group.
                    composer2.endNode();
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1022266587);
                    composer2.endReplaceGroup();
                }

                // Closes the column node and then the per-item replace group opened at the top, in
                // reverse order of opening.
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                Preconditions.illegalArgument(Lerp.concat("invalid weight ", weight, "; must be greater than zero"));
                return null;
            }
        }
        return Unit.INSTANCE;
    }
    /* Merge conflict: invoke(Object, Object, Object, Object) as ChapterItemContent.java had it before the merge.
    @Override // unnamed.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Object emptyMarker = Colors.EMPTY;
        long selectedId = this.selectedId;
        List sources = this.sources;
        Function1 onSelect = this.onSelect;
        int i = 16;
        switch (b) {
            case 0:
                LazyGridItemScope scope = (LazyGridItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                // If the caller gave no change bits for the scope (intValue & 6 is 0), the
                // composer is asked. 4 marks the scope as changed and 2 as unchanged.
                int i2 = intValue | ((intValue & 6) == 0 ? composer.changed(scope) ? 4 : 2 : intValue);
                if ((intValue & 48) == 0) {
                    // Same rule for the index in bits 16 and 32: 32 means changed and 16 (i) means
                    // unchanged.
                    i2 |= composer.changed(intValue2) ? 32 : i;
                }
                // skip when neither the scope nor the index changed
                if ((i2 & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The index must be within sources, because List.get throws otherwise.
                    final OnlineSource item = (OnlineSource) sources.get(intValue2);
                    composer.startReplaceableGroup(-988280779);
                    // Selection is by id, so two sources sharing an id would both be highlighted.
                    final boolean selected = item.id == selectedId;
                    Modifier clipped = ComparisonUtil.clip(androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.f(Modifier.Companion, 1.0f), 1.6f, false), CornerShapes.rounded(10));
                    long background;
                    // Each branch opens its own group with a distinct key, so flipping selection
                    // keeps the two branches' slots apart.
                    if (selected) {
                        composer.startReplaceableGroup(-863152783);
                        background = Color2.withAlpha(0.14f, ((ContentColor) composer.consume(LocalContentColor.KEY)).accent);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(-863150004);
                        background = ((ContentColor) composer.consume(LocalContentColor.KEY)).mutedBackground;
                        composer.endReplaceGroup();
                    }
                    Modifier withBackground = androidx.compose.foundation.a.b(clipped, background, ComposeHelpersKt.cornerShape);
                    // The click action is rebuilt only when onSelect or the item instance changed,
                    // or when nothing was remembered yet. Otherwise the remembered one is reused
                    // across recompositions.
                    boolean changed = composer.changed(onSelect) | composer.changedInstance(item);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyMarker) {
                        onClick = new SourceSelectAction(onSelect, item, (byte) 0);
                        composer.updateRememberedValue(onClick);
                    }
                    Modifier padded = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.f(withBackground, false, null, (NoArgAction) onClick, 7), 6);
                    HorizontalAlignment alignment = Alignments.horizontalBiasCenter;
                    LayoutPolicy policy = BoxMeasure.policy(ComposeUtils2.Banner, alignment, composer, 54);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposeUtils.resolveModifier(composer, padded);
                    composer.startNode();
                    // A fresh node is created only while inserting. Otherwise the existing node is
                    // reused and its setters run again below.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNode.factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setPolicy, policy);
                    ComposeSetter.set(composer, ComposeNode.setLocals, locals);
                    // The key hash is written only on insert or when the remembered value differs,
                    // which avoids redundant writes.
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Lerp.updateKeyHash(keyHash, composer, keyHash, ComposeNode.setKeyHash);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, modifier);
                    String str = item.name;
                    Typography typography = (Typography) composer.consume(MaterialLocals.typography());
                    Modifier textStyle = typography.labelMedium;
                    long textColor;
                    if (selected) {
                        composer.startReplaceableGroup(1137399707);
                        textColor = ((ContentColor) composer.consume(LocalContentColor.KEY)).accent;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(1137401984);
                        textColor = ((ContentColor) composer.consume(LocalContentColor.KEY)).mutedText;
                        composer.endReplaceGroup();
                    }
                    Renderer.drawText(str, null, textColor, 0L, null, null, null, 0L, new SizeHint(3), 0L, 2, false, 3, 0, null, textStyle, composer, 0, 3120, 54778);
                    // This closes the node opened by startNode, then the item group opened with
                    // -988280779.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                return unit;
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                int i4 = intValue | ((intValue & 6) == 0 ? composer.changed(itemScope) ? 4 : 2 : intValue);
                if ((intValue & 48) == 0) {
                    i4 |= composer.changed(intValue3) ? 32 : 16;
                }
                // Same skip test as the grid branch. Masked with 147, the value must be exactly
                // 146, with both arguments flagged unchanged and bit 0 clear.
                if ((i4 & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final OnlineSource item2 = (OnlineSource) sources.get(intValue3);
                    composer.startReplaceableGroup(-226129699);
                    final boolean selected2 = item2.id == selectedId;
                    String str2 = item2.name;
                    String url = item2.url;
                    String str3 = StringUtils.removePrefix(url, "https://");
                    String str4 = StringUtils.removePrefix(str3, "http://");
                    long itemColor;
                    if (selected2) {
                        composer.startReplaceableGroup(546903627);
                        itemColor = ((ContentColor) composer.consume(LocalContentColor.KEY)).accent;
                        composer.endReplaceGroup();
                    } else {
                        // The unselected branch still opens and closes an empty group so the group
                        // structure matches the selected branch.
                        composer.startReplaceableGroup(546904239);
                        composer.endReplaceGroup();
                        itemColor = Color2.DEFAULT;
                    }
                    boolean changed2 = composer.changed(onSelect) | composer.changedInstance(item2);
                    Object onClick2 = composer.rememberedValue();
                    if (changed2 || onClick2 == emptyMarker) {
                        onClick2 = new SourceSelectAction(onSelect, item2, (byte) 1);
                        composer.updateRememberedValue(onClick2);
                    }
                    ComposeHelpersKt.SettingsItem(str2, null, str4, null, null, (NoArgAction) onClick2, false, true, itemColor, false, composer, 12582912, 602);
                    composer.endReplaceGroup();
                }
                return unit;
        }
    }
    */
}

/*
 * Composes the header of an online book's detail screen into the caller's composition. It builds a
 * full-width box with an optional blurred cover backdrop, and over it a column holding a title bar
 * and a row of cover and details. The cover, the name and the chapter line switch from skeleton
 * placeholders to real content as the `chapters` and `latestChapter` states fill in, and reading
 * those states here makes the header recompose when they change. The cover, download and read
 * click handlers are remembered and rebuilt only when one of their inputs changes. Nodes open and
 * close in a fixed nesting, and a notice row follows the outer box once chapters are known.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.app.online.BookSource;
import com.brabenia.reader.app.online.OnlineBookDetail;
import com.brabenia.reader.app.online.OnlineImages;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * Captures every input of the header as a field so the composer can call `invoke` again on
 * recomposition with the same values. The `MutableState` fields are read inside `invoke`, so
 * writes to them from elsewhere schedule a new pass.
 */
public final class BookDetailLambda implements Function2 {
    public final MutableState loading;
    public final String displayName;
    public final CoroutineScope scope;
    public final MutableState favorite;
    public final String bookKey;
    public final OnlineBookDetail detail;
    public final MutableState toolbarState;
    public final MutableState downloadState;
    public final NoArgAction onClick;
    public final MutableState selected;
    public final MutableState expanded;
    public final Map map;
    public final MutableState chapters;
    public final String sourceKey;
    public final String author;
    public final Context context;
    public final MutableState latestChapter;
    public final String imageUrl;
    public final Function1 drawBackground;
    public final String title;
    public final MutableState progress;
    public final long size;
    public final BookSource source;

    /**
     * The argument order differs from the field order: `str` is the image URL, `str2` the title,
     * `str3` the author, `str4` the book key, `str5` the source key and `str6` the display name.
     */
    public BookDetailLambda(String str, Context context, BookSource bookSource, Map map, NoArgAction noArgAction, CoroutineScope coroutineScope2, String str2, String str3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, String str4, OnlineBookDetail onlineBookDetail, String str5, long j, Function1 function1, MutableState mutableState8, String str6, MutableState mutableState9, MutableState mutableState10, SnapshotStateList keyList, MutableState mutableState11) {
        this.imageUrl = str;
        this.context = context;
        this.source = bookSource;
        this.map = map;
        this.onClick = noArgAction;
        this.scope = coroutineScope2;
        this.title = str2;
        this.author = str3;
        this.chapters = mutableState;
        this.favorite = mutableState2;
        this.loading = mutableState3;
        this.toolbarState = mutableState4;
        this.progress = mutableState5;
        this.selected = mutableState6;
        this.expanded = mutableState7;
        this.bookKey = str4;
        this.detail = onlineBookDetail;
        this.sourceKey = str5;
        this.size = j;
        this.drawBackground = function1;
        this.latestChapter = mutableState8;
        this.displayName = str6;
        this.downloadState = mutableState9;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // nothing changed and the composer allows skipping
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Skipping reuses the previous output of this group, so none of the states below are
            // read in this pass and none of them become dependencies of it.
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
            BoxAlignment topStart = Alignments.topStart;
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxHelper.boxMeasurePolicy(topStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = FutureFactory.materializeModifier(composer, fillWidth);
            ComposeKey.Companion.getClass();
            // Every layout node follows the same sequence. Open a reusable node, create it on
            // first insertion or reuse the existing one, set the measure policy and the
            // composition locals, write the key hash only when needed, and finally set the
            // modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNode.constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, boxPolicy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, boxLocals);
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compound hash, so an unchanged node skips the update.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), boxKeyHash)) {
                Lerp.updateKeyHash(boxKeyHash, composer, boxKeyHash, ComposeNode.setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, boxModifier);
            String url = this.imageUrl;
            // A blank image URL suppresses both the backdrop and every image request further down;
            // the cover area then falls back to a skeleton.
            boolean noImage = StringUtils.isBlank(url);
            Context context = this.context;
            BookSource source = this.source;
            Map map = this.map;
            Object composeConstants = ComposerDefaults.EMPTY;
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            if (!noImage) {
                // Both branches open a replace group with a distinct key, even the empty one, so
                // the composer can tell the two shapes apart when the URL switches between blank
                // and non-blank.
                composer.startReplaceGroup(747070010);
                long overlayColor = composer.consume(LocalContentColor.key).overlayColor;
                // The image request is built anew on every pass that reaches this branch; it is
                // not remembered.
                Object coverData = OnlineImages.INSTANCE.request(context, url, source, map);
                // The backdrop gets 12 passed to `blur` and 0.5 passed to `alpha`, so it sits
                // behind the foreground content.
                Modifier backdrop = ContentHost.alpha(ComposeHelpersKt.blur(boxScope.b(), 12.0f), 0.5f);
                boolean colorChanged = composer.changed(overlayColor);
                Object drawOverlay = composer.rememberedValue();
                // The overlay lambda is rebuilt only on first composition, when the remembered
                // slot still holds the `EMPTY` sentinel, or when the overlay colour differs from
                // the last pass.
                if (colorChanged || drawOverlay == composeConstants) {
                    drawOverlay = new CoverBackdropOverlay(overlayColor);
                    composer.updateRememberedValue(drawOverlay);
                }
                ClassFactory0.asyncImage(coverData, null, androidx.compose.ui.draw.a.c(backdrop, (Function1) drawOverlay), composer, 1572912);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(748125188);
                composer.endReplaceGroup();
            }
            androidx.compose.foundation.layout.Arrangement.Vertical top = ComposeUtils2.top;
            HorizontalAlignment horizontalAlignment = Alignments.horizontalBiasStart;
            // The outer column stacks the title bar above the cover-and-details row, both aligned
            // to the start.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(top, horizontalAlignment, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = FutureFactory.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNode.constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, columnPolicy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, columnLocals);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), columnKeyHash)) {
                Lerp.updateKeyHash(columnKeyHash, composer, columnKeyHash, ComposeNode.setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, columnModifier);
            // The title bar modifier gets insets padding, so the bar clears the system bars while
            // the backdrop behind it does not.
            Modifier barModifier = ComposeHelpersKt.insetsPadding(composer, modifier);
            CoroutineScope scope = this.scope;
            String title = this.title;
            String author = this.author;
            MutableState chapters = this.chapters;
            MutableState progress = this.progress;
            // The fixed key lets the composer keep one lambda instance across passes and update
            // only its captured block. That block receives the scope, the texts and the shared
            // states that the bar's actions read or change.
            ComposableLambda topBarContent = ComposableLambdas.composableLambda(1460714082, new CacheCleanupContent(scope, title, context, author, chapters, this.favorite, this.loading, this.toolbarState, progress, this.selected, this.expanded), composer);
            // The title text is empty; the bar shows only the navigation action (`onClick`) and
            // the actions from `topBarContent`.
            ComposeHelpersKt.TitleBar("", barModifier, this.onClick, false, topBarContent, composer, 24582, 8);
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d.f(modifier, 1.0f)), 16.0f, 20.0f);
            // The row spaces its children 16 apart, which separates the cover from the details
            // column.
            MeasurePolicy rowPolicy = ColumnLayout.rowMeasurePolicy(Arrangements.spacedAligned(16.0f, true, ComposeKey.spacedAlignment), Alignments.Top, composer, 6);
            int rowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = FutureFactory.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNode.constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, rowLocals);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), rowKeyHash)) {
                Lerp.updateKeyHash(rowKeyHash, composer, rowKeyHash, ComposeNode.setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, rowMaterialized);
            // The cover box gets the sizes 110 and 150 passed to it.
            Modifier coverSize = androidx.compose.foundation.layout.d.o(modifier, 110.0f, 150.0f);
            List list = (List) chapters.getValue();
            // The cover is clickable only when the chapter list is loaded and non-empty. A `null`
            // list (still loading) or an empty one both disable it.
            boolean hasChapters = list != null && !list.isEmpty();
            String bookKey = this.bookKey;
            boolean changed = composer.changed(bookKey);
            OnlineBookDetail detail = this.detail;
            changed = changed | composer.changedInstance(detail);
            String sourceKey = this.sourceKey;
            changed = changed | composer.changed(sourceKey);
            long size = this.size;
            // The checks are joined with `|`, not `||`, so every `changed` call runs on every
            // pass. Each call reads and updates its own slot, and short-circuiting would shift the
            // slots of later calls.
            changed = changed | composer.changed(size) | composer.changed(author) | composer.changed(title);
            Function1 drawBackground = this.drawBackground;
            changed = changed | composer.changed(drawBackground);
            Object coverClick = composer.rememberedValue();
            MutableState latestChapter = this.latestChapter;
            // The handler is rebuilt when any input changed or on first composition; otherwise the
            // remembered instance is reused, so the clickable modifier sees a stable lambda.
            if (changed || coverClick == composeConstants) {
                // The trailing byte 0 selects the variant used for the cover; the read button
                // below builds the same class with 1 from the same inputs.
                coverClick = new BookDetailCall(chapters, latestChapter, bookKey, detail, sourceKey, size, author, title, drawBackground, progress, (byte) 0);
                composer.updateRememberedValue(coverClick);
            }
            Modifier coverClickable = androidx.compose.foundation.a.f(coverSize, hasChapters, null, (NoArgAction) coverClick, 6);
            androidx.compose.ui.layout.MeasurePolicy coverPolicy = BoxHelper.boxMeasurePolicy(topStart, false);
            int coverKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap coverLocals = composer.getCurrentCompositionLocalMap();
            Modifier coverModifier = FutureFactory.materializeModifier(composer, coverClickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNode.constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, coverPolicy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, coverLocals);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), coverKeyHash)) {
                Lerp.updateKeyHash(coverKeyHash, composer, coverKeyHash, ComposeNode.setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, coverModifier);
            // This group wraps the whole cover choice, so its inner branches can change shape
            // without disturbing the slots that follow the cover box.
            composer.startReplaceGroup(1867613028);
            boolean showFlagOneCover;
            // The 3D cover is used only when its setting is on, the URL is not blank and the
            // Boolean from `ThemeDefaults.shapeSmall` is false. Otherwise an empty group keeps the
            // structure stable and the flag is false.
            if (CoverSettings.isTitleCover3d() && !StringUtils.isBlank(url)) {
                composer.startReplaceGroup(1867615225);
                showFlagOneCover = !((Boolean) composer.consume(ThemeDefaults.shapeSmall)).booleanValue();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2061498364);
                composer.endReplaceGroup();
                showFlagOneCover = false;
            }
            String displayName = this.displayName;
            if (showFlagOneCover) {
                composer.startReplaceGroup(2061603893);
                FlagCoverKt.cover(OnlineImages.INSTANCE.request(context, url, source, map), displayName, androidx.compose.foundation.layout.d.r(modifier, 108.0f), composer, 384);
                composer.endReplaceGroup();
            } else {
                boolean showCard;
                // The same rule decides the mockup card, which is checked only after the 3D cover
                // was ruled out, so at most one of the two styles is drawn.
                if (CoverSettings.isMockupTitleCover() && !StringUtils.isBlank(url)) {
                    composer.startReplaceGroup(1867639193);
                    showCard = !((Boolean) composer.consume(ThemeDefaults.shapeSmall)).booleanValue();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2062241372);
                    composer.endReplaceGroup();
                    showCard = false;
                }
                if (showCard) {
                    composer.startReplaceGroup(2062347955);
                    // The card's width scales with the card dimensions. For example, a scale of
                    // 0.8 gives 0.8 × 150 = 120.
                    BookCardKt.card(OnlineImages.INSTANCE.request(context, url, source, map), displayName, androidx.compose.foundation.layout.d.r(modifier, BookCardKt.dimensions().scale * 150.0f), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2062895508);
                    // When neither styled cover applies, a rounded placeholder box with an 8 clip
                    // and the placeholder colour is drawn first. The image or skeleton then draws
                    // over it in the same box.
                    BoxHelper.box(androidx.compose.foundation.a.b(ComparisonUtil.clip(boxScope.b(), DpFactory.dp(8.0f)), composer.consume(LocalContentColor.key).placeholderColor, ComposeHelpersKt.cornerShape), composer, 0);
                    // Worked case: with a blank URL both style flags are false, so this branch
                    // draws the skeleton on top of the placeholder instead of requesting an image.
                    if (!StringUtils.isBlank(url)) {
                        composer.startReplaceGroup(2063343954);
                        ClassFactory0.asyncImage(OnlineImages.INSTANCE.request(context, url, source, map), displayName, boxScope.b(), composer, 1572864);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2063777613);
                        OnlineChapterComposablesKt.SkeletonBox(boxScope.b(), composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            // Closes the cover box opened for the clickable modifier; the details column that
            // follows is its sibling in the row.
            composer.endNode();
            Modifier fillHeight = androidx.compose.foundation.layout.d.c(modifier, 1.0f);
            if (!(1.0f > 0.0)) {
                Preconditions.checkArgument(Lerp.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            // With weight 1.0 and the fill flag `true`, the details column takes the row width
            // left after the cover and the 16 spacing.
            Modifier weighted = fillHeight.then(new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true));
            androidx.compose.ui.layout.MeasurePolicy infoPolicy = ColumnHelper.columnMeasurePolicy(top, horizontalAlignment, composer, 0);
            int infoKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            Modifier infoModifier = FutureFactory.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNode.constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, infoPolicy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, infoLocals);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), infoKeyHash)) {
                Lerp.updateKeyHash(infoKeyHash, composer, infoKeyHash, ComposeNode.setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, infoModifier);
            // The title shows once `displayName` is non-blank; until then a skeleton bar stands in
            // at 0.7 of the width and 26 tall.
            if (!StringUtils.isBlank(displayName)) {
                composer.startReplaceGroup(-966050939);
                TextStyle titleStyle = composer.consume(MaterialLocals.typography()).getTitleMedium();
                Renderer.text(displayName, null, composer.consume(LocalContentColor.key).titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-965746922);
                OnlineChapterComposablesKt.SkeletonBox(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifier, 0.7f), 26.0f), composer, 6);
                composer.endReplaceGroup();
            }
            AppUtils.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 8.0f));
            // A `null` chapter list means still loading and shows a skeleton. An empty list is not
            // `null`, so it shows the count line with 0.
            if (((List) chapters.getValue()) == null) {
                composer.startReplaceGroup(-965505866);
                OnlineChapterComposablesKt.SkeletonBox(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifier, 0.5f), 16.0f), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-965331615);
                Object[] formatArgs = new Object[2];
                List loadedChapters = (List) chapters.getValue();
                // Calling `getClass` throws `NullPointerException` if the list is `null`, so a
                // `null` list never reaches `size()`.
                loadedChapters.getClass();
                formatArgs[0] = loadedChapters.size();
                formatArgs[1] = source.getName();
                // Builds the chapter count and the source name, e.g. 42 chapters from a source
                // named "A" gives "42 章 · A".
                String chapterCountLine = String.format("%d 章 · %s", Arrays.copyOf(formatArgs, 2));
                TextStyle bodyStyle = composer.consume(MaterialLocals.typography()).getBodyMedium();
                Renderer.text(chapterCountLine, null, composer.consume(LocalContentColor.key).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            }
            AppUtils.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 4.0f));
            // `latestChapter` holds the reading history entry, if any. When it is `null` the line
            // falls back to the fixed prompt text.
            OnlineHistoryEntity onlineHistoryEntity = (OnlineHistoryEntity) latestChapter.getValue();
            String progressLine;
            if (onlineHistoryEntity != null) {
                String chapterTitle = onlineHistoryEntity.lastChapterTitle;
                // A non-blank saved title is appended directly. Otherwise the zero-based index is
                // shown one-based, e.g. `lastChapterIndex` 4 gives "继续 · 第 5 章".
                progressLine = !StringUtils.isBlank(chapterTitle) ? "继续 · ".concat(chapterTitle) : Strings.join("继续 · 第 ", onlineHistoryEntity.lastChapterIndex + 1, " 章");
            } else {
                progressLine = "在线图源 · 点击封面开始阅读";
            }
            ProvidableCompositionLocal typographyKey = MaterialLocals.typography();
            TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
            ProvidableCompositionLocal colorKey = LocalContentColor.key;
            Renderer.text(progressLine, null, ((ContentColor) composer.consume(colorKey)).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, captionStyle, composer, 0, 3120, 55290);
            // This weighted spacer fills the column's leftover height, which pushes the action row
            // to the bottom of the details column.
            AppUtils.spacer(composer, WeightModifier.weight(modifier));
            Modifier actionsModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 12.0f, 1);
            Center center = ComposeUtils2.center;
            VerticalAlignment verticalAlignment = Alignments.verticalBiasCenter;
            // The action row centres its children both along the row and vertically.
            MeasurePolicy actionsPolicy = ColumnLayout.rowMeasurePolicy(center, verticalAlignment, composer, 54);
            int actionsKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = FutureFactory.materializeModifier(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNode.constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, actionsPolicy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, actionsLocals);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), actionsKeyHash)) {
                Lerp.updateKeyHash(actionsKeyHash, composer, actionsKeyHash, ComposeNode.setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, actionsMaterialized);
            // The download handler depends on its own set of inputs. `scope` and `context` are
            // compared with `changedInstance`, and the strings and `size` with `changed`, all
            // joined with `|` so that every slot check runs.
            boolean downloadChanged = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changed(author) | composer.changed(size) | composer.changed(displayName) | composer.changed(url) | composer.changed(title);
            Object downloadClick = composer.rememberedValue();
            MutableState downloadState = this.downloadState;
            if (downloadChanged || downloadClick == composeConstants) {
                // The handler receives `downloadState`, which is also read by the icon content
                // below, so the icon follows whatever the download call writes there.
                downloadClick = new DownloadCall(scope, downloadState, context, author, size, displayName, url, title);
                composer.updateRememberedValue(downloadClick);
            }
            // The icon's content lambda gets a fixed key so the composer reuses it across passes,
            // and it reads `downloadState` when drawn.
            IconButtons.iconButton((NoArgAction) downloadClick, null, false, null, ComposableLambdas.composableLambda(1073699629, new ReaderMenuLambda(downloadState, (byte) 3), composer), composer, 196608, 30);
            // Same inputs as the cover handler, checked again here because this remembered slot is
            // separate from the cover's.
            boolean readChanged = composer.changed(bookKey) | composer.changedInstance(detail) | composer.changed(sourceKey) | composer.changed(size) | composer.changed(author) | composer.changed(title) | composer.changed(drawBackground);
            Object readClick = composer.rememberedValue();
            if (readChanged || readClick == composeConstants) {
                readClick = new BookDetailCall(chapters, latestChapter, bookKey, detail, sourceKey, size, author, title, drawBackground, progress, (byte) 1);
                composer.updateRememberedValue(readClick);
            }
            NoArgAction readAction = (NoArgAction) readClick;
            List list2 = (List) chapters.getValue();
            // The read button follows the same rule as the cover click: it is enabled only for a
            // loaded, non-empty chapter list.
            boolean canRead = list2 != null && !list2.isEmpty();
            hv.l(readAction, null, canRead, null, null, new Padding(10.0f, 6.0f, 10.0f, 6.0f), BookDetailSingletons.readButtonContent, composer, 817889280, 378);
            // Closes, in order, the action row, the details column, the cover-and-details row, the
            // outer column and the outer box; the order must mirror the opens above.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The notice row is emitted only once chapters are known (not `null`). Because all
            // five nodes are already closed, it is placed beside the outer box in the caller's
            // layout, not inside it.
            if (((List) chapters.getValue()) != null) {
                composer.startReplaceGroup(1712314765);
                TrialLimiter rowScope = TrialLimiter.INSTANCE;
                composer.startReplaceGroup(1712226043);
                // The notice row is padded with 16 and 2 and starts at the left edge, with its
                // children centred vertically.
                Modifier noticeModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 16.0f, 2.0f);
                MeasurePolicy noticePolicy = ColumnLayout.rowMeasurePolicy(ComposeUtils2.start, verticalAlignment, composer, 48);
                int noticeKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap noticeLocals = composer.getCurrentCompositionLocalMap();
                Modifier noticeMaterialized = FutureFactory.materializeModifier(composer, noticeModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeNode.constructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, noticePolicy);
                ComposeSetter.set(composer, ComposeNode.setLocalMap, noticeLocals);
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), noticeKeyHash)) {
                    Lerp.updateKeyHash(noticeKeyHash, composer, noticeKeyHash, ComposeNode.setKeyHash);
                }
                ComposeSetter.set(composer, ComposeNode.setModifier, noticeMaterialized);
                TextStyle noticeBodyStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                // The label and the note after it share the secondary text colour; the 8 spacer
                // between them keeps them apart on one line.
                Renderer.text("下载", null, ((ContentColor) composer.consume(colorKey)).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, noticeBodyStyle, composer, 6, 0, 65530);
                AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 8.0f));
                TextStyle noticeCaptionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                Renderer.text("正式版功能", null, ((ContentColor) composer.consume(colorKey)).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, noticeCaptionStyle, composer, 6, 0, 65530);
                composer.endNode();
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key keeps the composer's structure aligned while
                // chapters are still `null`.
                composer.startReplaceGroup(1718450750);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}

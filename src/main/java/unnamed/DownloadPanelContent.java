package unnamed;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.os.Build;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A single ComposableFunction3 that dispatches on kind to one of several unrelated bodies. Kinds
 * 0–12 have their own cases, and any other value falls through to the timing-report body.
 */
public final class DownloadPanelContent implements Function3 {
    public final byte kind;
    public final Object second;
    public final Object first;


    /**
     * Kind 12. first maps folder names to per-file upload entries. The list held by second only
     * decides between the empty placeholder and the folder rows.
     */
    private final Object uploadListContent(Object receiver, Object composerObj, Object flagsObj) {
        Map map = (Map) this.first;
        MutableState mutableStateHolder = (MutableState) this.second;
        RecomposeScope recomposeScope = (RecomposeScope) receiver;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        recomposeScope.getClass();
        // The body is skipped only when the flags report no change and the composer is currently
        // allowed to skip.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((List) mutableStateHolder.getValue()).isEmpty()) {
            // The placeholder depends on second's list being empty, not on the map. A non-empty
            // state list with an empty map renders an empty group.
            composer.startReplaceGroup(-2113520554);
            ComposeHelpersKt.SettingsItem("暂无上传", null, "在电脑浏览器拖拽文件即可开始", null, null, null, false, false, 0L, false, composer, 390, 1018);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-2113301198);
            // At most 6 folders are listed. Which 6 depends on the iteration order of the map's
            // entry set.
            Iterator it = CollectionHelpers.take((Iterable) map.entrySet(), 6).iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index goes negative only after passing Integer.MAX_VALUE, and that case throws
                // instead of producing a wrong divider decision.
                if (index < 0) {
                    ArchiveDetector.throwIndexOverflow();
                    throw null;
                }
                Map.Entry entry = (Map.Entry) next;
                String str = (String) entry.getKey();
                List list = (List) entry.getValue();
                boolean inProgress = false;
                if (list == null || !list.isEmpty()) {
                    for (ArchiveNames archiveNames : (List<ArchiveNames>) list) {
                        if (SharedUtils.objectsEqualNullSafe(archiveNames.status, "uploading") || SharedUtils.objectsEqualNullSafe(archiveNames.status, "assembling")) {
                            inProgress = true;
                            break;
                        }
                    }
                }
                int failedCount = 0;
                if (list == null || !list.isEmpty()) {
                    Iterator failedIterator = list.iterator();
                    while (failedIterator.hasNext()) {
                        // The count is bumped only for a matching status. A negative result means
                        // it wrapped, which is reported as an overflow.
                        if (SharedUtils.objectsEqualNullSafe(((ArchiveNames) failedIterator.next()).status, "failed") && ++failedCount < 0) {
                            ArchiveDetector.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                int doneCount = 0;
                if (list == null || !list.isEmpty()) {
                    Iterator doneIterator = list.iterator();
                    while (doneIterator.hasNext()) {
                        if (SharedUtils.objectsEqualNullSafe(((ArchiveNames) doneIterator.next()).status, "done") && ++doneCount < 0) {
                            ArchiveDetector.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Both totals are summed as long values, so the sizes of many large files together
                // do not wrap an int.
                Iterator totalIterator = list.iterator();
                long totalBytes = 0L;
                while (totalIterator.hasNext()) {
                    totalBytes += ((ArchiveNames) totalIterator.next()).totalBytes;
                }
                Iterator uploadedIterator = list.iterator();
                long uploadedBytes = 0L;
                while (uploadedIterator.hasNext()) {
                    uploadedBytes += ((ArchiveNames) uploadedIterator.next()).uploadedBytes;
                }
                String statusText;
                // "合并中" overrides "上传中" as soon as any file in the folder is assembling, even if
                // others are still uploading.
                if (inProgress) {
                    statusText = "上传中";
                    if (!list.isEmpty()) {
                        Iterator assemblingIterator = list.iterator();
                        while (assemblingIterator.hasNext()) {
                            if (SharedUtils.objectsEqualNullSafe(((ArchiveNames) assemblingIterator.next()).status, "assembling")) {
                                statusText = "合并中";
                                break;
                            }
                        }
                    }
                } else {
                    // This runs only when nothing is uploading or assembling. Any failure wins as
                    // long as not every file is done, giving text such as "2 个失败". If all files
                    // are done, the folder counts as complete. An empty list also gives "已完成",
                    // because 0 done equals size 0. Anything else, such as a mix of done and other
                    // statuses, shows as cancelled.
                    statusText = failedCount > 0 && doneCount < list.size() ? HashCombiner.concatIntString(failedCount, " 个失败")
                            : doneCount == list.size() ? "已完成" : "已取消";
                }
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                Modifier columnModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 16.0f, 10.0f);
                ColumnPolicy columnPolicy = BoxMeasure.columnMeasurePolicy(Arrangements.top, SettingsMerger.horizontalBiasStart, composer, 0);
                int keyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeUtils2.materializeModifier(composer, columnModifier);
                NodeCompanion.INSTANCE.getClass();
                Applier applier = ComposeNode.factory;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
                Function2 setLocalMap = ComposeNode.setLocalMap;
                ComposeSetter.set(composer, setLocalMap, localMap);
                Function2 setKeyHash = ComposeNode.setKeyHash;
                // The key hash is written only when the node is new or when the stored hash
                // differs, which avoids a redundant set on every recomposition.
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    IntAppender.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                Function2 setModifier = ComposeNode.setModifier;
                ComposeSetter.set(composer, setModifier, materialized);
                VerticalAlign centerVertically = SettingsMerger.verticalBiasCenter;
                RowPolicy rowPolicy = ColumnLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposeUtils2.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setMeasurePolicy, rowPolicy);
                ComposeSetter.set(composer, setLocalMap, rowLocalMap);
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    IntAppender.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                ComposeSetter.set(composer, setModifier, rowMaterialized);
                // A key of length zero is shown with the root-folder label.
                String folderName = str.length() == 0 ? "根目录" : str;
                TextStyle textStyle = SettingsMerger.typography(composer).bodyLarge;
                if (1.0f > 0.0) {
                    ActionButton.text(folderName, new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55292);
                    SpacerCalls.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 8.0f));
                    int size = list.size();
                    String summary = new StringBuilder(statusText).append(" · ").append(size).append(" 个文件").toString();
                    TextStyle textStyle2 = SettingsMerger.typography(composer).bodySmall;
                    long statusColor;
                    // The colour is chosen from the finished text: complete uses primary, any text
                    // containing "失败" uses error, and uploading, assembling or cancelled use
                    // onSurfaceVariant.
                    if (statusText.equals("已完成")) {
                        composer.startReplaceGroup(405817465);
                        statusColor = SettingsMerger.colorScheme(composer).primary;
                        composer.endReplaceGroup();
                    } else if (StringUtils.contains(statusText, "失败", false)) {
                        composer.startReplaceGroup(405820759);
                        statusColor = SettingsMerger.colorScheme(composer).error;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(405823330);
                        statusColor = SettingsMerger.colorScheme(composer).onSurfaceVariant;
                        composer.endReplaceGroup();
                    }
                    ActionButton.text(summary, null, statusColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);
                    // This closes the inner row node. The column opened earlier stays open until
                    // the matching end(true) after the progress section.
                    composer.endNode();
                    // The progress bar and the byte text appear only when the files report a
                    // positive total. A folder whose sizes are all 0 shows just the name and
                    // summary row.
                    if (totalBytes > 0L) {
                        composer.startReplaceGroup(1688561968);
                        // The progress provider is rebuilt whenever either byte count changes, so
                        // the bar reads the current numbers rather than those captured at first
                        // composition.
                        boolean changed = composer.changed(uploadedBytes) | composer.changed(totalBytes);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptyComposerState.EMPTY) {
                            remembered = new ProgressStyle(uploadedBytes, totalBytes);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) remembered;
                        Modifier barModifier = ChapterStore.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 4.0f), Shapes.rounded(2.0f));
                        long barColor;
                        // The bar follows the same failure test as the summary, so a partly failed
                        // folder shows an error-coloured bar.
                        if (StringUtils.contains(statusText, "失败", false)) {
                            composer.startReplaceGroup(1689064261);
                            barColor = SettingsMerger.colorScheme(composer).error;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1689180387);
                            barColor = SettingsMerger.colorScheme(composer).primary;
                            composer.endReplaceGroup();
                        }
                        ProgressIndicators.linear(function0, barModifier, barColor, 0L, 0, 0.0f, null, composer, 0, 120);
                        String bytesText = ErrorLog.join3(ReaderComposeUtils.formatBytes(uploadedBytes), " / ", ReaderComposeUtils.formatBytes(totalBytes));
                        TextStyle textStyle3 = SettingsMerger.typography(composer).bodySmall;
                        long bytesColor = SettingsMerger.colorScheme(composer).onSurfaceVariant;
                        ActionButton.text(bytesText, androidx.compose.foundation.layout.a.o(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), bytesColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        // Both branches open a group with their own key, even when the group is
                        // empty. This keeps the group structure distinct when totalBytes crosses
                        // zero between recompositions.
                        composer.startReplaceGroup(1689765140);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    // A divider follows every shown row except the last. The bound must use the
                    // same cap of 6 as take() below, or the last visible row would get a trailing
                    // divider when the map has more than 6 entries.
                    if (index != Math.min(map.size(), 6) - 1) {
                        composer.startReplaceGroup(1572810615);
                        ReaderPageComposable.divider(androidx.compose.foundation.layout.a.o(modifier, 16.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, SettingsMerger.colorScheme(composer).outlineVariant, composer, 54, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1573167146);
                        composer.endReplaceGroup();
                    }
                    index = nextIndex;
                    continue;
                }
                Assertions.fail(IntAppender.concatFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * The three arguments are usually scope, composer and changed flags. Kinds 1, 5 and 6 instead
     * receive a Throwable, a value and a CoroutineContext and hand them on unchanged.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        int skipBit = 2;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object empty = EmptyComposerState.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Kind 0 (the dissolve open overlay) is moved unchanged into OpenOverlayContent.java.
            case 1:
                // Kinds 1, 5 and 6 are cancellation callbacks. The receiver is the cause, and the
                // composer and flags positions carry the value and the context.
                return UndeliveredHandlers.handle((Function1) first, second, (Throwable) receiver, composerObj, (CoroutineContext) flagsObj);
            case 2: {
                List list = (List) first;
                BookFilter bookFilter = (BookFilter) second;
                androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(receiver);
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                scope.getClass();
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BookCoverUi.coverStack(list, scope.c(), scope.b(), null, composer, 0);
                    // The count badge appears only for two or more items. A single item shows just
                    // the cover stack.
                    if (bookFilter.itemCount >= 2) {
                        composer.startReplaceGroup(1979534162);
                        ComicScreensKt.countBadge(bookFilter.itemCount, 0, composer, androidx.compose.foundation.layout.a.k(scope.a(modifier, SettingsMerger.badgeAlignment), 6.0f));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1979648521);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            case 3: {
                String title = (String) first;
                String subtitle = (String) second;
                RecomposeScope recomposeScope = (RecomposeScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                recomposeScope.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier columnModifier = androidx.compose.foundation.layout.a.o(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 520.0f, 1), ScrollModifiers.rememberScrollState(composer)), 0.0f, 0.0f, 0.0f, 28.0f, 7);
                    ColumnPolicy columnPolicy = BoxMeasure.columnMeasurePolicy(Arrangements.top, SettingsMerger.horizontalBiasStart, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils2.materializeModifier(composer, columnModifier);
                    NodeCompanion.INSTANCE.getClass();
                    Applier applier = ComposeNode.factory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, columnPolicy);
                    ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                    Function2 setKeyHash = ComposeNode.setKeyHash;
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        IntAppender.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                    ProvidableCompositionLocal typographyKey = MaterialLocals.typography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                    ComposeKeyLocal colorKey = BookStateKey.LOCAL;
                    long titleColor = ((BookState) composer.consume(colorKey)).onBackground;
                    ActionButton.text(title, androidx.compose.foundation.layout.a.l(modifier, 20.0f, 8.0f), titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528);
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                    long bodyColor = ((BookState) composer.consume(colorKey)).onSurfaceVariant;
                    ActionButton.text(subtitle, androidx.compose.foundation.layout.a.l(modifier, 20.0f, 6.0f), bodyColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                    composer.endNode();
                }
                return unit;
            }
            // Kind 4 (the all-files scan access item of the manage-libraries screen) is moved
            // unchanged into ScanAccessContent.java.
            case 5:
                return MutexLock.onCancelled((MutexLock) first, second, (Throwable) receiver, composerObj, (CoroutineContext) flagsObj);
            case 6:
                return MutexLock.Waiter.onResumeCancelled((MutexLock) first, (MutexLock.Waiter) second, (Throwable) receiver, (Unit) composerObj, (CoroutineContext) flagsObj);
            case 8: {
                List list = (List) first;
                Function1 function1 = (Function1) second;
                androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(receiver);
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                Function2 alignment = null;
                scope.getClass();
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.unit.Density densityScope = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocals.density);
                    TextStyle textStyle = ((Typography) composer.consume(MaterialLocals.typography())).getLabelMedium();
                    androidx.compose.ui.text.TextMeasurer textMeasurer = TextMeasurers.rememberTextMeasurer(composer);
                    int maxWidthPx = Densities.roundToPx(densityScope, scope.c());
                    int paddingPx = Densities.roundToPx(densityScope, 6.0f);
                    int spacingPx = Densities.roundToPx(densityScope, 6.0f);
                    // The line layout is recomputed only when the labels, the available width,
                    // padding, spacing or text style change.
                    boolean changed = composer.changed(list) | composer.changed(maxWidthPx) | composer.changed(paddingPx) | composer.changed(spacingPx) | composer.changed(textStyle);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        int size = list.size();
                        int[] widths = new int[size];
                        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                            // Each chip width is the measured text width, taken from the upper 32
                            // bits of the packed size, plus padding on both sides. For example, 40
                            // px of text with 6 dp padding at density 2.5 (15 px) gives 40 + 30 =
                            // 70 px.
                            widths[itemIndex] = paddingPx * 2 + (int) (TextMeasurers.measuredSize(textMeasurer, (String) list.get(itemIndex), textStyle) >> 32);
                        }
                        remembered = Dialogs.buildLineSpec(-1, maxWidthPx, spacingPx, 2, widths);
                        composer.updateRememberedValue(remembered);
                    }
                    FlowLineSpec lineSpec = (FlowLineSpec) remembered;
                    FlowRows.flowRow(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13), Arrangements.spacedAligned(6.0f, true, alignment), Arrangements.spacedAligned(4.0f, true, alignment), 0, 0, null, ComposeLambdaFactory.composableLambda(-1478153637, new ComposedScreenLambda(list, lineSpec, function1, (byte) 3), composer), composer, 1573302);
                }
                return unit;
            }
            case 9: {
                FourArgFunction fourArgFunction = (FourArgFunction) first;
                MutableState mutableStateHolder = (MutableState) second;
                RowScope bookContext = (RowScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    OnlineDownloadManager.Task task = (OnlineDownloadManager.Task) mutableStateHolder.getValue();
                    // The button is shown only while a task is present. The other branch opens an
                    // empty group so the group structure stays stable.
                    if (task != null) {
                        composer.startReplaceGroup(-143534902);
                        boolean changed = composer.changed(fourArgFunction) | composer.changedInstance(task);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new DispatchAction2(fourArgFunction, task, (byte) 3);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeHelper.button((Function0) remembered, null, false, null, null, null, GlobalLock.buttonLabel, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-143360000);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            // Kinds 10 and 11 (the settings root's libraries entry, app settings and labs) are moved
            // unchanged into SettingsEntryContent.java.
            case 12:
                return uploadListContent(receiver, composerObj, flagsObj);
            // The default kind (the zip timing report's summary tab) is moved unchanged into
            // TimingSummaryItem.java.
            default:
                throw new IllegalStateException("DownloadPanelContent kind " + kind);
        }
    }

    /**
     * The argument order is (first, second, kind). The meaning and type of first and second depend
     * entirely on kind, and each case casts them without checking.
     */
    public DownloadPanelContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

/*
 * Renders one of three settings contents, chosen by kind: kind 10 a libraries entry with a library
 * count, kind 11 the app settings and labs entries, and kind 12 one upload row per folder. The two
 * payload fields are untyped and each kind casts them to what it expects, so the kind given to a
 * constructor must match the values passed with it. invoke dispatches on kind. Kind 12's longer
 * body is in uploadListContent, which sums up each folder's UploadState list into a status text,
 * file count, color and optional progress bar while emitting Compose groups and nodes directly.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * DownloadPanelContent's kinds 10 and 11, moved unchanged out of it (the rest of that file is still
 * out of the build): the settings root's entries (UiHelpersSheets.showOverlays' body): the
 * libraries entry ("漫画库", first the libraries, second the action opening them) and the app
 * settings and labs entries; and its kind 12, the WiFi upload page's upload rows (CacheCleanupContent
 * kind 6).
 */
public final class SettingsEntryContent implements Function3 {
    /**
     * Selects the branch of invoke; any value other than 10, 11 or 12 throws IllegalStateException
     * there.
     */
    public final byte kind;
    /**
     * Kind 10: the Function0 run on click; kind 11: the app settings action; kind 12: a
     * MutableState whose List value decides between the placeholder and the rows.
     */
    public final Object second;
    /**
     * Kind 10: the list whose size is shown; kind 11: the labs action; kind 12: a Map from folder
     * name to that folder's List of UploadState.
     */
    public final Object first;

    public SettingsEntryContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds kind 11 with each action in the field case 11 reads it from: app settings in second,
     * labs in first.
     */
    public SettingsEntryContent(Function0 appSettingsAction, Function0 labAction) {
        this.kind = 11;
        this.second = appSettingsAction;
        this.first = labAction;
    }

    /**
     * The placeholder depends only on the list held in second; the rows themselves are built from
     * the map in first.
     */
    private final Object uploadListContent(Object receiver, Object composerObj, Object flagsObj) {
        Map map = (Map) this.first;
        MutableState mutableStateHolder = (MutableState) this.second;
        ColumnScope recomposeScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        recomposeScope.getClass();
        // Skips the body when masking the flags with 17 gives 16 (flags 16 skip, 17 don't) and the
        // composer allows skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((List) mutableStateHolder.getValue()).isEmpty()) {
            composer.startReplaceGroup(-2113520554);
            // Placeholder shown when the list has no entries: no uploads yet, with a hint to drag
            // files in from a computer browser.
            ComposeHelpersKt.SettingsItem("暂无上传", null, "在电脑浏览器拖拽文件即可开始", null, null, null, false, false, 0L, false, composer, 390, 1018);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-2113301198);
            // Only the first six entries, in the map's iteration order, get rows.
            Iterator it = CollectionHelpers.take((Iterable) map.entrySet(), 6).iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // Guards the running index against int overflow before it is used.
                if (index < 0) {
                    ArchiveDetector.throwIndexOverflow();
                    throw null;
                }
                Map.Entry entry = (Map.Entry) next;
                String str = (String) entry.getKey();
                List list = (List) entry.getValue();
                boolean inProgress = false;
                // A folder counts as in progress when any file's status is "uploading" or
                // "assembling"; an empty list leaves it false.
                if (list == null || !list.isEmpty()) {
                    for (UploadState archiveNames : (List<UploadState>) list) {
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
                        // Counts "failed" files, with each increment checked for int overflow; the
                        // "done" count below works the same way.
                        if (SharedUtils.objectsEqualNullSafe(((UploadState) failedIterator.next()).status, "failed") && ++failedCount < 0) {
                            ArchiveDetector.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                int doneCount = 0;
                if (list == null || !list.isEmpty()) {
                    Iterator doneIterator = list.iterator();
                    while (doneIterator.hasNext()) {
                        if (SharedUtils.objectsEqualNullSafe(((UploadState) doneIterator.next()).status, "done") && ++doneCount < 0) {
                            ArchiveDetector.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Byte sums over all files: totalBytes from each file's totalBytes, uploadedBytes
                // from each file's receivedBytes.
                Iterator totalIterator = list.iterator();
                long totalBytes = 0L;
                while (totalIterator.hasNext()) {
                    totalBytes += ((UploadState) totalIterator.next()).totalBytes;
                }
                Iterator uploadedIterator = list.iterator();
                long uploadedBytes = 0L;
                while (uploadedIterator.hasNext()) {
                    uploadedBytes += ((UploadState) uploadedIterator.next()).receivedBytes;
                }
                String statusText;
                // Examples: any "assembling" file gives "合并中", and other in-progress folders give
                // "上传中". Five files with 2 failed and 3 done give "2 个失败". All done gives "已完成",
                // as does an empty list, since 0 done equals 0 files. Four files with 2 done and
                // none failed or active give "已取消".
                if (inProgress) {
                    statusText = "上传中";
                    if (!list.isEmpty()) {
                        Iterator assemblingIterator = list.iterator();
                        while (assemblingIterator.hasNext()) {
                            if (SharedUtils.objectsEqualNullSafe(((UploadState) assemblingIterator.next()).status, "assembling")) {
                                statusText = "合并中";
                                break;
                            }
                        }
                    }
                } else {
                    statusText = failedCount > 0 && doneCount < list.size() ? HashCombiner.concatIntString(failedCount, " 个失败")
                            : doneCount == list.size() ? "已完成" : "已取消";
                }
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                // Each shown folder becomes an outer column node (top arrangement, start
                // alignment) holding a row with the name and summary, then the optional progress.
                Modifier columnModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 16.0f, 10.0f);
                ColumnPolicy columnPolicy = BoxMeasure.columnMeasurePolicy(Arrangements.top, SettingsMerger.horizontalBiasStart, composer, 0);
                int keyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeUtils2.materializeModifier(composer, columnModifier);
                NodeCompanion.INSTANCE.getClass();
                Applier applier = ComposeNode.factory;
                // Node emission order, repeated for the inner row: start a reusable node, create
                // it when inserting or reuse the existing one, then set the measure policy,
                // composition locals, key hash and modifier.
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
                // The key hash is applied only when inserting or when the remembered value
                // differs, so an unchanged hash isn't set again on recomposition.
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
                // An empty folder key is shown as "根目录".
                String folderName = str.length() == 0 ? "根目录" : str;
                TextStyle textStyle = SettingsMerger.typography(composer).bodyLarge;
                // LayoutWeightElement needs a positive weight; 1.0 passes and is capped at
                // Float.MAX_VALUE with fill on, so the name takes the row's spare width.
                if (1.0f > 0.0) {
                    ActionButton.text(folderName, new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55292);
                    SpacerCalls.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 8.0f));
                    int size = list.size();
                    // Example: "上传中 · 3 个文件" for three files still uploading.
                    String summary = new StringBuilder(statusText).append(" · ").append(size).append(" 个文件").toString();
                    TextStyle textStyle2 = SettingsMerger.typography(composer).bodySmall;
                    long statusColor;
                    // Color follows the status: primary when complete, error when the text
                    // contains "失败", otherwise onSurfaceVariant. Each branch uses its own
                    // replace-group key.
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
                    // Closes the row; the byte progress below stays inside the column.
                    composer.endNode();
                    // The bar and byte text appear only when some file reports a total size;
                    // otherwise an empty group with its own key keeps the group structure the
                    // same.
                    if (totalBytes > 0L) {
                        composer.startReplaceGroup(1688561968);
                        // The UploadProgress passed as the bar's Function0 is rebuilt only when
                        // either byte sum changed or nothing was remembered yet; otherwise it is
                        // reused.
                        boolean changed = composer.changed(uploadedBytes) | composer.changed(totalBytes);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == EmptyComposerState.EMPTY) {
                            remembered = new UploadProgress(uploadedBytes, totalBytes);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 function0 = (Function0) remembered;
                        Modifier barModifier = ChapterStore.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), 4.0f), Shapes.rounded(2.0f));
                        long barColor;
                        // The bar takes the error color when some file failed, and primary
                        // otherwise.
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
                        String bytesText = tp0.j(ReaderComposeUtils.formatFileSize(uploadedBytes), " / ", ReaderComposeUtils.formatFileSize(totalBytes));
                        TextStyle textStyle3 = SettingsMerger.typography(composer).bodySmall;
                        long bytesColor = SettingsMerger.colorScheme(composer).onSurfaceVariant;
                        ActionButton.text(bytesText, androidx.compose.foundation.layout.a.o(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), bytesColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1689765140);
                        composer.endReplaceGroup();
                    }
                    // Closes the folder's column node.
                    composer.endNode();
                    // p42.r is called after every shown row but the last. With 8 folders, min(8,
                    // 6) - 1 = 5, so rows 0 to 4 get it; with 2 folders only row 0 does.
                    if (index != Math.min(map.size(), 6) - 1) {
                        composer.startReplaceGroup(1572810615);
                        p42.r(androidx.compose.foundation.layout.a.o(modifier, 16.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, SettingsMerger.colorScheme(composer).outlineVariant, composer, 54, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1573167146);
                        composer.endReplaceGroup();
                    }
                    index = nextIndex;
                    continue;
                }
                // Reached only for a weight that is not positive.
                Assertions.fail(IntAppender.concatFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 10: {
                List list = (List) first;
                Function0 function0 = (Function0) second;
                ColumnScope recomposeScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                recomposeScope.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Subtitle from the library count, so 3 libraries give "3 个库 · WiFi 导入"; a
                    // click runs the Function0 from second.
                    ComposeHelpersKt.SettingsItem("漫画库", null, HashCombiner.concatIntString(list.size(), " 个库 · WiFi 导入"), null, null, function0, true, false, 0L, false, composer, 1572870, 922);
                }
                return unit;
            }
            case 11: {
                Function0 appSettingsAction = (Function0) second;
                Function0 labAction = (Function0) first;
                ColumnScope recomposeScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                recomposeScope.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Two entries in order, app settings and then labs, each running its own
                    // action on click.
                    ComposeHelpersKt.SettingsItem("应用设置", null, "外观 · 首页显示 · 系统时间", null, null, appSettingsAction, true, true, 0L, false, composer, 14156166, 794);
                    ComposeHelpersKt.SettingsItem("实验室", null, "实验性功能尝鲜，效果与去留随时调整", null, null, labAction, true, false, 0L, false, composer, 1573254, 922);
                }
                return unit;
            }
            case 12:
                // Delegates with the same three arguments to uploadListContent.
                return uploadListContent(receiver, composerObj, flagsObj);
            default:
                throw new IllegalStateException("SettingsEntryContent kind " + this.kind);
        }
    }
}

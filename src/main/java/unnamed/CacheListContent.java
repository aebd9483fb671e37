/*
 * Renders a list of cache categories in Compose. For each item, invoke emits a clickable column
 * holding a header row (colored dot, title, size and share text), a share bar, a fixed description
 * chosen by the item's key and a file-count hint. The shared selectedKeyState decides which item
 * is expanded. For that item up to ten files are listed with their sizes, followed by a count of
 * the rest. Items are separated by thin dividers, and a non-null empty list shows a placeholder
 * line instead. Each node and replace group opened here is closed in matching order, which keeps
 * the composition structure balanced across recompositions.
 */
package unnamed;
import androidx.compose.ui.draw.ClipKt;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.Shape;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The second argument is the Composer and the third is the changed-flags Integer. The first
 * argument is not read.
 */
public final class CacheListContent implements Function3 {
    /**
     * May be null. A null list renders no rows and also no empty-state text.
     */
    public final List<DownloadItem> $cacheItems;
    /**
     * Holds the expanded item's key as a String. An item counts as expanded only when this value
     * equals its key. Every row's click action receives this same state.
     */
    public final MutableState $selectedKeyState;
    /**
     * Passed unchanged to each item's getProgress, both for the share text and for the filled part
     * of the share bar.
     */
    public final long $totalBytes;

    public CacheListContent(List<DownloadItem> cacheItems, MutableState selectedKeyState, long totalBytes) {
        this.$cacheItems = cacheItems;
        this.$selectedKeyState = selectedKeyState;
        this.$totalBytes = totalBytes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These shape, alignment and arrangement values are read once and reused for every node
        // built in the loop.
        Shape rectangle = Shapes.rectangle;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        HorizontalArrangement arrangementStart = Arrangements.arrangementStart;
        androidx.compose.foundation.layout.Arrangement.Vertical arrangementTop = Arrangements.arrangementTop;
        HorizontalAlignment start = Alignments.start;
        // Content is emitted unless the flags mark the inputs as unchanged and the composer
        // permits skipping. In that case the else branch keeps the previous output.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            composer.startReplaceGroup(-373097231);
            List list = this.$cacheItems;
            // A null list is iterated as an empty one, so the loop body never runs.
            Iterator iterator = (list == null ? EmptyList.INSTANCE : list).iterator();
            int index = 0;
            EmptyModifier modifier;
            while (true) {
                boolean hasNext = iterator.hasNext();
                modifier = EmptyModifier.INSTANCE;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index only goes negative if the int counter wraps after Integer.MAX_VALUE items.
                // The helper is called for that case, and throw null ends the path either way.
                if (index < 0) {
                    ArchiveDetector.throwIndexOverflow();
                    throw null;
                }
                DownloadItem downloadItem = (DownloadItem) next;
                MutableState mutableState = this.$selectedKeyState;
                // Reading the state value during composition ties this content to it, so changing
                // the selected key recomposes the list.
                String selectedKey = (String) mutableState.getValue();
                String key = downloadItem.key;
                List files = downloadItem.files;
                // This null-safe comparison decides whether this item is the expanded one. The
                // resulting flag drives the hint text, the file listing and the click action.
                boolean objectsEqualNullSafe = SharedUtils.objectsEqualNullSafe(selectedKey, key);
                Modifier fillMaxWidth = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
                // The two checks are combined with | rather than ||, so both changed() calls run
                // and record their values on every pass.
                boolean changed = composer.changed(objectsEqualNullSafe) | composer.changed(downloadItem);
                Object remembered = composer.rememberedValue();
                // The click action is rebuilt on first composition or when the selection flag or
                // the item changes. Otherwise the remembered instance is reused.
                if (changed || remembered == EmptyComposerState.EMPTY) {
                    remembered = new CacheItemClickAction(objectsEqualNullSafe, downloadItem, mutableState);
                    composer.updateRememberedValue(remembered);
                }
                // rowModifier combines the fillMaxWidth modifier, the remembered action and the
                // values 16 and 12. It is materialized for the column node below.
                Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(fillMaxWidth, false, null,
                        (Function0) remembered, 7), 16.0f, 12.0f);

                // Column node holding one cache category
                MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(start, arrangementTop, composer, 0);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeUiNodeCompanion.factory;
                // Opens this item's column node. A node is created only while inserting; otherwise
                // the existing one is reused. The node stays open until the last endNode of the
                // loop body, so everything emitted below is its child.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                PropertySetter setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                PropertySetter setLocalMap = ComposeUiNodeCompanion.setLocalMap;
                NodeUpdater.set(composer, setLocalMap, localMap);
                PropertySetter setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
                // The composite key hash is pushed to the node only on insertion or when it
                // differs from the remembered value. This avoids a redundant update on every
                // recomposition.
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                    ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
                }
                PropertySetter setModifier = ComposeUiNodeCompanion.setModifier;
                NodeUpdater.set(composer, setModifier, materialized);

                // Header row: color dot, title and size summary
                MeasurePolicy rowPolicy = RowMeasurementHelper.rowMeasurePolicy(centerVertically, arrangementStart, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifiers.materialize(composer, modifier);
                // Opens the header row nested in the column. It is closed right after the size
                // text.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), rowKeyHash)) {
                    ComposerHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composer, setModifier, rowMaterialized);
                // The dot is a box built from the value 10, clipped to CornerShapes.DEFAULT and
                // filled with getCategoryColor(key). The share bar's filled part uses the same
                // color.
                BoxMeasurementHelper.box(androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.d.n(modifier, 10.0f), CornerShapes.DEFAULT),
                        SharedUtils.toColor(ReaderComposeUtils.getCategoryColor(key)), rectangle), composer, 0);
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 8.0f));
                String title = downloadItem.title;
                TextStyle titleStyle = UiDefaults.currentShapes(composer).titleStyle;
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // The title takes weight 1 with fill. It absorbs the free width and pushes the
                // size text to the end of the row.
                TextStyleKt.RNTextLabelView(title, rowScopeInstance.weight(modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65532);
                String sizeText = ReaderComposeUtils.formatFileSize(downloadItem.bytes);
                long totalBytes = this.$totalBytes;
                // Joins the size and the share of totalBytes with a middle dot. For example, if
                // formatFileSize gives "12 MB" and formatPercent gives "25%", the text reads "12
                // MB · 25%".
                String str3 = sizeText + " \u00b7 " + ReaderComposeUtils.formatPercent(downloadItem.getProgress(totalBytes));
                TextStyle bodyStyle = UiDefaults.currentShapes(composer).bodyStyle;
                TextStyleKt.RNTextLabelView(str3, null, UiDefaults.currentTheme(composer).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, bodyStyle, composer, 0, 0, 65530);
                // Closes the header row, so the share bar that follows is a sibling inside the
                // column.
                composer.endNode();

                // Share bar
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 6.0f));
                // The track modifier starts from the value 1.0 and a 4.0 value. It is clipped to
                // rounded(2.0) and filled with the theme trackColor.
                Modifier trackModifier = androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifier,
                        1.0f), 4.0f), CornerShapes.rounded(2.0f)), UiDefaults.currentTheme(composer).trackColor, rectangle);
                MeasurePolicy boxPolicy = BoxMeasurementHelper.rememberBoxMeasurePolicy(Alignments.topStart, false);
                int boxKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifiers.materialize(composer, trackModifier);
                // Opens the track box node. Its single child is the filled part, after which the
                // node is closed.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocalMap, boxLocalMap);
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), boxKeyHash)) {
                    ComposerHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                // The filled part passes getProgress(totalBytes) where the track passes 1.0. It is
                // clipped the same way and takes the header dot's category color.
                BoxMeasurementHelper.box(androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.f(modifier,
                        downloadItem.getProgress(totalBytes)), 1.0f), CornerShapes.rounded(2.0f)), SharedUtils.toColor(ReaderComposeUtils.getCategoryColor(key)), rectangle), composer, 0);
                composer.endNode();
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 8.0f));

                // Explanation shown for each cache category
                String str2;
                // key must not be null here, because a switch on a null String throws
                // NullPointerException. Each listed cache key maps to its own fixed description
                // text.
                switch (key) {
                    case "wifi_upload":
                        str2 = "WiFi 导入的分片暂存：上传中断或失败时保留用于断点续传，超过 3 天自动清理。正在进行的上传不受影响";
                        break;
                    case "other_cache":
                        str2 = "磁盘缓存索引、解析报告等零散缓存文件";
                        break;
                    case "covers":
                        str2 = "书架封面与目录网格的章节封面缩略图（WebP 小图）。删除书时同步清理；清掉后重新打开书会自动重建";
                        break;
                    case "online":
                        str2 = "在线图源阅读时下载的章节图片缓存，以及书籍详情/章节目录的聚合缓存（图片超过 256MB 按最久未用自动清理）。清理后再次阅读会重新联网下载，不影响收藏与阅读进度";
                        break;
                    case "staged":
                        str2 = "RAR/7z 等压缩包逐页解压出的临时图片、放大查看时的高清切片、zip 内 PDF 的提取件。阅读中自动产生，超过 2GB 按最久未用自动清理；随时可手动清理，正在看的页面会按需重新生成";
                        break;
                    case "sr_cache":
                        str2 = "整本超分渲染的离线页（WebP）与实时超分写回的缓存页。无自动清理——清理后阅读回落实时超分，重新整本渲染需从头开始；封面「已超分」角标随清理移除";
                        break;
                    case "databases":
                        str2 = "书架、章节、阅读进度、收藏等数据库（含临时写盘文件）。请勿清理";
                        break;
                    case "online_dl":
                        str2 = "主动下载的在线漫画（章节图片与任务清单），离线可读。请勿在文件管理器清理——去 在线漫画-下载 tab 删除对应任务，会连带清理文件";
                        break;
                    case "books":
                        str2 = "通过系统文件框架（SAF）打开的整包副本：来源不支持随机读取（管道/云盘）时的兜底拷贝（zip/rar/7z/mobi/epub 已支持直接读取原件，正常不再产生副本）。同一本书重复打开会复用旧副本；与解压缓存共享 2GB 自动清理额度";
                        break;
                    case "remote_books":
                        str2 = "远程漫画库的下载副本：①SMB/WebDAV/OPDS 整书的一次性整包缓存（索引损坏的 PDF 下载一次后本地秒开、TAR、不支持断点续传的服务器等）——独立 2GB 按最久未用自动清理；②OPDS/Komga 阅读时的逐页缓存——每库超过 512MB 自动裁剪。清理后再次打开会重新下载，删除远程库时连带清理";
                        break;
                    // Any key not matched above gets the generic system-files description.
                    default:
                        str2 = "应用配置、编译缓存等系统文件";
                        break;
                }
                TextStyle smallStyle = UiDefaults.currentShapes(composer).smallStyle;
                TextStyleKt.RNTextLabelView(str2, null, UiDefaults.currentTheme(composer).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, smallStyle, composer, 0, 0, 65530);
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 6.0f));
                // An expanded item shows the collapse prompt. Other items show their file count;
                // for example, 23 files give "23 个文件 · 点击查看明细".
                String hint = objectsEqualNullSafe ? "收起明细"
                        : files.size() + " 个文件 · 点击查看明细";
                TextStyle captionStyle = UiDefaults.currentShapes(composer).captionStyle;
                TextStyleKt.RNTextLabelView(hint, null, UiDefaults.currentTheme(composer).accentColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        captionStyle, composer, 0, 0, 65530);
                // Only the expanded item lists files. The other branch opens an empty group with
                // its own key, so each state has a stable group.
                if (objectsEqualNullSafe) {
                    composer.startReplaceGroup(1230379250);
                    // At most the first 10 files are listed. A shorter list is taken whole.
                    List take = CollectionsJvm.take(files, 10);
                    composer.startReplaceGroup(-1207234059);
                    // Each entry is treated as a FileRecord, so an element of another type fails
                    // here with ClassCastException.
                    for (FileRecord fileRecord : (List<FileRecord>) take) {
                        CacheNames nameTable = CacheNames.INSTANCE;
                        String relPath = fileRecord.relPath;
                        // getDisplayName may return null. That case decides the label, the font
                        // and the colors used below.
                        String displayName = CacheNames.getDisplayName(relPath);
                        Modifier fileModifier = androidx.compose.foundation.layout.a.o(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13);
                        MeasurePolicy fileColumnPolicy = ColumnLayouts.columnMeasurePolicy(start, arrangementTop, composer, 0);
                        int fileKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap fileLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier fileMaterialized = ComposedModifiers.materialize(composer, fileModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 fileFactory = ComposeUiNodeCompanion.factory;
                        // Opens the per-file column that holds the name/size row and, when a
                        // display name exists, the raw path beneath it. The column is closed at
                        // the end of each file.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(fileFactory);
                        } else {
                            composer.useNode();
                        }
                        PropertySetter fileSetMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
                        NodeUpdater.set(composer, fileSetMeasurePolicy, fileColumnPolicy);
                        PropertySetter fileSetLocalMap = ComposeUiNodeCompanion.setLocalMap;
                        NodeUpdater.set(composer, fileSetLocalMap, fileLocalMap);
                        PropertySetter fileSetCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), fileKeyHash)) {
                            ComposerHelpers.updateCompositeKeyHash(fileKeyHash, composer, fileKeyHash, fileSetCompositeKeyHash);
                        }
                        PropertySetter fileSetModifier = ComposeUiNodeCompanion.setModifier;
                        NodeUpdater.set(composer, fileSetModifier, fileMaterialized);
                        MeasurePolicy fileRowPolicy = RowMeasurementHelper.rowMeasurePolicy(centerVertically, arrangementStart, composer, 48);
                        int fileRowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap fileRowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier fileRowMaterialized = ComposedModifiers.materialize(composer, modifier);
                        // Opens the name/size row inside the file column. It is closed before the
                        // optional path line.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(fileFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, fileSetMeasurePolicy, fileRowPolicy);
                        NodeUpdater.set(composer, fileSetLocalMap, fileRowLocalMap);
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), fileRowKeyHash)) {
                            ComposerHelpers.updateCompositeKeyHash(fileRowKeyHash, composer, fileRowKeyHash, fileSetCompositeKeyHash);
                        }
                        NodeUpdater.set(composer, fileSetModifier, fileRowMaterialized);
                        // Without a display name, the raw relPath is shown in monospace and the
                        // secondary color. With one, the name uses the primary text color and the
                        // path is added underneath.
                        String label = displayName == null ? relPath : displayName;
                        CompositionLocal typographyLocal = ThemeColorResolverKt.localTypography;
                        TextStyle textStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        FontFamily monospace = FontFamily.Companion.getMonospace();
                        FontFamily fontFamily = displayName == null ? monospace : null;
                        long textColor;
                        CompositionLocal colorsLocal;
                        // The two branches differ only in which color they read. colorsLocal is
                        // assigned in both, so the later size and path texts read the same local.
                        if (displayName != null) {
                            composer.startReplaceGroup(-1442676777);
                            colorsLocal = LocalBookState.local;
                            textColor = ((BookState) composer.consume(colorsLocal)).textColor;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1442540656);
                            colorsLocal = LocalBookState.local;
                            textColor = ((BookState) composer.consume(colorsLocal)).secondaryTextColor;
                            composer.endReplaceGroup();
                        }
                        // The name takes the remaining width with weight 1, which keeps the size
                        // text at the end of the row.
                        TextStyleKt.RNTextLabelView(label, rowScopeInstance.weight(modifier, 1.0f, true), textColor, 0L, null, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                                textStyle, composer, 0, 0, 65464);
                        SpacerKt.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 8.0f));
                        String fileSize = ReaderComposeUtils.formatFileSize(fileRecord.bytes);
                        TextStyle textStyle2 = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        TextStyleKt.RNTextLabelView(fileSize, null, ((BookState) composer.consume(colorsLocal)).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, textStyle2, composer, 0, 0, 65530);
                        composer.endNode();
                        // The path line appears only when a display name replaced the path in the
                        // row. It uses monospace and the secondary color.
                        if (displayName != null) {
                            composer.startReplaceGroup(-441709874);
                            TextStyle pathStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                            TextStyleKt.RNTextLabelView(relPath, null, ((BookState) composer.consume(colorsLocal)).secondaryTextColor, 0L, null, null, monospace, 0L, null, 0L, 0,
                                    false, 0, 0, null, pathStyle, composer, 0, 0, 65466);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-441318530);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    // Counts the files the 10-file cut left out. With 23 files, 10 are listed and
                    // the line reads "还有 13 个文件未列出". With 10 or fewer files, an empty group is
                    // used instead.
                    if (files.size() > take.size()) {
                        composer.startReplaceGroup(1232706978);
                        String remaining = "还有 " + (files.size() - take.size()) + " 个文件未列出";
                        TextStyle remainingStyle = composer.consume(ThemeColorResolverKt.localTypography).getBodySmall();
                        long remainingColor = composer.consume(LocalBookState.local).secondaryTextColor;
                        TextStyleKt.RNTextLabelView(remaining, androidx.compose.foundation.layout.a.o(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), remainingColor, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, remainingStyle, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1233085581);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1233111373);
                    composer.endReplaceGroup();
                }
                int size;
                // A null list gives size 0, which becomes -1 after the decrement.
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                size--;
                // A divider follows every item except the last. With 3 items, indices 0 and 1 get
                // one and index 2 does not.
                if (index < size) {
                    composer.startReplaceGroup(1233182797);
                    // The divider is a box built from the values 1.0 and 0.5 and filled with the
                    // trackColor from LocalBookState.
                    SpacerKt.spacer(composer, androidx.compose.foundation.layout.d.h(modifier, 4.0f));
                    BoxMeasurementHelper.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(modifier,
                            1.0f), 0.5f), composer.consume(LocalBookState.local).trackColor, rectangle), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1233551821);
                    composer.endReplaceGroup();
                }
                // Closes this item's column node, balancing the startReusableNode at the top of
                // the loop body.
                composer.endNode();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // The placeholder appears only for a non-null empty list. A null list leaves the area
            // blank.
            if (list != null && list.isEmpty()) {
                composer.startReplaceGroup(1324968875);
                TextStyle emptyStyle = composer.consume(ThemeColorResolverKt.localTypography).getBodyMedium();
                long emptyColor = composer.consume(LocalBookState.local).secondaryTextColor;
                TextStyleKt.RNTextLabelView("暂无占用", androidx.compose.foundation.layout.a.k(modifier, 16.0f), emptyColor, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 54, 0, 65528);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1325240435);
                composer.endReplaceGroup();
            }
        } else {
            // Inputs are unchanged and skipping is allowed, so the previously emitted content is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

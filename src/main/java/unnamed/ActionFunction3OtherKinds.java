/*
 * Serves as a single Function1 whose byte id picks one of many callbacks, each reading its two
 * captured objects and the invoke argument through case-specific casts. The cases fall into a few
 * groups: download-task updates built as DownloadState copies, and database work on a
 * SQLiteConnection through DAO adapters or raw prepared statements. Others deliver bitmaps to
 * views behind a key check, set up Compose graphics layers and lazy lists, or delegate to job
 * failure handlers. The captured fields are final, and any throwable from a case escapes unchanged
 * through sneakyThrow.
 */
package unnamed;
import kotlin.io.CloseableKt;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.sqlite.SQLiteConnection;
import androidx.compose.runtime.FloatState;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/* ActionFunction3's ids 0-5, 7-14, 16, 20, 22-28 and its default (the sync upsert), moved here unchanged (ids 6, 15, 17, 18, 19 and 21 are in ActionFunction3); they go back when what they need compiles. */
public final class ActionFunction3OtherKinds implements Function1 {
    /**
     * Selects the switch case in invoke; any value without its own case runs the sync upsert in
     * the default branch.
     */
    public final byte $id$;
    /**
     * First captured object, typed by id: for example the chapter IntRef for ids 0 to 2, or the
     * target view for the bitmap cases.
     */
    public final Object arg1;
    /**
     * Second captured object, typed by id: for example the DAO for database cases, or the expected
     * key for bitmap cases.
     */
    public final Object arg2;

    /**
     * Takes its arguments in id, arg1, arg2 order; the other constructor takes arg2 first.
     */
    public ActionFunction3OtherKinds(byte id, Object arg1, Object arg2, boolean flag) {
        this.$id$ = id;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Each id selects one of the callbacks bundled into this class.
    @Override
    public final Object invoke(Object input) {
        try {
            byte caseId = this.$id$;
            BitmapShader shader = null;
            // Side-effect cases return this shared Unit; cases that compute a result return that
            // result instead.
            Unit unit = Unit.INSTANCE;
            Object first = this.arg1;
            Object second = this.arg2;
            switch (caseId) {
                case 0: {
                    String taskKey = (String) second;
                    Ref.IntRef chapter = (Ref.IntRef) first;
                    ByteProgress progress = (ByteProgress) input;
                    // getClass() works as a null check here: a null progress throws
                    // NullPointerException before any task is updated.
                    progress.getClass();
                    ChapterDownloadService service = ChapterDownloadService.INSTANCE;
                    // updateTask receives a fresh id-2 callback capturing the same chapter ref and
                    // this progress, so the state change runs inside updateTask.
                    ChapterDownloadService.updateTask(taskKey, new ActionFunction3OtherKinds((byte) 2, chapter, progress, false));
                    return unit;
                }
                case 1: {
                    Ref.IntRef chapter = (Ref.IntRef) first;
                    Throwable error = (Throwable) second;
                    DownloadState state = (DownloadState) input;
                    state.getClass();
                    // chapter.element is zero-based and the message shows it one-based: element 4
                    // produces chapter number 5.
                    int chapterNumber = chapter.element + 1;
                    String message = error.getMessage();
                    String text = TextJoin.join("\u7b2c ", " \u7ae0\uff1a", chapterNumber,
                            message == null ? error.getClass().getSimpleName() : message);
                    return DownloadState.copy(state, 0, -1, 0L, 0L, DownloadStatus.FAILED, text, 15);
                }
                case 2: {
                    Ref.IntRef chapter = (Ref.IntRef) first;
                    ByteProgress progress = (ByteProgress) second;
                    DownloadState state = (DownloadState) input;
                    state.getClass();
                    // The chapter ref is read when this runs, not when the callback was built. A
                    // state for any other chapter index comes back as the same instance,
                    // unchanged.
                    return state.chapterIndex == chapter.element
                            ? DownloadState.copy(state, 0, 0, progress.downloaded, progress.total, null, null, 415)
                            : state;
                }
                case 3: {
                    BookDaoImpl dao = (BookDaoImpl) second;
                    Book book = (Book) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    // Single-book write delegated to the DAO's upsert adapter.
                    dao.bookUpsert.upsert(connection, book);
                    return unit;
                }
                case 4: {
                    BookDaoImpl dao = (BookDaoImpl) second;
                    Iterable books = (List) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    UpsertAdapter adapter = dao.bookUpsert;
                    // For each book an insert is tried first. On SQLException the error goes to
                    // checkUniqueConstraint before the update fallback, so whether a failed insert
                    // becomes an update depends on that check.
                    for (Object book : books) {
                        try {
                            ((InsertAdapter) adapter.inserter).insert(connection, book);
                        } catch (SQLException e) {
                            UpsertAdapter.checkUniqueConstraint(e);
                            ((UpdateAdapter) adapter.updater).update(connection, book);
                        }
                    }
                    return unit;
                }
                case 5: {
                    String sql = (String) second;
                    List ids = (List) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    // The SQL must carry one placeholder per id. The statement is prepared here
                    // and closed in the finally block even when binding or reading throws.
                    DbStatement statement = connection.prepare(sql);
                    ArrayList books;
                    try {
                        Iterator iterator = ids.iterator();
                        // Placeholders are numbered from 1, so ids ["a", "b"] bind to positions 1
                        // and 2.
                        int index = 1;
                        while (iterator.hasNext()) {
                            statement.bindText(index, (String) iterator.next());
                            index++;
                        }
                        // Every column position is resolved by name once, before any row is read,
                        // so a missing column throws here rather than mid-loop.
                        int idColumn = StatementUtil.getColumnIndexOrThrow(statement, "id");
                        int uriColumn = StatementUtil.getColumnIndexOrThrow(statement, "uri");
                        int titleColumn = StatementUtil.getColumnIndexOrThrow(statement, "title");
                        int formatColumn = StatementUtil.getColumnIndexOrThrow(statement, "format");
                        int fileSizeColumn = StatementUtil.getColumnIndexOrThrow(statement, "fileSize");
                        int modifiedColumn = StatementUtil.getColumnIndexOrThrow(statement, "modified");
                        int fingerprintColumn = StatementUtil.getColumnIndexOrThrow(statement, "fingerprint");
                        int pageCountColumn = StatementUtil.getColumnIndexOrThrow(statement, "pageCount");
                        int currentPageColumn = StatementUtil.getColumnIndexOrThrow(statement, "currentPage");
                        int progressColumn = StatementUtil.getColumnIndexOrThrow(statement, "progress");
                        int readingModeColumn = StatementUtil.getColumnIndexOrThrow(statement, "readingMode");
                        int directionColumn = StatementUtil.getColumnIndexOrThrow(statement, "direction");
                        int zoomModeColumn = StatementUtil.getColumnIndexOrThrow(statement, "zoomMode");
                        int createdAtColumn = StatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int lastReadAtColumn = StatementUtil.getColumnIndexOrThrow(statement, "lastReadAt");
                        int chapterCountColumn = StatementUtil.getColumnIndexOrThrow(statement, "chapterCount");
                        int coverPathColumn = StatementUtil.getColumnIndexOrThrow(statement, "coverPath");
                        int fromScanColumn = StatementUtil.getColumnIndexOrThrow(statement, "fromScan");
                        int repoIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "repoId");
                        int analyzedAtColumn = StatementUtil.getColumnIndexOrThrow(statement, "analyzedAt");
                        int readerSettingsColumn = StatementUtil.getColumnIndexOrThrow(statement, "readerSettings");
                        int customTitleColumn = StatementUtil.getColumnIndexOrThrow(statement, "customTitle");
                        int authorColumn = StatementUtil.getColumnIndexOrThrow(statement, "author");
                        int descriptionColumn = StatementUtil.getColumnIndexOrThrow(statement, "description");
                        int tagsColumn = StatementUtil.getColumnIndexOrThrow(statement, "tags");
                        int coverSourceColumn = StatementUtil.getColumnIndexOrThrow(statement, "coverSource");
                        int encryptedColumn = StatementUtil.getColumnIndexOrThrow(statement, "encrypted");
                        int favoriteColumn = StatementUtil.getColumnIndexOrThrow(statement, "favorite");
                        int metaSubjectIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "metaSubjectId");
                        int metaMatchStateColumn = StatementUtil.getColumnIndexOrThrow(statement, "metaMatchState");
                        int srRenderedModelColumn = StatementUtil.getColumnIndexOrThrow(statement, "srRenderedModel");
                        int srRenderedAtColumn = StatementUtil.getColumnIndexOrThrow(statement, "srRenderedAt");
                        int parentIdColumn = StatementUtil.getColumnIndexOrThrow(statement, "parentId");
                        int extraMetaColumn = StatementUtil.getColumnIndexOrThrow(statement, "extraMeta");
                        int seriesSyncKeyColumn = StatementUtil.getColumnIndexOrThrow(statement, "seriesSyncKey");
                        int chaptersSyncKeyColumn = StatementUtil.getColumnIndexOrThrow(statement, "chaptersSyncKey");
                        int seriesFeedUrlColumn = StatementUtil.getColumnIndexOrThrow(statement, "seriesFeedUrl");
                        // When no rows match, the result is an empty list rather than null.
                        books = new ArrayList<>();
                        while (statement.step()) {
                            String bookId = statement.getText(idColumn);
                            String uri = statement.getText(uriColumn);
                            String title = statement.getText(titleColumn);
                            String format = statement.getText(formatColumn);
                            long fileSize = statement.getLong(fileSizeColumn);
                            long modified = statement.getLong(modifiedColumn);
                            String fingerprint = statement.getText(fingerprintColumn);
                            // Integer columns come back as long and are narrowed to int for the
                            // Book fields that hold int.
                            int pageCount = (int) statement.getLong(pageCountColumn);
                            int currentPage = (int) statement.getLong(currentPageColumn);
                            float progress = (float) statement.getDouble(progressColumn);
                            String readingMode = statement.getText(readingModeColumn);
                            String direction = statement.getText(directionColumn);
                            String zoomMode = statement.getText(zoomModeColumn);
                            long createdAt = statement.getLong(createdAtColumn);
                            long lastReadAt = statement.getLong(lastReadAtColumn);
                            int chapterCount = (int) statement.getLong(chapterCountColumn);
                            String coverPath = statement.getText(coverPathColumn);
                            // Boolean columns are stored as integers; any nonzero value reads as
                            // true, so 1 and 2 both give true.
                            boolean fromScan = (int) statement.getLong(fromScanColumn) != 0;
                            long repoId = statement.getLong(repoIdColumn);
                            long analyzedAt = statement.getLong(analyzedAtColumn);
                            String readerSettings = statement.getText(readerSettingsColumn);
                            String customTitle = statement.getText(customTitleColumn);
                            String author = statement.getText(authorColumn);
                            String description = statement.getText(descriptionColumn);
                            String tags = statement.getText(tagsColumn);
                            String coverSource = statement.getText(coverSourceColumn);
                            boolean encrypted = (int) statement.getLong(encryptedColumn) != 0;
                            boolean favorite = (int) statement.getLong(favoriteColumn) != 0;
                            long metaSubjectId = statement.getLong(metaSubjectIdColumn);
                            int metaMatchState = (int) statement.getLong(metaMatchStateColumn);
                            // Only these trailing columns are null-checked; the earlier ones are
                            // read directly with getText, getLong or getDouble.
                            String srRenderedModel = statement.isNull(srRenderedModelColumn) ? null
                                    : statement.getText(srRenderedModelColumn);
                            long srRenderedAt = statement.getLong(srRenderedAtColumn);
                            String parentId = statement.isNull(parentIdColumn) ? null
                                    : statement.getText(parentIdColumn);
                            String extraMeta = statement.isNull(extraMetaColumn) ? null
                                    : statement.getText(extraMetaColumn);
                            String seriesSyncKey = statement.isNull(seriesSyncKeyColumn) ? null
                                    : statement.getText(seriesSyncKeyColumn);
                            String chaptersSyncKey = statement.isNull(chaptersSyncKeyColumn) ? null
                                    : statement.getText(chaptersSyncKeyColumn);
                            String seriesFeedUrl = statement.isNull(seriesFeedUrlColumn) ? null
                                    : statement.getText(seriesFeedUrlColumn);
                            // Book takes these values positionally, and many share a type such as
                            // String or long, so reordering them would still compile but put
                            // values into the wrong fields.
                            books.add(new Book(bookId, uri, title, format, fileSize, modified, fingerprint, pageCount,
                                    currentPage, progress, readingMode, direction, zoomMode, createdAt, lastReadAt,
                                    chapterCount, coverPath, fromScan, repoId, analyzedAt, readerSettings, customTitle,
                                    author, description, tags, coverSource, encrypted, favorite, metaSubjectId,
                                    metaMatchState, srRenderedModel, srRenderedAt, parentId, extraMeta, seriesSyncKey,
                                    chaptersSyncKey, seriesFeedUrl));
                        }
                    } finally {
                        statement.close();
                    }
                    return books;
                }
                case 7: {
                    RecordDaoImpl dao = (RecordDaoImpl) second;
                    RecordEntry entry = (RecordEntry) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    // Returns the adapter's result for the inserted record instead of Unit.
                    return dao.recordInsert.insertAndGetId(connection, entry);
                }
                case 8: {
                    PatternView view = (PatternView) first;
                    String key = (String) second;
                    Bitmap bitmap = (Bitmap) input;
                    // Applied only if the view's current patternKey equals the key captured with
                    // this callback; a bitmap arriving for any other key is ignored.
                    if (Intrinsics.areEqual(view.patternKey, key)) {
                        // A null bitmap clears the shader, since shader is null here; otherwise
                        // the bitmap tiles by repeating in both directions.
                        view.patternShader = bitmap != null
                                ? new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                                : shader;
                        view.invalidate();
                    }
                    return unit;
                }
                case 9: {
                    MutableState center = (MutableState) second;
                    IntValue width = (IntValue) first;
                    LayoutCoords coords = (LayoutCoords) input;
                    coords.getClass();
                    // Passing 0L asks for the root position of the layout's own origin, offset (0,
                    // 0).
                    long origin = coords.localToRoot(0L);
                    float x = OffsetValue.getX(origin);
                    // The size packs width in the high 32 bits and height in the low 32 bits.
                    float centerX = (int) (coords.getSize() >> 32) / 2.0F + x;
                    float y = OffsetValue.getY(origin);
                    // The center is the origin plus half the size on each axis: origin (50, 20)
                    // with size 200 by 100 gives center (150, 70), packed into one long before
                    // storing.
                    long packed = OffsetMath.pack(centerX, (int) (coords.getSize() & 0xffffffffL) / 2.0F + y);
                    center.setValue(DimensionValue.box(packed));
                    // Width is stored separately as an int taken from the same high 32 bits.
                    width.setIntValue((int) (coords.getSize() >> 32));
                    return unit;
                }
                case 10: {
                    ChapterDaoImpl dao = (ChapterDaoImpl) second;
                    Iterable chapters = (List) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    InsertAdapter adapter = dao.chapterInsert;
                    // A null list writes nothing, and null elements inside the list are skipped.
                    if (chapters != null) {
                        // One statement is prepared for all chapters; INSERT OR REPLACE lets a row
                        // with a conflicting key be replaced instead of failing.
                        DbStatement statement = connection.prepare("INSERT OR REPLACE INTO `chapters` (`bookId`,`chapterIndex`,`title`,`uri`,`entryName`,`kind`,`pageCount`,`currentPage`,`lastReadAt`) VALUES (?,?,?,?,?,?,?,?,?)");
                        try {
                            for (Object chapter : chapters) {
                                if (chapter != null) {
                                    adapter.bind(statement, chapter);
                                    statement.step();
                                    // Reset after each step so the same prepared statement can be
                                    // bound again for the next chapter.
                                    statement.reset();
                                }
                            }
                        } catch (Throwable e) {
                            // On failure the statement is closed with the original throwable
                            // attached before it propagates; the success path closes it with null
                            // below.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(statement, e);
                            }
                        }
                        CloseableKt.closeFinally(statement, null);
                    }
                    return unit;
                }
                case 11: {
                    PageRenderView view = (PageRenderView) first;
                    String key = (String) second;
                    Bitmap bitmap = (Bitmap) input;
                    // A texture is queued for the renderer and a render requested only while
                    // view.textureKey still equals the captured key; otherwise the bitmap is
                    // ignored.
                    if (Intrinsics.areEqual(view.textureKey, key)) {
                        view.renderer.pendingEvents.add(new PageTextureEvent(bitmap));
                        view.requestRender();
                    }
                    return unit;
                }
                case 12: {
                    SlideRenderView view = (SlideRenderView) first;
                    String key = (String) second;
                    Bitmap bitmap = (Bitmap) input;
                    // Same key guard and queueing as id 11, for the slide view's renderer.
                    if (Intrinsics.areEqual(view.textureKey, key)) {
                        view.renderer.pendingEvents.add(new SlideTextureEvent(bitmap));
                        view.requestRender();
                    }
                    return unit;
                }
                case 13: {
                    ScrollRenderView view = (ScrollRenderView) first;
                    String key = (String) second;
                    Bitmap bitmap = (Bitmap) input;
                    // Same key guard and queueing as id 11, for the scroll view's renderer.
                    if (Intrinsics.areEqual(view.textureKey, key)) {
                        view.renderer.pendingEvents.add(new ScrollTextureEvent(bitmap));
                        view.requestRender();
                    }
                    return unit;
                }
                case 14:
                    // Failure handling is delegated, and the handler's return value becomes this
                    // callback's result.
                    return LoadJob.onFailure((LoadJob) second, (LoadJob.Waiter) first, (Throwable) input);
                case 16: {
                    LifecycleSource owner = (LifecycleSource) second;
                    MutableState state = (MutableState) first;
                    ((EffectScope) input).getClass();
                    // The observer wraps the captured MutableState and is added to the owner's
                    // lifecycle; the returned DisposeHandle is built from both the owner and the
                    // observer.
                    ValueObserver observer = new ValueObserver(state, (byte) 0);
                    owner.getLifecycle().addObserver(observer);
                    return new DisposeHandle(owner, observer, (byte) 5);
                }
                case 20: {
                    CollapseState collapse = (CollapseState) second;
                    FloatState availableWidth = (FloatState) first;
                    GraphicsLayerScope layer = (GraphicsLayerScope) input;
                    layer.getClass();
                    float fraction = collapse.progress.getFloatValue();
                    // Written as a negated comparison, so zero or negative progress leaves the
                    // layer untouched while NaN still takes the transform path.
                    if (!(fraction <= 0.0F)) {
                        float targetSize = UiKit.thumbnailSize;
                        float targetWidth = layer.getDensity() * targetSize;
                        // Scale runs from 1 at fraction 0 to targetWidth / layerWidth at fraction
                        // 1. A 400 px wide layer with density 2 and thumbnail size 50 gives
                        // targetWidth 100, and at fraction 0.5 the scale is 1 - (1 - 0.25) * 0.5 =
                        // 0.625.
                        float scale = 1.0F - (1.0F - targetWidth / Sizes.getWidth(GraphicsLayers.size(layer))) * fraction;
                        // Height the layer would have at full thumbnail scale, used for vertical
                        // centering whatever the current fraction is.
                        float scaledHeight = Sizes.getHeight(GraphicsLayers.size(layer)) * targetWidth / Sizes.getWidth(GraphicsLayers.size(layer));
                        // Half of the free horizontal space beside the layer; as the fraction
                        // grows, the translation moves the layer from this inset toward a 16 dp
                        // margin.
                        float horizontalInset = (availableWidth.getFloatValue() - Sizes.getWidth(GraphicsLayers.size(layer))) / 2.0F;
                        float marginX = layer.getDensity() * 16.0F;
                        float marginY = layer.getDensity() * 16.0F;
                        float verticalInset = (collapse.getAvailableHeight() - scaledHeight) / 2.0F;
                        layer.setTranslationX((marginX - horizontalInset) * fraction);
                        layer.setTranslationY((verticalInset - marginY) * fraction);
                        layer.setScaleX(scale);
                        layer.setScaleY(scale);
                        // Origin (0, 0) makes scaling pivot on the top-left corner, so the
                        // translations above are measured from that corner.
                        layer.setTransformOrigin(OriginMath.pack(0.0F, 0.0F));
                    }
                    return unit;
                }
                case 22: {
                    CardStyle style = (CardStyle) second;
                    LayerShape shape = (LayerShape) first;
                    GraphicsLayerScope layer = (GraphicsLayerScope) input;
                    layer.getClass();
                    layer.setShadowColor(style.shadowColor);
                    // Elevation is 2 dp converted to pixels through the layer's density.
                    layer.setShadowElevation(layer.getDensity() * 2.0F);
                    layer.setShape(shape);
                    return unit;
                }
                case 23:
                    return FetchJob.Subscription.fail((FetchJob) second, (FetchJob.Subscription) first, (Throwable) input);
                case 24: {
                    CoverView view = (CoverView) first;
                    String key = (String) second;
                    Bitmap bitmap = (Bitmap) input;
                    // Stored only if coverKey still matches. A null bitmap is stored too, clearing
                    // the cover before refresh.
                    if (Intrinsics.areEqual(view.coverKey, key)) {
                        view.coverBitmap = bitmap;
                        view.refresh();
                    }
                    return unit;
                }
                case 25: {
                    MetaDaoImpl dao = (MetaDaoImpl) second;
                    MetaEntry entry = (MetaEntry) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    dao.entryInsert.insert(connection, entry);
                    return unit;
                }
                case 26: {
                    MetaDaoImpl dao = (MetaDaoImpl) second;
                    MetaLink link = (MetaLink) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    dao.linkInsert.insert(connection, link);
                    return unit;
                }
                case 27: {
                    List items = (List) second;
                    Function1 onItem = (Function1) first;
                    LazyListScope scope = (LazyListScope) input;
                    scope.getClass();
                    // The first item is dropped, so 5 items register 4 entries and lazy index 0
                    // maps to the original second item. The key, contentType and content lambdas
                    // all capture the same tail list, so their indexes agree.
                    List tail = ListUtils.drop(items, 1);
                    ComparisonFunction keyFunction = new ComparisonFunction((byte) 1);
                    int size = tail.size();
                    DispatchLambda2 key = new DispatchLambda2(keyFunction, tail, (byte) 14);
                    KeyLambda contentType = new KeyLambda((byte) 16, tail);
                    ItemLambda content = new ItemLambda((byte) 2, onItem, tail);
                    scope.items(size, key, contentType, new KeyedLambda(true, 1229287273, content));
                    return unit;
                }
                case 28: {
                    ArrayList items = (ArrayList) second;
                    Function1 onItem = (Function1) first;
                    LazyListScope scope = (LazyListScope) input;
                    scope.getClass();
                    SelectorFunction keyFunction = new SelectorFunction((byte) 29);
                    // Unlike id 27, the full list is registered, with the same three-lambda shape.
                    int size = items.size();
                    DispatchLambda2 key = new DispatchLambda2(keyFunction, items, (byte) 16);
                    ListLambda contentType = new ListLambda(items, (byte) 4);
                    ItemLambda content = new ItemLambda((byte) 0, onItem, items);
                    scope.items(size, key, contentType, new KeyedLambda(true, 1229287273, content));
                    return unit;
                }
                // Any id without its own case lands here, so an unexpected id is treated as a sync
                // upsert.
                default: {
                    SyncDaoImpl dao = (SyncDaoImpl) second;
                    SyncEntry entry = (SyncEntry) first;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    dao.syncUpsert.upsert(connection, entry);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke unchanged; sneakyThrow's return type
            // only lets this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The parameter order is arg2, then arg1, the reverse of the other constructor.
     */
    public ActionFunction3OtherKinds(Object arg2, Object arg1, byte id) {
        this.$id$ = id;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is and the method never returns normally.
        throw (T) thrown;
    }
}

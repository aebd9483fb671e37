/*
 * Packs many unrelated one-argument functions into one Function1: the byte classId fixed at
 * construction picks a switch branch in invoke, and the argument is cast to whatever that branch
 * expects. Branches 0–6 write a value into a settings flow and then persist it, with 0–3 keeping
 * two pairs of toggles mutually exclusive; 9–10 read image bytes and return null on failure; 15–23
 * run SQLite statements and close them in finally; the rest extract fields, copy tasks or scale
 * integers. Any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Size;

import com.belremex.bartoshyk.avif.coder.PreferredColorConfig;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.ranges.RangesKt;

public final class SettingsToggleAction implements Function1 {
    // Selects which body invoke runs
    public final byte classId;

    /**
     * classId is final, so an instance always runs the same branch; values 0 to 28 select a case
     * and every other byte, negatives included, falls to the default division by 4.
     */
    public SettingsToggleAction(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try, so a wrong argument type, a null argument or an SQL
        // error leaves invoke as the original throwable rather than a wrapped one.
        try {
            // Branches that only cause side effects return Kotlin's Unit singleton as the
            // Function1 result.
            Unit unit = Unit.INSTANCE;
            switch (this.classId) {
                // Case 0 sets the hero toggle; the flow is updated first, so observers see the new
                // value even when no settings object exists yet to persist it.
                case 0:
                    boolean heroEnabled = ((Boolean) obj).booleanValue();
                    CoverSettings.heroFlow.setValue(Boolean.valueOf(heroEnabled));
                    AppSettings appSettings = CoverSettings.settings;
                    if (appSettings != null) {
                        // When CoverSettings.settings is null the write is skipped, so the flow
                        // and the stored preference can disagree until a later write.
                        z42.savePreference(appSettings.prefs, "cover_3d_hero", heroEnabled);
                    }
                    // Only turning the hero on touches the mockup hero, and the exclusion is
                    // applied to both its flow and its stored key so they stay in step; turning
                    // the hero off leaves the other toggle as it is.
                    if (heroEnabled) {
                        if (CoverSettings.isMockupHeroOn()) {
                            CoverSettings.mockupHeroFlow.setValue(Boolean.FALSE);
                            AppSettings appSettings2 = CoverSettings.settings;
                            if (appSettings2 != null) {
                                z42.savePreference(appSettings2.prefs, "cover_3d_mockup_hero", false);
                            }
                        }
                    }
                    return unit;
                // Case 1 mirrors case 0 with the roles swapped: enabling the mockup hero switches
                // the hero off, in flow and preference.
                case 1:
                    boolean mockupHeroEnabled = ((Boolean) obj).booleanValue();
                    CoverSettings.mockupHeroFlow.setValue(Boolean.valueOf(mockupHeroEnabled));
                    AppSettings appSettings3 = CoverSettings.settings;
                    if (appSettings3 != null) {
                        z42.savePreference(appSettings3.prefs, "cover_3d_mockup_hero", mockupHeroEnabled);
                    }
                    if (mockupHeroEnabled) {
                        if (CoverSettings.isHeroOn()) {
                            CoverSettings.heroFlow.setValue(Boolean.FALSE);
                            AppSettings appSettings4 = CoverSettings.settings;
                            if (appSettings4 != null) {
                                z42.savePreference(appSettings4.prefs, "cover_3d_hero", false);
                            }
                        }
                    }
                    return unit;
                // Case 2 pairs the grid toggle with the mockup toggle the same way: enabling grid
                // turns mockup off if it was on.
                case 2:
                    boolean gridEnabled = ((Boolean) obj).booleanValue();
                    CoverSettings.gridFlow.setValue(Boolean.valueOf(gridEnabled));
                    AppSettings appSettings5 = CoverSettings.settings;
                    if (appSettings5 != null) {
                        z42.savePreference(appSettings5.prefs, "cover_3d_grid", gridEnabled);
                    }
                    if (gridEnabled) {
                        if (CoverSettings.isMockupOn()) {
                            CoverSettings.mockupFlow.setValue(Boolean.FALSE);
                            AppSettings appSettings6 = CoverSettings.settings;
                            if (appSettings6 != null) {
                                z42.savePreference(appSettings6.prefs, "cover_3d_mockup", false);
                            }
                        }
                    }
                    return unit;
                // Case 3 is the reverse of case 2: enabling mockup turns grid off if it was on.
                case 3:
                    boolean mockupEnabled = ((Boolean) obj).booleanValue();
                    CoverSettings.mockupFlow.setValue(Boolean.valueOf(mockupEnabled));
                    AppSettings appSettings7 = CoverSettings.settings;
                    if (appSettings7 != null) {
                        z42.savePreference(appSettings7.prefs, "cover_3d_mockup", mockupEnabled);
                    }
                    if (mockupEnabled) {
                        if (CoverSettings.isGridOn()) {
                            CoverSettings.gridFlow.setValue(Boolean.FALSE);
                            AppSettings appSettings8 = CoverSettings.settings;
                            if (appSettings8 != null) {
                                z42.savePreference(appSettings8.prefs, "cover_3d_grid", false);
                            }
                        }
                    }
                    return unit;
                // Case 4 maps a style key to an int: "hard" gives 1, "lazy" gives 2 and any other
                // string, including an empty one, gives 0; a null argument throws
                // NullPointerException at key.equals.
                case 4:
                    String key = (String) obj;
                    int style;
                    if (key.equals("hard")) {
                        style = 1;
                    } else if (key.equals("lazy")) {
                        style = 2;
                    } else {
                        style = 0;
                    }
                    CoverSettings.mockupStyleFlow.setValue(Integer.valueOf(style));
                    AppSettings appSettings9 = CoverSettings.settings;
                    if (appSettings9 != null) {
                        // coerceIn clamps to 0..2, and the mapping above only yields 0, 1 or 2, so
                        // the stored value equals style. Both keys go into one editor and apply()
                        // commits them together, with the hardcover flag true only when the style
                        // is 1.
                        int coerceIn = RangesKt.coerceIn(style, 0, 2);
                        SharedPreferences.Editor putInt = appSettings9.prefs.edit().putInt("cover_3d_mockup_style", coerceIn);
                        putInt.putBoolean("cover_3d_mockup_hardcover", coerceIn == 1).apply();
                    }
                    return unit;
                // Cases 5 and 6 are single toggles with no exclusive partner: update the flow,
                // then persist if the settings object is present.
                case 5:
                    boolean chapterCountEnabled = ((Boolean) obj).booleanValue();
                    ChapterCountSettings.flow.setValue(Boolean.valueOf(chapterCountEnabled));
                    AppSettings appSettings10 = ChapterCountSettings.settings;
                    if (appSettings10 != null) {
                        z42.savePreference(appSettings10.prefs, "show_chapter_count", chapterCountEnabled);
                    }
                    return unit;
                case 6:
                    boolean readingStatusEnabled = ((Boolean) obj).booleanValue();
                    ReadingStatusSettings.flow.setValue(Boolean.valueOf(readingStatusEnabled));
                    AppSettings appSettings11 = ReadingStatusSettings.settings;
                    if (appSettings11 != null) {
                        z42.savePreference(appSettings11.prefs, "show_reading_status", readingStatusEnabled);
                    }
                    return unit;
                // Case 7 only casts the argument to a PlacementScope and places nothing; an
                // argument of another type still throws ClassCastException.
                case 7:
                    Placeable.PlacementScope receiver = (Placeable.PlacementScope) obj;
                    return unit;
                case 8:
                    // coil's AsyncImagePainter.DefaultTransform: the painter state unchanged (GlFrame was its state type).
                    return obj;
                // Case 9 decodes the bytes as an RGBA_8888 image with the coder from
                // CoderThreadLocal.coder. Any throwable from fetching the coder or decoding is
                // captured as a Result.Failure, which the return turns into null, so callers get
                // null instead of an exception.
                case 9:
                    byte[] imageBytes = (byte[]) obj;
                    Object decoded;
                    try {
                        decoded = CoderThreadLocal.coder.get().decode(imageBytes, PreferredColorConfig.RGBA_8888);
                    } catch (Throwable e) {
                        decoded = new kotlin.Result.Failure(e);
                    }
                    return (Bitmap) (!(decoded instanceof kotlin.Result.Failure) ? decoded : null);
                // Case 10 applies the same capture-and-null pattern to reading only the image size
                // from the bytes.
                case 10:
                    byte[] bytes = (byte[]) obj;
                    Object imageSize;
                    try {
                        imageSize = CoderThreadLocal.coder.get().getSize(bytes);
                    } catch (Throwable e) {
                        imageSize = new kotlin.Result.Failure(e);
                    }
                    return (Size) (!(imageSize instanceof kotlin.Result.Failure) ? imageSize : null);
                // Case 11 configures a graphics layer: a rotation of -20 around the Y axis, a
                // camera distance that grows with the layer width, and a transform origin built
                // from the fractions 0 and 0.5.
                case 11:
                    GraphicsLayerScope graphicsLayerState = (GraphicsLayerScope) obj;
                    graphicsLayerState.setRotationY(-20.0f);
                    // Width × 4.5 ÷ density: a 400-pixel-wide layer at density 2 gets 400 × 4.5 /
                    // 2 = 900, so layers of the same density-independent width get the same
                    // distance on any screen.
                    graphicsLayerState.setCameraDistance((BlockCoordinate.width(GraphicsLayers.size(graphicsLayerState)) * 4.5f) / graphicsLayerState.getDensity());
                    GraphicsLayers.setTransformOrigin(graphicsLayerState, ComposeSetter.transformOrigin(0.0f, 0.5f));
                    return unit;
                case 12:
                    ChapterEntry chapterEntry = (ChapterEntry) obj;
                    return chapterEntry.getRawName();
                // Case 13 returns a DONE copy of the task, passing the chapter count where case 14
                // passes 0; the remaining arguments, including the trailing int, go to
                // DownloadTask.copy as they are.
                case 13:
                    DownloadTask downloadTask = (DownloadTask) obj;
                    return DownloadTask.copy(downloadTask, downloadTask.chapters.size(), -1, 0L, 0L, DownloadState2.DONE, null, 359);
                // Case 14 returns a PAUSED copy with 0 where case 13 puts the chapter count, and a
                // different trailing int.
                case 14:
                    DownloadTask downloadTask2 = (DownloadTask) obj;
                    return DownloadTask.copy(downloadTask2, 0, -1, 0L, 0L, DownloadState2.PAUSED, null, 271);
                // Case 15 clears srRenderedModel and resets srRenderedAt to 0 on every book that
                // has a model; one step is enough because an UPDATE returns no rows.
                case 15:
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement prepare = connection.prepare("UPDATE books SET srRenderedModel = NULL, srRenderedAt = 0 WHERE srRenderedModel IS NOT NULL");
                    try {
                        prepare.step();
                    } finally {
                        prepare.close();
                    }
                    return unit;
                // Case 16 loads every top-level book (parentId NULL), most recently read first,
                // into BookEntity objects; an empty result yields an empty list.
                case 16:
                    SQLiteConnection connection2 = (SQLiteConnection) obj;
                    SQLiteStatement prepare2 = connection2.prepare("SELECT * FROM books WHERE parentId IS NULL ORDER BY lastReadAt DESC");
                    try {
                        // Columns are looked up by name once, before the loop, so the mapping does
                        // not depend on the column order SELECT * produces; case 19 repeats this
                        // mapping for its own query.
                        int columnIndex = CursorColumns.columnIndex(prepare2, "id");
                        int columnIndex2 = CursorColumns.columnIndex(prepare2, "uri");
                        int columnIndex3 = CursorColumns.columnIndex(prepare2, "title");
                        int columnIndex4 = CursorColumns.columnIndex(prepare2, "format");
                        int columnIndex5 = CursorColumns.columnIndex(prepare2, "fileSize");
                        int columnIndex6 = CursorColumns.columnIndex(prepare2, "modified");
                        int columnIndex7 = CursorColumns.columnIndex(prepare2, "fingerprint");
                        int columnIndex8 = CursorColumns.columnIndex(prepare2, "pageCount");
                        int columnIndex9 = CursorColumns.columnIndex(prepare2, "currentPage");
                        int columnIndex10 = CursorColumns.columnIndex(prepare2, "progress");
                        int columnIndex11 = CursorColumns.columnIndex(prepare2, "readingMode");
                        int columnIndex12 = CursorColumns.columnIndex(prepare2, "direction");
                        int columnIndex13 = CursorColumns.columnIndex(prepare2, "zoomMode");
                        int columnIndex14 = CursorColumns.columnIndex(prepare2, "createdAt");
                        int columnIndex15 = CursorColumns.columnIndex(prepare2, "lastReadAt");
                        int columnIndex16 = CursorColumns.columnIndex(prepare2, "chapterCount");
                        int columnIndex17 = CursorColumns.columnIndex(prepare2, "coverPath");
                        int columnIndex18 = CursorColumns.columnIndex(prepare2, "fromScan");
                        int columnIndex19 = CursorColumns.columnIndex(prepare2, "repoId");
                        int columnIndex20 = CursorColumns.columnIndex(prepare2, "analyzedAt");
                        int columnIndex21 = CursorColumns.columnIndex(prepare2, "readerSettings");
                        int columnIndex22 = CursorColumns.columnIndex(prepare2, "customTitle");
                        int columnIndex23 = CursorColumns.columnIndex(prepare2, "author");
                        int columnIndex24 = CursorColumns.columnIndex(prepare2, "description");
                        int columnIndex25 = CursorColumns.columnIndex(prepare2, "tags");
                        int columnIndex26 = CursorColumns.columnIndex(prepare2, "coverSource");
                        int columnIndex27 = CursorColumns.columnIndex(prepare2, "encrypted");
                        int columnIndex28 = CursorColumns.columnIndex(prepare2, "favorite");
                        int columnIndex29 = CursorColumns.columnIndex(prepare2, "metaSubjectId");
                        int columnIndex30 = CursorColumns.columnIndex(prepare2, "metaMatchState");
                        int columnIndex31 = CursorColumns.columnIndex(prepare2, "srRenderedModel");
                        int columnIndex32 = CursorColumns.columnIndex(prepare2, "srRenderedAt");
                        int columnIndex33 = CursorColumns.columnIndex(prepare2, "parentId");
                        int columnIndex34 = CursorColumns.columnIndex(prepare2, "extraMeta");
                        int columnIndex35 = CursorColumns.columnIndex(prepare2, "seriesSyncKey");
                        int columnIndex36 = CursorColumns.columnIndex(prepare2, "chaptersSyncKey");
                        int columnIndex37 = CursorColumns.columnIndex(prepare2, "seriesFeedUrl");
                        ArrayList arrayList = new ArrayList();
                        while (prepare2.step()) {
                            // Integer columns are narrowed with (int), flag columns become true
                            // for any non-zero value, progress is narrowed from double to float,
                            // and only srRenderedModel, parentId, extraMeta, seriesSyncKey,
                            // chaptersSyncKey and seriesFeedUrl are checked with isNull and may be
                            // null.
                            arrayList.add(new BookEntity(prepare2.getText(columnIndex), prepare2.getText(columnIndex2), prepare2.getText(columnIndex3), prepare2.getText(columnIndex4), prepare2.getLong(columnIndex5), prepare2.getLong(columnIndex6), prepare2.getText(columnIndex7), (int) prepare2.getLong(columnIndex8), (int) prepare2.getLong(columnIndex9), (float) prepare2.getDouble(columnIndex10), prepare2.getText(columnIndex11), prepare2.getText(columnIndex12), prepare2.getText(columnIndex13), prepare2.getLong(columnIndex14), prepare2.getLong(columnIndex15), (int) prepare2.getLong(columnIndex16), prepare2.getText(columnIndex17), ((int) prepare2.getLong(columnIndex18)) != 0, prepare2.getLong(columnIndex19), prepare2.getLong(columnIndex20), prepare2.getText(columnIndex21), prepare2.getText(columnIndex22), prepare2.getText(columnIndex23), prepare2.getText(columnIndex24), prepare2.getText(columnIndex25), prepare2.getText(columnIndex26), ((int) prepare2.getLong(columnIndex27)) != 0, ((int) prepare2.getLong(columnIndex28)) != 0, prepare2.getLong(columnIndex29), (int) prepare2.getLong(columnIndex30), prepare2.isNull(columnIndex31) ? null : prepare2.getText(columnIndex31), prepare2.getLong(columnIndex32), prepare2.isNull(columnIndex33) ? null : prepare2.getText(columnIndex33), prepare2.isNull(columnIndex34) ? null : prepare2.getText(columnIndex34), prepare2.isNull(columnIndex35) ? null : prepare2.getText(columnIndex35), prepare2.isNull(columnIndex36) ? null : prepare2.getText(columnIndex36), prepare2.isNull(columnIndex37) ? null : prepare2.getText(columnIndex37)));
                        }
                        // The list is returned from inside try, and the finally still closes the
                        // statement before control leaves invoke.
                        return arrayList;
                    } finally {
                        prepare2.close();
                    }
                // Case 17 counts scanned books with a repoId whose only chapter points at the
                // book's own uri and has kind PDF, MOBI, EPUB or ARCHIVE_DIR; a book with two
                // chapters fails the = 1 test even if one of them matches.
                case 17:
                    SQLiteConnection connection3 = (SQLiteConnection) obj;
                    SQLiteStatement prepare3 = connection3.prepare("SELECT COUNT(*) FROM books b WHERE b.fromScan = 1 AND b.repoId IS NOT NULL AND (SELECT COUNT(*) FROM chapters c WHERE c.bookId = b.id) = 1 AND EXISTS(SELECT 1 FROM chapters c WHERE c.bookId = b.id AND c.uri = b.uri AND c.kind IN ('PDF', 'MOBI', 'EPUB', 'ARCHIVE_DIR'))");
                    try {
                        if (prepare3.step()) {
                            return Integer.valueOf((int) prepare3.getLong(0));
                        }
                        // COUNT(*) always yields one row, so this 0 is reached only if step
                        // reports no row; it is boxed to Integer like the counted value.
                        return 0;
                    } finally {
                        prepare3.close();
                    }
                // Case 18 counts top-level books whose format is not 'SAMPLE'; since != is never
                // true against NULL in SQL, books with a NULL format are left out too.
                case 18:
                    SQLiteConnection connection4 = (SQLiteConnection) obj;
                    SQLiteStatement prepare4 = connection4.prepare("SELECT COUNT(*) FROM books WHERE format != 'SAMPLE' AND parentId IS NULL");
                    try {
                        if (prepare4.step()) {
                            return Integer.valueOf((int) prepare4.getLong(0));
                        }
                        return 0;
                    } finally {
                        prepare4.close();
                    }
                // Case 19 returns every scanned book with the same mapping as case 16; the query
                // has no ORDER BY, so the list comes back in whatever order SQLite yields.
                case 19:
                    SQLiteConnection connection5 = (SQLiteConnection) obj;
                    SQLiteStatement prepare5 = connection5.prepare("SELECT * FROM books WHERE fromScan = 1");
                    try {
                        int columnIndex38 = CursorColumns.columnIndex(prepare5, "id");
                        int columnIndex39 = CursorColumns.columnIndex(prepare5, "uri");
                        int columnIndex40 = CursorColumns.columnIndex(prepare5, "title");
                        int columnIndex41 = CursorColumns.columnIndex(prepare5, "format");
                        int columnIndex42 = CursorColumns.columnIndex(prepare5, "fileSize");
                        int columnIndex43 = CursorColumns.columnIndex(prepare5, "modified");
                        int columnIndex44 = CursorColumns.columnIndex(prepare5, "fingerprint");
                        int columnIndex45 = CursorColumns.columnIndex(prepare5, "pageCount");
                        int columnIndex46 = CursorColumns.columnIndex(prepare5, "currentPage");
                        int columnIndex47 = CursorColumns.columnIndex(prepare5, "progress");
                        int columnIndex48 = CursorColumns.columnIndex(prepare5, "readingMode");
                        int columnIndex49 = CursorColumns.columnIndex(prepare5, "direction");
                        int columnIndex50 = CursorColumns.columnIndex(prepare5, "zoomMode");
                        int columnIndex51 = CursorColumns.columnIndex(prepare5, "createdAt");
                        int columnIndex52 = CursorColumns.columnIndex(prepare5, "lastReadAt");
                        int columnIndex53 = CursorColumns.columnIndex(prepare5, "chapterCount");
                        int columnIndex54 = CursorColumns.columnIndex(prepare5, "coverPath");
                        int columnIndex55 = CursorColumns.columnIndex(prepare5, "fromScan");
                        int columnIndex56 = CursorColumns.columnIndex(prepare5, "repoId");
                        int columnIndex57 = CursorColumns.columnIndex(prepare5, "analyzedAt");
                        int columnIndex58 = CursorColumns.columnIndex(prepare5, "readerSettings");
                        int columnIndex59 = CursorColumns.columnIndex(prepare5, "customTitle");
                        int columnIndex60 = CursorColumns.columnIndex(prepare5, "author");
                        int columnIndex61 = CursorColumns.columnIndex(prepare5, "description");
                        int columnIndex62 = CursorColumns.columnIndex(prepare5, "tags");
                        int columnIndex63 = CursorColumns.columnIndex(prepare5, "coverSource");
                        int columnIndex64 = CursorColumns.columnIndex(prepare5, "encrypted");
                        int columnIndex65 = CursorColumns.columnIndex(prepare5, "favorite");
                        int columnIndex66 = CursorColumns.columnIndex(prepare5, "metaSubjectId");
                        int columnIndex67 = CursorColumns.columnIndex(prepare5, "metaMatchState");
                        int columnIndex68 = CursorColumns.columnIndex(prepare5, "srRenderedModel");
                        int columnIndex69 = CursorColumns.columnIndex(prepare5, "srRenderedAt");
                        int columnIndex70 = CursorColumns.columnIndex(prepare5, "parentId");
                        int columnIndex71 = CursorColumns.columnIndex(prepare5, "extraMeta");
                        int columnIndex72 = CursorColumns.columnIndex(prepare5, "seriesSyncKey");
                        int columnIndex73 = CursorColumns.columnIndex(prepare5, "chaptersSyncKey");
                        int columnIndex74 = CursorColumns.columnIndex(prepare5, "seriesFeedUrl");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare5.step()) {
                            arrayList2.add(new BookEntity(prepare5.getText(columnIndex38), prepare5.getText(columnIndex39), prepare5.getText(columnIndex40), prepare5.getText(columnIndex41), prepare5.getLong(columnIndex42), prepare5.getLong(columnIndex43), prepare5.getText(columnIndex44), (int) prepare5.getLong(columnIndex45), (int) prepare5.getLong(columnIndex46), (float) prepare5.getDouble(columnIndex47), prepare5.getText(columnIndex48), prepare5.getText(columnIndex49), prepare5.getText(columnIndex50), prepare5.getLong(columnIndex51), prepare5.getLong(columnIndex52), (int) prepare5.getLong(columnIndex53), prepare5.getText(columnIndex54), ((int) prepare5.getLong(columnIndex55)) != 0, prepare5.getLong(columnIndex56), prepare5.getLong(columnIndex57), prepare5.getText(columnIndex58), prepare5.getText(columnIndex59), prepare5.getText(columnIndex60), prepare5.getText(columnIndex61), prepare5.getText(columnIndex62), prepare5.getText(columnIndex63), ((int) prepare5.getLong(columnIndex64)) != 0, ((int) prepare5.getLong(columnIndex65)) != 0, prepare5.getLong(columnIndex66), (int) prepare5.getLong(columnIndex67), prepare5.isNull(columnIndex68) ? null : prepare5.getText(columnIndex68), prepare5.getLong(columnIndex69), prepare5.isNull(columnIndex70) ? null : prepare5.getText(columnIndex70), prepare5.isNull(columnIndex71) ? null : prepare5.getText(columnIndex71), prepare5.isNull(columnIndex72) ? null : prepare5.getText(columnIndex72), prepare5.isNull(columnIndex73) ? null : prepare5.getText(columnIndex73), prepare5.isNull(columnIndex74) ? null : prepare5.getText(columnIndex74)));
                        }
                        return arrayList2;
                    } finally {
                        prepare5.close();
                    }
                // Case 20 casts the argument to k03 and returns Unit without using it; the cast
                // still throws for an argument of another type.
                case 20:
                    k03 argument = (k03) obj;
                    return unit;
                // Cases 21 and 22 run the same count over all bookmarks and return the same
                // result.
                case 21:
                    SQLiteConnection connection6 = (SQLiteConnection) obj;
                    SQLiteStatement prepare6 = connection6.prepare("SELECT COUNT(*) FROM bookmarks");
                    try {
                        if (prepare6.step()) {
                            return Integer.valueOf((int) prepare6.getLong(0));
                        }
                        return 0;
                    } finally {
                        prepare6.close();
                    }
                case 22:
                    SQLiteConnection connection7 = (SQLiteConnection) obj;
                    SQLiteStatement prepare7 = connection7.prepare("SELECT COUNT(*) FROM bookmarks");
                    try {
                        if (prepare7.step()) {
                            return Integer.valueOf((int) prepare7.getLong(0));
                        }
                        return 0;
                    } finally {
                        prepare7.close();
                    }
                // Case 23 lists bookmarks newest first, joined to their book for title and cover
                // path; the inner join drops any bookmark whose bookId matches no book row.
                case 23:
                    SQLiteConnection connection8 = (SQLiteConnection) obj;
                    SQLiteStatement prepare8 = connection8.prepare("SELECT b.id, b.bookId, b.chapterIndex, b.pageIndex, b.chapterTitle, b.note, b.createdAt, books.title AS bookTitle, books.coverPath AS bookCoverPath FROM bookmarks b INNER JOIN books ON books.id = b.bookId ORDER BY b.createdAt DESC");
                    try {
                        ArrayList arrayList3 = new ArrayList();
                        while (prepare8.step()) {
                            // Columns are read by position in the SELECT list (0 id, 1 bookId, 2
                            // chapterIndex, 3 pageIndex, 4 chapterTitle, 5 note, 6 createdAt, 7
                            // bookTitle, 8 bookCoverPath) and passed in MarkerData's constructor
                            // order; only the cover path may be null.
                            arrayList3.add(new MarkerData((int) prepare8.getLong(2), (int) prepare8.getLong(3), prepare8.getLong(0), prepare8.getLong(6), prepare8.getText(1), prepare8.getText(4), prepare8.getText(5), prepare8.getText(7), prepare8.isNull(8) ? null : prepare8.getText(8)));
                        }
                        return arrayList3;
                    } finally {
                        prepare8.close();
                    }
                // Cases 24 to 26 each return one MarkerData field: the book title, then the id and
                // the creation time boxed as Long.
                case 24:
                    MarkerData markerData = (MarkerData) obj;
                    return markerData.bookTitle;
                case 25:
                    MarkerData markerData2 = (MarkerData) obj;
                    return Long.valueOf(markerData2.id);
                case 26:
                    MarkerData markerData3 = (MarkerData) obj;
                    return Long.valueOf(markerData3.createdAt);
                // Case 27 negates, then divides by 4 with Java's truncation toward zero: 10 gives
                // -2 and -10 gives 2; Integer.MIN_VALUE stays negative after negation and yields
                // -536870912.
                case 27:
                    return Integer.valueOf((-((Integer) obj).intValue()) / 4);
                // Case 28 returns the value field of the FilterChoice.
                case 28:
                    FilterChoice bookFilter = (FilterChoice) obj;
                    return bookFilter.value;
                // The default also truncates toward zero, so 10 gives 2 and -10 gives -2; it
                // differs from case 27 only in sign.
                default:
                    return Integer.valueOf(((Integer) obj).intValue() / 4);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java infers T as RuntimeException at the call site and the cast is erased, so nothing is
        // checked at run time and the original object is thrown with its own type and stack trace;
        // no value is ever returned, and the caller's throw only marks the branch as ending.
        throw (T) thrown;
    }
}

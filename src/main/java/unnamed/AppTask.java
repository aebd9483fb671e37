/*
 * Acts as one reusable single-argument function whose behaviour is picked by the variant byte,
 * mixing Compose drawing callbacks and SQLite queries in one type. Drawing variants cast the
 * argument to DrawScope or ContentDrawScope and paint lines or gradient overlays in the color held
 * in $tintedColor. Database variants cast it to SQLiteConnection, bind that same long as a key,
 * step the statement and close it in a finally block. Depending on the variant the result is Unit,
 * a list, a nullable entity or a row count. Any throwable, including a ClassCastException from a
 * wrong argument type, leaves through sneakyThrow unchanged.
 */
package unnamed;
import androidx.compose.ui.graphics.Color;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/**
 * The caller must pass the argument type that matches the variant: DrawScope, ContentDrawScope or
 * SQLiteConnection. A mismatch fails at the cast inside invoke.
 */
public final class AppTask implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 21 have their own cases. Every other value
     * goes to the default branch, including negative values, since byte is signed.
     */
    public final byte variant;
    /**
     * Holds a packed color for the drawing variants and a row key for the database variants. The
     * SQL cases bind it directly with bindLong, so it is never decoded as a color there.
     */
    public final long $tintedColor;

    /**
     * Only stores the two values. Nothing is checked here, so an unsupported combination only
     * fails when invoke runs.
     */
    public AppTask(byte variant, long tintedColor) {
        this.variant = variant;
        this.$tintedColor = tintedColor;
    }

    /**
     * Dispatches on variant. Each branch casts obj, does its work and returns. Only variant 7
     * returns nothing and throws instead.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    // A DrawScope is expected here, not a ContentDrawScope, so no child content is
                    // drawn first.
                    DrawScope drawScope = (DrawScope) obj;
                    float fWidth = BlockCoordinate.getWidth(Canvas2.size(drawScope));
                    float fHeight = BlockCoordinate.getHeight(Canvas2.size(drawScope));
                    // The endpoints sit 12% in from opposite corners. With a 100 by 100 size,
                    // start is (12, 88) and end is (88, 12), which gives a diagonal from lower
                    // left to upper right.
                    long start = ComposeUtils.packFloats(fWidth * 0.12f, fHeight * 0.88f);
                    long end = ComposeUtils.packFloats(fWidth * 0.88f, fHeight * 0.12f);
                    // The stroke width comes from Densities.toPx applied to 2.0f. It does not
                    // depend on the drawing size, so the line keeps the same thickness however
                    // large the area is.
                    float strokeWidth = Densities.toPx(drawScope, 2.0f);
                    Canvas2.drawLineDefault(drawScope, this.$tintedColor, start, end, strokeWidth, 1, 480);
                    return Unit.INSTANCE;
                }
                case 1: {
                    SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                    // Column 0 of each row is id, and the loop below reads that index directly.
                    SQLiteStatement bitReaderPrepare = sQLiteConnection.prepare("SELECT id FROM books WHERE repoId = ?");
                    try {
                        // SQLite parameters are 1-based, so index 1 is the single placeholder.
                        bitReaderPrepare.bindLong(1, this.$tintedColor);
                        ArrayList arrayList = new ArrayList();
                        // step returns false once the rows run out. If the repoId matches no rows,
                        // the list is empty and never null.
                        while (bitReaderPrepare.step()) {
                            arrayList.add(bitReaderPrepare.getText(0));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement both when the list is returned
                        // and when prepare, bind or step throws.
                        bitReaderPrepare.close();
                    }
                }
                case 2: {
                    SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
                    // The statement runs once with step. Matching zero rows is not an error, and
                    // Unit is returned either way.
                    SQLiteStatement bitReaderPrepare2 = sQLiteConnection2.prepare("DELETE FROM books WHERE repoId = ?");
                    try {
                        bitReaderPrepare2.bindLong(1, this.$tintedColor);
                        bitReaderPrepare2.step();
                        return Unit.INSTANCE;
                    } finally {
                        bitReaderPrepare2.close();
                    }
                }
                case 3: {
                    SQLiteConnection sQLiteConnection3 = (SQLiteConnection) obj;
                    // Same as variant 1, except only rows whose parentId is SQL NULL are
                    // collected.
                    SQLiteStatement bitReaderPrepare3 = sQLiteConnection3.prepare("SELECT id FROM books WHERE repoId = ? AND parentId IS NULL");
                    try {
                        bitReaderPrepare3.bindLong(1, this.$tintedColor);
                        ArrayList arrayList2 = new ArrayList();
                        while (bitReaderPrepare3.step()) {
                            arrayList2.add(bitReaderPrepare3.getText(0));
                        }
                        return arrayList2;
                    } finally {
                        bitReaderPrepare3.close();
                    }
                }
                case 4: {
                    SQLiteConnection sQLiteConnection4 = (SQLiteConnection) obj;
                    // Here the long is bound to bookmarks.id, so it acts as a single row key, not
                    // a repository key.
                    SQLiteStatement bitReaderPrepare4 = sQLiteConnection4.prepare("DELETE FROM bookmarks WHERE id = ?");
                    try {
                        bitReaderPrepare4.bindLong(1, this.$tintedColor);
                        bitReaderPrepare4.step();
                        return Unit.INSTANCE;
                    } finally {
                        bitReaderPrepare4.close();
                    }
                }
                case 5: {
                    ContentDrawScope contentDrawScope2 = (ContentDrawScope) obj;
                    // The wrapped content is drawn before the overlays, so the gradients below
                    // paint on top of it instead of being hidden under it.
                    contentDrawScope2.drawContent();
                    DrawScope drawScope = contentDrawScope2;
                    // The gradient centre sits at half the width and 52% of the height, slightly
                    // below the middle.
                    float fWidth3 = BlockCoordinate.getWidth(Canvas2.size(drawScope)) / 2.0f;
                    float fHeight3 = BlockCoordinate.getHeight(Canvas2.size(drawScope)) * 0.52f;
                    // fMax is the larger of the distances from the centre to the top edge and to
                    // the bottom edge.
                    float fMax = Math.max(fHeight3, BlockCoordinate.getHeight(Canvas2.size(drawScope)) - fHeight3);
                    // The radius is the distance from the centre to the farthest corner, times
                    // 1.1. For 200 by 100 the centre is (100, 52), fMax is 52, and sqrt(52² +
                    // 100²) ≈ 112.7 becomes ≈ 124. The corners then fall at about 91% of the
                    // radius, just short of the full-tint stop.
                    float fSqrt = ((float) Math.sqrt((fMax * fMax) + (fWidth3 * fWidth3))) * 1.1f;
                    // Radial vignette: clear at the centre, tint at 5% alpha halfway out, and the
                    // full tint at the radius.
                    Canvas2.drawRect(contentDrawScope2, Brushes.radialGradient(new Pair[] {new Pair(Float.valueOf(0.0f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(0.5f), Color2.box(Color2.withAlpha(0.05f, this.$tintedColor))), new Pair(Float.valueOf(1.0f), Color2.box(this.$tintedColor))}, ComposeUtils.packFloats(fWidth3, fHeight3), fSqrt), 0L, 0L, 0.0f, null, null, 0, 126);
                    // Left and right bands each fade from full tint at the edge to clear within
                    // 14% of the width, and the middle 72% stays untouched.
                    Canvas2.drawRect(contentDrawScope2, Brushes.horizontalGradient(new Pair[] {new Pair(Float.valueOf(0.0f), Color2.box(this.$tintedColor)), new Pair(Float.valueOf(0.14f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(0.86f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(1.0f), Color2.box(this.$tintedColor))}), 0L, 0L, 0.0f, null, null, 0, 126);
                    // Adds a tint band over the bottom 10% of the height, fading in from clear at
                    // 90%.
                    Canvas2.drawRect(contentDrawScope2, Brushes.verticalGradient(new Pair[] {new Pair(Float.valueOf(0.0f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(0.9f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(1.0f), Color2.box(this.$tintedColor))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, null, 0, 126);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ContentDrawScope contentDrawScope3 = (ContentDrawScope) obj;
                    contentDrawScope3.drawContent();
                    // Vertical fade from clear at the top, through the tint at 20% alpha at 45% of
                    // the height, to the full tint at the bottom.
                    Canvas2.drawRect(contentDrawScope3, Brushes.verticalGradient(new Pair[] {new Pair(Float.valueOf(0.0f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(0.45f), Color2.box(Color2.withAlpha(0.2f, this.$tintedColor))), new Pair(Float.valueOf(1.0f), Color2.box(this.$tintedColor))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, null, 0, 126);
                    return Unit.INSTANCE;
                }
                case 7:
                    // Variant 7 always throws. The catch below passes the exception on unchanged,
                    // so callers see IllegalStateException.
                    throw new IllegalStateException("AppTask variant 7 is in AppTaskOtherKinds.java");
                case 8: {
                    DrawScope drawScope4 = (DrawScope) obj;
                    // The line is drawn one Densities.toPx unit above the bottom edge, so it sits
                    // inside the drawing area instead of on its outer boundary.
                    float fHeight4 = BlockCoordinate.getHeight(Canvas2.size(drawScope4)) - Densities.toPx(drawScope4, 1.0f);
                    // A full-width horizontal rule in the tint at 22% alpha, with a thickness
                    // equal to that same offset.
                    Canvas2.drawLineDefault(drawScope4, Color2.withAlpha(0.22f, this.$tintedColor), ComposeUtils.packFloats(0.0f, fHeight4), ComposeUtils.packFloats(BlockCoordinate.getWidth(Canvas2.size(drawScope4)), fHeight4), Densities.toPx(drawScope4, 1.0f), 0, 496);
                    return Unit.INSTANCE;
                }
                case 9: {
                    DrawScope drawScope5 = (DrawScope) obj;
                    // Identical to variant 8: the same inset bottom rule with the same alpha and
                    // thickness.
                    float fHeight5 = BlockCoordinate.getHeight(Canvas2.size(drawScope5)) - Densities.toPx(drawScope5, 1.0f);
                    Canvas2.drawLineDefault(drawScope5, Color2.withAlpha(0.22f, this.$tintedColor), ComposeUtils.packFloats(0.0f, fHeight5), ComposeUtils.packFloats(BlockCoordinate.getWidth(Canvas2.size(drawScope5)), fHeight5), Densities.toPx(drawScope5, 1.0f), 0, 496);
                    return Unit.INSTANCE;
                }
                case 10: {
                    ContentDrawScope contentDrawScope6 = (ContentDrawScope) obj;
                    contentDrawScope6.drawContent();
                    // Identical to variant 6: draws the content, then the same three-stop vertical
                    // tint over it.
                    Canvas2.drawRect(contentDrawScope6, Brushes.verticalGradient(new Pair[] {new Pair(Float.valueOf(0.0f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(0.45f), Color2.box(Color2.withAlpha(0.2f, this.$tintedColor))), new Pair(Float.valueOf(1.0f), Color2.box(this.$tintedColor))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, null, 0, 126);
                    return Unit.INSTANCE;
                }
                case 11: {
                    SQLiteConnection sQLiteConnection6 = (SQLiteConnection) obj;
                    SQLiteStatement bitReaderPrepare5 = sQLiteConnection6.prepare("SELECT * FROM online_sources WHERE id = ?");
                    try {
                        bitReaderPrepare5.bindLong(1, this.$tintedColor);
                        // Columns are looked up by name once, before stepping, because SELECT *
                        // leaves their positions to the table definition.
                        int idIndex = Columns.columnIndex(bitReaderPrepare5, "id");
                        int sourceUrlIndex = Columns.columnIndex(bitReaderPrepare5, "sourceUrl");
                        int nameIndex = Columns.columnIndex(bitReaderPrepare5, "name");
                        int groupLabelIndex = Columns.columnIndex(bitReaderPrepare5, "groupLabel");
                        int jsonIndex = Columns.columnIndex(bitReaderPrepare5, "json");
                        int enabledIndex = Columns.columnIndex(bitReaderPrepare5, "enabled");
                        int addedAtIndex = Columns.columnIndex(bitReaderPrepare5, "addedAt");
                        OnlineSource onlineSource = null;
                        // At most one row is read. A missing id returns null instead of throwing.
                        if (bitReaderPrepare5.step()) {
                            // The constructor argument order (id, addedAt, sourceUrl, name,
                            // groupLabel, json, enabled) differs from the order of the index
                            // lookups, so reordering must follow the constructor. enabled is
                            // stored as an integer, and any nonzero value becomes true.
                            onlineSource = new OnlineSource(bitReaderPrepare5.getLong(idIndex), bitReaderPrepare5.getLong(addedAtIndex), bitReaderPrepare5.getText(sourceUrlIndex), bitReaderPrepare5.getText(nameIndex), bitReaderPrepare5.getText(groupLabelIndex), bitReaderPrepare5.getText(jsonIndex), ((int) bitReaderPrepare5.getLong(enabledIndex)) != 0);
                        }
                        return onlineSource;
                    } finally {
                        bitReaderPrepare5.close();
                    }
                }
                case 12: {
                    SQLiteConnection sQLiteConnection7 = (SQLiteConnection) obj;
                    // Rows come back sorted by title, ignoring ASCII letter case, so the list
                    // order is already fit for display.
                    SQLiteStatement bitReaderPrepare6 = sQLiteConnection7.prepare("SELECT * FROM opds_publications WHERE repoId = ? ORDER BY title COLLATE NOCASE");
                    try {
                        bitReaderPrepare6.bindLong(1, this.$tintedColor);
                        int repoIdIndex = Columns.columnIndex(bitReaderPrepare6, "repoId");
                        int publicationKeyIndex = Columns.columnIndex(bitReaderPrepare6, "publicationKey");
                        int sourceIdIndex = Columns.columnIndex(bitReaderPrepare6, "sourceId");
                        int sourceFeedUrlIndex = Columns.columnIndex(bitReaderPrepare6, "sourceFeedUrl");
                        int titleIndex = Columns.columnIndex(bitReaderPrepare6, "title");
                        int seriesTitleIndex = Columns.columnIndex(bitReaderPrepare6, "seriesTitle");
                        int authorIndex = Columns.columnIndex(bitReaderPrepare6, "author");
                        int descriptionIndex = Columns.columnIndex(bitReaderPrepare6, "description");
                        int tagsIndex = Columns.columnIndex(bitReaderPrepare6, "tags");
                        int coverUrlIndex = Columns.columnIndex(bitReaderPrepare6, "coverUrl");
                        int acquisitionUrlIndex = Columns.columnIndex(bitReaderPrepare6, "acquisitionUrl");
                        int mediaTypeIndex = Columns.columnIndex(bitReaderPrepare6, "mediaType");
                        int formatIndex = Columns.columnIndex(bitReaderPrepare6, "format");
                        int contentLengthIndex = Columns.columnIndex(bitReaderPrepare6, "contentLength");
                        int pseTemplateIndex = Columns.columnIndex(bitReaderPrepare6, "pseTemplate");
                        int pseCountIndex = Columns.columnIndex(bitReaderPrepare6, "pseCount");
                        int updatedIndex = Columns.columnIndex(bitReaderPrepare6, "updated");
                        int dataJsonIndex = Columns.columnIndex(bitReaderPrepare6, "dataJson");
                        int generationIndex = Columns.columnIndex(bitReaderPrepare6, "generation");
                        int unstableIdentityIndex = Columns.columnIndex(bitReaderPrepare6, "unstableIdentity");
                        ArrayList arrayList3 = new ArrayList();
                        while (bitReaderPrepare6.step()) {
                            // Only sourceId is checked for SQL NULL. pseCount is narrowed from
                            // long to int, and unstableIdentity becomes true for any nonzero
                            // value. The other text columns are read without a null check.
                            arrayList3.add(new OpdsPublicationEntity(bitReaderPrepare6.getLong(repoIdIndex), bitReaderPrepare6.getText(publicationKeyIndex), bitReaderPrepare6.isNull(sourceIdIndex) ? null : bitReaderPrepare6.getText(sourceIdIndex), bitReaderPrepare6.getText(sourceFeedUrlIndex), bitReaderPrepare6.getText(titleIndex), bitReaderPrepare6.getText(seriesTitleIndex), bitReaderPrepare6.getText(authorIndex), bitReaderPrepare6.getText(descriptionIndex), bitReaderPrepare6.getText(tagsIndex), bitReaderPrepare6.getText(coverUrlIndex), bitReaderPrepare6.getText(acquisitionUrlIndex), bitReaderPrepare6.getText(mediaTypeIndex), bitReaderPrepare6.getText(formatIndex), bitReaderPrepare6.getLong(contentLengthIndex), bitReaderPrepare6.getText(pseTemplateIndex), (int) bitReaderPrepare6.getLong(pseCountIndex), bitReaderPrepare6.getText(updatedIndex), bitReaderPrepare6.getText(dataJsonIndex), bitReaderPrepare6.getLong(generationIndex), ((int) bitReaderPrepare6.getLong(unstableIdentityIndex)) != 0));
                        }
                        return arrayList3;
                    } finally {
                        bitReaderPrepare6.close();
                    }
                }
                case 13: {
                    SQLiteConnection sQLiteConnection8 = (SQLiteConnection) obj;
                    // Keeps the publications whose sourceFeedUrl contains "/series/" anywhere,
                    // because % matches any run of characters on both sides, and deletes the rest
                    // for that repoId.
                    SQLiteStatement bitReaderPrepare7 = sQLiteConnection8.prepare("DELETE FROM opds_publications WHERE repoId = ? AND sourceFeedUrl NOT LIKE ?");
                    try {
                        bitReaderPrepare7.bindLong(1, this.$tintedColor);
                        // The pattern is bound as a parameter instead of being written into the
                        // SQL string.
                        bitReaderPrepare7.bindText(2, "%/series/%");
                        bitReaderPrepare7.step();
                        // The count is read only after step has run the delete, and it is returned
                        // boxed as an Integer.
                        int changedRowCount = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(sQLiteConnection8);
                        return Integer.valueOf(changedRowCount);
                    } finally {
                        bitReaderPrepare7.close();
                    }
                }
                case 14: {
                    SQLiteConnection sQLiteConnection9 = (SQLiteConnection) obj;
                    // LIMIT 1 makes the single step below read at most one state row per repoId.
                    SQLiteStatement bitReaderPrepare8 = sQLiteConnection9.prepare("SELECT * FROM opds_sync_state WHERE repoId = ? LIMIT 1");
                    try {
                        bitReaderPrepare8.bindLong(1, this.$tintedColor);
                        int repoIdIndex = Columns.columnIndex(bitReaderPrepare8, "repoId");
                        int generationIndex = Columns.columnIndex(bitReaderPrepare8, "generation");
                        int frontierJsonIndex = Columns.columnIndex(bitReaderPrepare8, "frontierJson");
                        int visitedJsonIndex = Columns.columnIndex(bitReaderPrepare8, "visitedJson");
                        int completeIndex = Columns.columnIndex(bitReaderPrepare8, "complete");
                        int lastErrorIndex = Columns.columnIndex(bitReaderPrepare8, "lastError");
                        int updatedAtIndex = Columns.columnIndex(bitReaderPrepare8, "updatedAt");
                        OpdsSyncState opdsSyncState = null;
                        if (bitReaderPrepare8.step()) {
                            // complete is turned from an integer into a boolean, where nonzero
                            // means true. When no row exists, null is returned.
                            opdsSyncState = new OpdsSyncState(bitReaderPrepare8.getLong(repoIdIndex), bitReaderPrepare8.getLong(generationIndex), bitReaderPrepare8.getText(frontierJsonIndex), bitReaderPrepare8.getText(visitedJsonIndex), ((int) bitReaderPrepare8.getLong(completeIndex)) != 0, bitReaderPrepare8.getText(lastErrorIndex), bitReaderPrepare8.getLong(updatedAtIndex));
                        }
                        return opdsSyncState;
                    } finally {
                        bitReaderPrepare8.close();
                    }
                }
                case 15: {
                    SQLiteConnection sQLiteConnection10 = (SQLiteConnection) obj;
                    // Deletes only the sync state. The publications for the same repoId are
                    // removed separately, by variant 16.
                    SQLiteStatement bitReaderPrepare9 = sQLiteConnection10.prepare("DELETE FROM opds_sync_state WHERE repoId = ?");
                    try {
                        bitReaderPrepare9.bindLong(1, this.$tintedColor);
                        bitReaderPrepare9.step();
                        return Unit.INSTANCE;
                    } finally {
                        bitReaderPrepare9.close();
                    }
                }
                case 16: {
                    SQLiteConnection sQLiteConnection11 = (SQLiteConnection) obj;
                    // Unlike variant 13, this removes every publication for the repoId with no URL
                    // filter.
                    SQLiteStatement bitReaderPrepare10 = sQLiteConnection11.prepare("DELETE FROM opds_publications WHERE repoId = ?");
                    try {
                        bitReaderPrepare10.bindLong(1, this.$tintedColor);
                        bitReaderPrepare10.step();
                        return Unit.INSTANCE;
                    } finally {
                        bitReaderPrepare10.close();
                    }
                }
                case 17: {
                    SQLiteConnection sQLiteConnection12 = (SQLiteConnection) obj;
                    SQLiteStatement bitReaderPrepare11 = sQLiteConnection12.prepare("SELECT * FROM repos WHERE id = ?");
                    try {
                        bitReaderPrepare11.bindLong(1, this.$tintedColor);
                        int idIndex = Columns.columnIndex(bitReaderPrepare11, "id");
                        int uriIndex = Columns.columnIndex(bitReaderPrepare11, "uri");
                        int nameIndex = Columns.columnIndex(bitReaderPrepare11, "name");
                        int addedAtIndex = Columns.columnIndex(bitReaderPrepare11, "addedAt");
                        int lastScanAtIndex = Columns.columnIndex(bitReaderPrepare11, "lastScanAt");
                        int bookCountIndex = Columns.columnIndex(bitReaderPrepare11, "bookCount");
                        int typeIndex = Columns.columnIndex(bitReaderPrepare11, "type");
                        int configIndex = Columns.columnIndex(bitReaderPrepare11, "config");
                        RepoEntity repoEntity = null;
                        // A repos row is read only if the id exists. Otherwise null is returned.
                        if (bitReaderPrepare11.step()) {
                            long id = bitReaderPrepare11.getLong(idIndex);
                            String uri = bitReaderPrepare11.getText(uriIndex);
                            String name = bitReaderPrepare11.getText(nameIndex);
                            long addedAt = bitReaderPrepare11.getLong(addedAtIndex);
                            long lastScanAt = bitReaderPrepare11.getLong(lastScanAtIndex);
                            // bookCount is narrowed from the stored long to int.
                            int bookCount = (int) bitReaderPrepare11.getLong(bookCountIndex);
                            String type = bitReaderPrepare11.getText(typeIndex);
                            // config is the only column here that can map to a null String. The
                            // other text columns are read without a null check.
                            repoEntity = new RepoEntity(id, uri, name, addedAt, lastScanAt, bookCount, type, bitReaderPrepare11.isNull(configIndex) ? null : bitReaderPrepare11.getText(configIndex));
                        }
                        return repoEntity;
                    } finally {
                        bitReaderPrepare11.close();
                    }
                }
                case 18: {
                    SQLiteConnection sQLiteConnection13 = (SQLiteConnection) obj;
                    // Removes every book link for one shelf and leaves the shelves row in place.
                    // Variant 20 deletes that row.
                    SQLiteStatement bitReaderPrepare12 = sQLiteConnection13.prepare("DELETE FROM shelf_books WHERE shelfId = ?");
                    try {
                        bitReaderPrepare12.bindLong(1, this.$tintedColor);
                        bitReaderPrepare12.step();
                        return Unit.INSTANCE;
                    } finally {
                        bitReaderPrepare12.close();
                    }
                }
                case 19: {
                    SQLiteConnection sQLiteConnection14 = (SQLiteConnection) obj;
                    // Column 0 is bookId. addedAt DESC puts the most recently added links first.
                    SQLiteStatement bitReaderPrepare13 = sQLiteConnection14.prepare("SELECT bookId FROM shelf_books WHERE shelfId = ? ORDER BY addedAt DESC");
                    try {
                        bitReaderPrepare13.bindLong(1, this.$tintedColor);
                        ArrayList arrayList4 = new ArrayList();
                        while (bitReaderPrepare13.step()) {
                            arrayList4.add(bitReaderPrepare13.getText(0));
                        }
                        return arrayList4;
                    } finally {
                        bitReaderPrepare13.close();
                    }
                }
                case 20: {
                    SQLiteConnection sQLiteConnection15 = (SQLiteConnection) obj;
                    // Only the shelves row is deleted. Links in shelf_books are cleared by variant
                    // 18.
                    SQLiteStatement bitReaderPrepare14 = sQLiteConnection15.prepare("DELETE FROM shelves WHERE id = ?");
                    try {
                        bitReaderPrepare14.bindLong(1, this.$tintedColor);
                        bitReaderPrepare14.step();
                        return Unit.INSTANCE;
                    } finally {
                        bitReaderPrepare14.close();
                    }
                }
                case 21: {
                    ContentDrawScope contentDrawScope7 = (ContentDrawScope) obj;
                    contentDrawScope7.drawContent();
                    // Identical to variants 6 and 10: the content, then the same vertical tint.
                    Canvas2.drawRect(contentDrawScope7, Brushes.verticalGradient(new Pair[] {new Pair(Float.valueOf(0.0f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(0.45f), Color2.box(Color2.withAlpha(0.2f, this.$tintedColor))), new Pair(Float.valueOf(1.0f), Color2.box(this.$tintedColor))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, null, 0, 126);
                    return Unit.INSTANCE;
                }
                // Also reached by any variant value above 21 or below 0, so such a value is
                // treated as a ContentDrawScope overlay.
                default: {
                    ContentDrawScope contentDrawScope8 = (ContentDrawScope) obj;
                    contentDrawScope8.drawContent();
                    // Two stops, clear then tint, with no positions passed, so the gradient
                    // spreads them over its own start and end points.
                    List colors = CollectionUtils.asList(new Color[] {Color2.box(Color2.TRANSPARENT), Color2.box(this.$tintedColor)});
                    DrawScope drawScope8 = contentDrawScope8;
                    // The horizontal tint starts 40% across and reaches full strength at the right
                    // edge. For a width of 300 it runs from x = 120 to x = 300, and y is 0 for
                    // both points.
                    long gradientStart = ComposeUtils.packFloats(BlockCoordinate.getWidth(Canvas2.size(drawScope8)) * 0.4f, 0.0f);
                    long gradientEnd = ComposeUtils.packFloats(BlockCoordinate.getWidth(Canvas2.size(drawScope8)), 0.0f);
                    Canvas2.drawRect(contentDrawScope8, Brushes.linearGradient(colors, null, gradientStart, gradientEnd), 0L, 0L, 0.0f, null, null, 0, 126);
                    // Tints the lower half, fading from clear at 50% of the height to the full
                    // tint at the bottom.
                    Canvas2.drawRect(contentDrawScope8, Brushes.verticalGradient(new Pair[] {new Pair(Float.valueOf(0.5f), Color2.box(Color2.TRANSPARENT)), new Pair(Float.valueOf(1.0f), Color2.box(this.$tintedColor))}, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, null, 0, 126);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // Writing throw in front of the call ends this path for Java's flow checks.
            // sneakyThrow never returns normally, so the original throwable is what propagates.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type arguments are erased, so this cast performs no runtime check. The same
        // throwable object is thrown with its own type and stack trace.
        throw (T) thrown;
    }
}

/*
 * Draws a board of chapter cards mixed with saved markers, plus the curved links between them, by
 * calling the Compose runtime directly. PageGrid is the entry point. It loads markers from the
 * database and keeps those whose key matches a chapter. It interleaves both kinds into one slot
 * sequence, sizes a grid of five-slot regions for that sequence, and hands the derived arrays,
 * animations and shared states to a gesture handler and to the board content lambda. PageCell,
 * MarkerCell and ChapterCell each render one card, and TitleLabel supplies PageCell's cover
 * bitmap. buildCellRects and cellCenter turn pairs of slot indices into anchor points, and
 * drawCellPath strokes one link between two anchors through the single shared PATH.
 */
package unnamed;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.ui.text.font.FontStyle;
import androidx.collection.MutableIntObjectMap;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.Window;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Path;

/**
 * Abstract and holding only static members, so everything here is used through the class name and
 * nothing keeps per-instance state.
 */
public abstract class RouteConstants {
    /**
     * Colors are packed longs built by SharedUtils.moveToHighBits from 32-bit values. SURFACE
     * fills the card background and ON_SURFACE draws its one-unit border. ACCENT colors titles,
     * OUTLINE colors captions and page labels, WARNING fills thumbnail placeholders, and TEXT
     * colors note text.
     */
    public static final long COLOR_SURFACE = SharedUtils.moveToHighBits(4294242017L);
    public static final long COLOR_ON_SURFACE = SharedUtils.moveToHighBits(4294966256L);
    public static final long COLOR_ACCENT = SharedUtils.moveToHighBits(4283845179L);
    public static final long COLOR_OUTLINE = SharedUtils.moveToHighBits(4288383861L);
    public static final long COLOR_WARNING = SharedUtils.moveToHighBits(4285492318L);
    /**
     * MUTED fills the badge on highlighted chapter cards and SUCCESS fills the badge on
     * highlighted marker cards, so the two kinds of card can be told apart when both are
     * highlighted.
     */
    public static final long COLOR_MUTED = SharedUtils.moveToHighBits(3102464428L);
    public static final long COLOR_SUCCESS = SharedUtils.moveToHighBits(3101270899L);
    public static final long COLOR_TEXT = SharedUtils.moveToHighBits(4284104756L);
    /**
     * Exactly three note colors. ChapterCell passes drawContext.colorIndex through
     * MathUtils.clampIndex with bounds 0 and 2 before indexing, which matches these three entries.
     */
    public static final Color[] PALETTE = {
            Color2.box(SharedUtils.moveToHighBits(4294041006L)),
            Color2.box(SharedUtils.moveToHighBits(4292397472L)),
            Color2.box(SharedUtils.moveToHighBits(4292729020L))
    };
    /**
     * Built from a plain int with colorFromInt instead of moveToHighBits. drawCellPath strokes
     * this color under every link, before the link's own color.
     */
    public static final long COLOR_PRIMARY = SharedUtils.colorFromInt(1495668242);
    public static final long COLOR_SECONDARY = SharedUtils.moveToHighBits(4286983210L);
    public static final long COLOR_TERTIARY = SharedUtils.moveToHighBits(4289018674L);
    /**
     * drawCellPath uses COLOR_CONTAINER for the extra thin stroke it adds on top of a link only
     * when its playing flag is true.
     */
    public static final long COLOR_CONTAINER = SharedUtils.moveToHighBits(4291651158L);
    public static final long COLOR_BORDER = SharedUtils.moveToHighBits(4286195748L);
    public static final long COLOR_HIGHLIGHT = SharedUtils.moveToHighBits(4288365881L);
    public static final long COLOR_SHADOW = SharedUtils.colorFromInt(1296112153);

    /**
     * An AtomicInteger starting at 0, so increments from different threads each get a distinct
     * value.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    /**
     * One Path shared by every drawCellPath call. Each call resets it before building its curve,
     * so its contents only hold until the next link is drawn and calls must not run at the same
     * time.
     */
    public static final Path PATH = ContentHost.createPath();

    /**
     * Entry composable for the board. chapters holds ChapterListEntry items. onSelect and content
     * are wrapped in states for the gesture handler, and onDismiss goes to the back handler. The
     * body builds derived data in a fixed order, because each later cache is keyed on earlier
     * results. The order is markers, then slot order, then layout, then index map, then hashes and
     * key map.
     */
    public static final void PageGrid(List chapters, Function1 onSelect, Function3 content, NoArgAction onDismiss, Composer composer, int changedFlags) {
        // One structural-equality policy is shared by every state created with createMutableState
        // below.
        SnapshotMutationPolicy defaults = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-1357039098);
        // Each parameter gets a 3-bit slot in the flags, where 4 means changed and 2 means
        // unchanged. Only chapters (bits 1 to 3) and content (bits 7 to 9) are compared here; the
        // other slots come in through changedFlags.
        int iOrChangedInstance = changedFlags | (composer.changed(chapters) ? 4 : 2) | (composer.changedInstance(content) ? 256 : 128);
        // The body runs unless every tracked slot reports unchanged and the composer allows
        // skipping. When skipped, the remembered values from the last run stay in place.
        if ((iOrChangedInstance & 1171) != 1170 || !composer.getSkipping()) {
            // Called on every run of the body, so onDismiss stays registered as long as this
            // composable is in the tree.
            ContentHost.backHandler(false, onDismiss, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final androidx.compose.ui.unit.Density density = composer.consume(Constants3.localDensity);
            HapticFeedback styleHolder = (HapticFeedback) composer.consume(fk0.j);
            // Colors.EMPTY marks a remembered slot that has never been written. Every remember
            // block in this file compares against it to detect the first composition.
            Object objRememberedValue = composer.rememberedValue();
            Object mutating = Colors.EMPTY;
            if (objRememberedValue == mutating) {
                // The database is looked up once per composition lifetime from the context, and
                // the same instance is reused afterwards.
                objRememberedValue = AppDatabase.baseMigration.getDatabase(context);
                composer.updateRememberedValue(objRememberedValue);
            }
            final AppDatabase database = (AppDatabase) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == mutating) {
                // One CoverCache per composition lifetime. It is only passed on to the board
                // content lambda as locator.
                objRememberedValue2 = new CoverCache(context);
                composer.updateRememberedValue(objRememberedValue2);
            }
            final CoverCache locator = (CoverCache) objRememberedValue2;
            // The chapters slot of the flags. A value of 4 means the caller reported a change.
            // serverKeys, markFlags and scrubberMarkers all reuse this test to decide when to
            // rebuild.
            int chaptersChanged = iOrChangedInstance & 14;
            boolean zChanged = chaptersChanged == 4;
            Object objRememberedValue3 = composer.rememberedValue();
            // Rebuilt only when chapters change or on first run. It collects every chapter key
            // into a set, so duplicate chapter keys collapse into one entry and marker filtering
            // stays a set lookup.
            if (zChanged || objRememberedValue3 == mutating) {
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(chapters, 10));
                Iterator it = chapters.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ChapterListEntry) it.next()).key);
                }
                objRememberedValue3 = ListUtils.toSet(arrayList);
                composer.updateRememberedValue(objRememberedValue3);
            }
            final Set serverKeys = (Set) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == mutating) {
                // Starts as null, meaning no marker list yet. BookshelfLoadCoroutine is given this
                // state together with the database.
                objRememberedValue4 = AppUtils2.createMutableState(null, defaults);
                composer.updateRememberedValue(objRememberedValue4);
            }
            final MutableState marksState = (MutableState) objRememberedValue4;
            boolean zChangedInstance = composer.changedInstance(database);
            Object objRememberedValue5 = composer.rememberedValue();
            // The loader object is rebuilt only when the database instance changes, while
            // launchEffect itself is keyed on Unit.
            if (zChangedInstance || objRememberedValue5 == mutating) {
                objRememberedValue5 = new BookshelfLoadCoroutine(database, marksState, null, (byte) 0);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Unit unit = Unit.INSTANCE;
            Constants.launchEffect(composer, (Function2) objRememberedValue5, unit);
            // Recomputed when the marker list or the chapter key set changes. cloudSet keeps, in
            // list order, only markers whose key is a chapter key. It stays null while marksState
            // is null, and the code below treats null as zero markers.
            boolean changed3 = composer.changed((List) marksState.getValue())
                    | composer.changed(serverKeys);
            Object objRememberedValue6 = composer.rememberedValue();
            if (changed3 || objRememberedValue6 == mutating) {
                Iterable marks = (List) marksState.getValue();
                if (marks != null) {
                    ArrayList filtered = new ArrayList();
                    objRememberedValue6 = filtered;
                    for (Object mark : marks) {
                        if (serverKeys.contains(((MarkerData) mark).key)) {
                            filtered.add(mark);
                        }
                    }
                } else {
                    objRememberedValue6 = null;
                }
                composer.updateRememberedValue(objRememberedValue6);
            }
            final List cloudSet = (List) objRememberedValue6;
            Object objRememberedValue7 = composer.rememberedValue();
            if (objRememberedValue7 == mutating) {
                // dragY and dragX start at 0 and bgScale at 0.95. All three go to the drawing
                // lambda, the gesture handler and the content lambda, so they share one source of
                // truth for pan and scale.
                int key = AnimationKeys.KEY;
                objRememberedValue7 = Lerp.createAnimation(0.0f, composer);
            }
            final FloatAnimation dragY = (FloatAnimation) objRememberedValue7;
            Object objRememberedValue8 = composer.rememberedValue();
            if (objRememberedValue8 == mutating) {
                int key = AnimationKeys.KEY;
                objRememberedValue8 = Lerp.createAnimation(0.0f, composer);
            }
            FloatAnimation dragX = (FloatAnimation) objRememberedValue8;
            Object objRememberedValue9 = composer.rememberedValue();
            if (objRememberedValue9 == mutating) {
                int key = AnimationKeys.KEY;
                objRememberedValue9 = Lerp.createAnimation(0.95f, composer);
            }
            FloatAnimation bgScale = (FloatAnimation) objRememberedValue9;
            Object objRememberedValue10 = composer.rememberedValue();
            if (objRememberedValue10 == mutating) {
                // Starts false. It is read and written only inside the content lambda it is passed
                // to.
                objRememberedValue10 = AppUtils2.createMutableState(Boolean.FALSE, defaults);
                composer.updateRememberedValue(objRememberedValue10);
            }
            final MutableState paused = (MutableState) objRememberedValue10;
            Object objRememberedValue11 = composer.rememberedValue();
            if (objRememberedValue11 == mutating) {
                // A coroutine scope obtained once through createAndRegister with the composer's
                // scope. The gesture handler receives it as eventHandler.
                objRememberedValue11 = ObjectUtils.createAndRegister(Constants.getScope(composer), composer);
            }
            final CoroutineScope eventHandler = ((StateHolder3) objRememberedValue11).coroutineScope;
            Object objRememberedValue12 = composer.rememberedValue();
            if (objRememberedValue12 == mutating) {
                // dragTarget starts null and progress starts at 0. Both are shared between the
                // gesture handler and the content lambda.
                objRememberedValue12 = AppUtils2.createMutableState(null, defaults);
                composer.updateRememberedValue(objRememberedValue12);
            }
            final MutableState dragTarget = (MutableState) objRememberedValue12;
            Object objRememberedValue13 = composer.rememberedValue();
            if (objRememberedValue13 == mutating) {
                objRememberedValue13 = AppUtils2.createMutableState(0, defaults);
                composer.updateRememberedValue(objRememberedValue13);
            }
            final MutableState progress = (MutableState) objRememberedValue13;
            Object objRememberedValue14 = composer.rememberedValue();
            if (objRememberedValue14 == mutating) {
                // highlightingState and registry are int-keyed maps created once and handed to
                // both the gesture handler and the content lambda. Because the same instances are
                // always passed, entries written by one side are seen by the other.
                objRememberedValue14 = new MutableIntObjectMap();
                composer.updateRememberedValue(objRememberedValue14);
            }
            final MutableIntObjectMap highlightingState = (MutableIntObjectMap) objRememberedValue14;
            Object objRememberedValue15 = composer.rememberedValue();
            if (objRememberedValue15 == mutating) {
                objRememberedValue15 = new MutableIntObjectMap();
                composer.updateRememberedValue(objRememberedValue15);
            }
            final MutableIntObjectMap registry = (MutableIntObjectMap) objRememberedValue15;
            // The interleaving depends only on the two counts, so it is keyed on the chapter count
            // and on the cloud count, which is null until markers load.
            int chapterCount = chapters.size();
            Integer cloudCount = cloudSet != null ? Integer.valueOf(cloudSet.size()) : null;
            boolean changed4 = composer.changed(chapterCount) | composer.changed(cloudCount);
            Object objRememberedValue16 = composer.rememberedValue();
            if (changed4 || objRememberedValue16 == mutating) {
                int size = chapters.size();
                int size2 = cloudSet != null ? cloudSet.size() : 0;
                int total = size + size2;
                // isFromCloud[slot] is false for a chapter slot and true for a marker slot. Its
                // length is chapters plus markers.
                boolean[] zArr = new boolean[total];
                int cloudTaken = 0;
                int chaptersTaken = 0;
                // interleave cloud marks evenly between the chapters
                for (int slot = 0; slot < total; slot++) {
                    // A chapter goes next unless markers are falling behind their share. The share
                    // is compared by cross-multiplying remaining counts, which avoids division.
                    // With 4 chapters and 2 markers the slots come out chapter, marker, chapter,
                    // chapter, marker, chapter. Once every marker is placed the first clause
                    // forces chapters, and with zero chapters every slot becomes a marker.
                    if (cloudTaken >= size2 || (chaptersTaken < size && (size2 - cloudTaken) * size <= (size - chaptersTaken) * size2)) {
                        zArr[slot] = false;
                        chaptersTaken++;
                    } else {
                        zArr[slot] = true;
                        cloudTaken++;
                    }
                }
                composer.updateRememberedValue(zArr);
                objRememberedValue16 = zArr;
            }
            final boolean[] isFromCloud = (boolean[]) objRememberedValue16;
            // The layout is keyed only on the slot count. PathSmoothing.EMPTY_FLOATS is read but
            // not used in this block.
            int length = isFromCloud.length;
            boolean zChanged2 = composer.changed(length);
            Object objRememberedValue17 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue17 == mutating) {
                float[] fArr = PathSmoothing.EMPTY_FLOATS;
                // Zero slots give a 0 by 0 layout, which makes the world size below 0 by 0.
                if (length <= 0) {
                    objRememberedValue17 = new RegionSize(0, 0);
                } else {
                    // Slots are grouped five per region, and the regions form a near-square grid
                    // ceil(sqrt(regions)) wide. For 23 slots this gives 5 regions and a width of
                    // 3.
                    int iCeil = (int) Math.ceil(length / 5.0);
                    int iCeil2 = (int) Math.ceil(Math.sqrt(iCeil));
                    if (iCeil2 < 1) {
                        iCeil2 = 1;
                    }
                    // Ceiling division gives rows = (5 + 3 - 1) / 3 = 2 for the example. Both
                    // dimensions are kept at least 1 once there is any slot.
                    int rows = (iCeil + iCeil2 - 1) / iCeil2;
                    objRememberedValue17 = new RegionSize(iCeil2, rows < 1 ? 1 : rows);
                }
                composer.updateRememberedValue(objRememberedValue17);
            }
            RegionSize layout = (RegionSize) objRememberedValue17;
            boolean changed6 = composer.changed(isFromCloud);
            Object objRememberedValue18 = composer.rememberedValue();
            if (changed6 || objRememberedValue18 == mutating) {
                // Maps each slot to its position within its own source list, counting chapters and
                // markers separately. For chapter, marker, chapter, chapter, marker, chapter it
                // yields 0, 0, 1, 2, 1, 3. The same pair of arrays is used everywhere a slot has
                // to be resolved to an item.
                int[] iArr = new int[isFromCloud.length];
                objRememberedValue18 = iArr;
                int chapterIndex = 0;
                int cloudIndex = 0;
                for (int pos = 0; pos < isFromCloud.length; pos++) {
                    if (isFromCloud[pos]) {
                        iArr[pos] = cloudIndex;
                        cloudIndex++;
                    } else {
                        iArr[pos] = chapterIndex;
                        chapterIndex++;
                    }
                }
                composer.updateRememberedValue(objRememberedValue18);
            }
            final int[] indexMap = (int[]) objRememberedValue18;
            // One hash per slot, which the content lambda receives. It is rebuilt when chapters,
            // the marker list, the slot order or the index map change.
            boolean zChanged3 = chaptersChanged == 4
                    | composer.changed(cloudSet)
                    | composer.changed(isFromCloud)
                    | composer.changed(indexMap);
            Object objRememberedValue19 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue19 == mutating) {
                // The capacity comes from the chapter count but is never below 16. Chapters are
                // then indexed by key, and a later chapter with a duplicate key replaces the
                // earlier one.
                int capacity = MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(chapters, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object chapter : chapters) {
                    linkedHashMap.put(((ChapterListEntry) chapter).key, chapter);
                }
                int[] iArr2 = new int[length];
                for (int pos = 0; pos < length; pos++) {
                    int itemIndex = indexMap[pos];
                    if (isFromCloud[pos]) {
                        // A marker slot combines the flags of the chapter its key points to (0
                        // when none matches), the hash of the marker id, and its label. If there
                        // is no marker at that index, the slot position stands in for the id hash
                        // and the label is empty.
                        MarkerData markerData = cloudSet != null ? (MarkerData) ListUtils.getOrNull(cloudSet, itemIndex) : null;
                        ChapterListEntry bookFilter = markerData != null ? (ChapterListEntry) linkedHashMap.get(markerData.key) : null;
                        String label = markerData != null ? markerData.label : null;
                        if (label == null) {
                            label = "";
                        }
                        iArr2[pos] = Constants.combineHash(
                                bookFilter != null ? bookFilter.flags : 0,
                                markerData != null ? Long.hashCode(markerData.id) : pos,
                                label);
                    } else {
                        // A chapter slot combines its flags, the hash of its key and its title. A
                        // missing chapter or missing key falls back to 0 flags, the slot position
                        // and an empty title.
                        ChapterListEntry bookFilter2 = (ChapterListEntry) ListUtils.getOrNull(chapters, itemIndex);
                        String title = bookFilter2 != null ? bookFilter2.title : null;
                        if (title == null) {
                            title = "";
                        }
                        int flags = bookFilter2 != null ? bookFilter2.flags : 0;
                        String key;
                        int keyHash;
                        if (bookFilter2 != null && (key = bookFilter2.key) != null) {
                            keyHash = key.hashCode();
                        } else {
                            keyHash = pos;
                        }
                        iArr2[pos] = Constants.combineHash(flags, keyHash, title);
                    }
                }
                composer.updateRememberedValue(iArr2);
                objRememberedValue19 = iArr2;
            }
            final int[] markFlags = (int[]) objRememberedValue19;
            // Each region column and row spans 640 units, so a 3 by 2 layout gives a board of 1920
            // by 1280.
            final float f = layout.width * 640.0f;
            final float f2 = layout.height * 640.0f;
            // Maps each chapter key to its slot position and skips marker slots. With duplicate
            // chapter keys, the later slot overwrites the earlier one. The map is finished with
            // build() and rebuilt on the same chapter and slot-map changes as markFlags.
            boolean zChanged4 = chaptersChanged == 4
                    | composer.changed(isFromCloud)
                    | composer.changed(indexMap);
            Object objRememberedValue20 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue20 == mutating) {
                MapBuilder backingMap = new MapBuilder();
                int length3 = isFromCloud.length;
                for (int pos = 0; pos < length3; pos++) {
                    if (!isFromCloud[pos]) {
                        ChapterListEntry bookFilter3 = (ChapterListEntry) ListUtils.getOrNull(chapters, indexMap[pos]);
                        if (bookFilter3 != null) {
                            Integer numValueOf = Integer.valueOf(pos);
                            backingMap.put(bookFilter3.key, numValueOf);
                        }
                    }
                }
                objRememberedValue20 = backingMap.build();
                composer.updateRememberedValue(objRememberedValue20);
            }
            final Map scrubberMarkers = (Map) objRememberedValue20;
            Object objRememberedValue21 = composer.rememberedValue();
            if (objRememberedValue21 == mutating) {
                // dragIntent starts as the shared empty list, addedPages as an empty boolean array
                // and removedPages as an empty int array. Each state is created once and shared by
                // the gesture handler and the content lambda.
                objRememberedValue21 = AppUtils2.createMutableState(EmptyListHolder.INSTANCE, defaults);
                composer.updateRememberedValue(objRememberedValue21);
            }
            final MutableState dragIntent = (MutableState) objRememberedValue21;
            Object objRememberedValue22 = composer.rememberedValue();
            if (objRememberedValue22 == mutating) {
                objRememberedValue22 = AppUtils2.createMutableState(new boolean[0], defaults);
                composer.updateRememberedValue(objRememberedValue22);
            }
            final MutableState addedPages = (MutableState) objRememberedValue22;
            Object objRememberedValue23 = composer.rememberedValue();
            if (objRememberedValue23 == mutating) {
                objRememberedValue23 = AppUtils2.createMutableState(new int[0], defaults);
                composer.updateRememberedValue(objRememberedValue23);
            }
            final MutableState removedPages = (MutableState) objRememberedValue23;
            // Chapters, the marker list, onSelect and content are passed to the gesture handler as
            // states, not as raw values.
            final MutableState currentGroups = AppUtils2.rememberMutableState(chapters, composer);
            final MutableState currentAdded = AppUtils2.rememberMutableState(cloudSet, composer);
            final MutableState currentOnSelect = AppUtils2.rememberMutableState(onSelect, composer);
            final MutableState currentContent = AppUtils2.rememberMutableState(content, composer);
            // The window is null when the context is not an Activity. The disposable effect is
            // keyed on the window, so a different window disposes and rebuilds the session.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            Window window = activity != null ? activity.getWindow() : null;
            boolean z2 = composer.changedInstance(window);
            Object objRememberedValue24 = composer.rememberedValue();
            if (z2 || objRememberedValue24 == mutating) {
                objRememberedValue24 = new WindowSessionFactory(window, (byte) 1);
                composer.updateRememberedValue(objRememberedValue24);
            }
            Constants.DisposableEffect(window, (Function1) objRememberedValue24, composer);
            Object objRememberedValue25 = composer.rememberedValue();
            if (objRememberedValue25 == mutating) {
                // One 4096-entry float buffer wrapped in a one-element outer array. It is created
                // once and passed to the drawing lambda together with the Paint and the two
                // single-slot holders below.
                objRememberedValue25 = new float[][]{new float[4096]};
                composer.updateRememberedValue(objRememberedValue25);
            }
            final float[][] pairs = (float[][]) objRememberedValue25;
            Object objRememberedValue26 = composer.rememberedValue();
            if (objRememberedValue26 == mutating) {
                // A Paint with rounded stroke caps, created once and reused by the drawing lambda.
                Paint paint = new Paint();
                objRememberedValue26 = paint;
                paint.setStrokeCap(Paint.Cap.ROUND);
                composer.updateRememberedValue(objRememberedValue26);
            }
            Paint pp = (Paint) objRememberedValue26;
            Object objRememberedValue27 = composer.rememberedValue();
            if (objRememberedValue27 == mutating) {
                // Brush and BlockCoordinate arrays of length one, created once. They are used as
                // single-slot holders passed by reference to the drawing lambda.
                Brush[] stops = new Brush[1];
                composer.updateRememberedValue(stops);
                objRememberedValue27 = stops;
            }
            final Brush[] tmpStartEnd = (Brush[]) objRememberedValue27;
            Object objRememberedValue28 = composer.rememberedValue();
            if (objRememberedValue28 == mutating) {
                objRememberedValue28 = new BlockCoordinate[1];
                composer.updateRememberedValue(objRememberedValue28);
            }
            BlockCoordinate[] tmpThisSize = (BlockCoordinate[]) objRememberedValue28;
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            // These four objects are created once, so in practice the drawing lambda is built on
            // first composition and kept afterwards.
            boolean z3 = composer.changedInstance(tmpStartEnd)
                    | composer.changedInstance(tmpThisSize)
                    | composer.changedInstance(pairs)
                    | composer.changedInstance(pp);
            Object objRememberedValue29 = composer.rememberedValue();
            if (z3 || objRememberedValue29 == mutating) {
                // The drawing lambda receives the buffers, the Paint and the three pan and scale
                // animations, so what it draws follows the animation values.
                objRememberedValue29 = new ActionLambda(
                        tmpStartEnd,
                        tmpThisSize,
                        pairs, pp,
                        dragY,
                        dragX,
                        bgScale,
                        (byte) 0);
                composer.updateRememberedValue(objRememberedValue29);
            }
            Modifier compositionKey$default = androidx.compose.ui.draw.a.a(
                    fillMaxSize, (Function1) objRememberedValue29);
            // The gesture handler is rebuilt when density, haptics, the coroutine scope or any of
            // the four wrapping states change. The other states are remembered once and need no
            // key.
            boolean z4 = composer.changed(density)
                    | composer.changedInstance(styleHolder)
                    | composer.changed(currentAdded)
                    | composer.changed(currentContent)
                    | composer.changed(currentGroups)
                    | composer.changed(currentOnSelect)
                    | composer.changedInstance(eventHandler);
            Object objRememberedValue30 = composer.rememberedValue();
            if (z4 || objRememberedValue30 == mutating) {
                objRememberedValue30 = new EvidenceBoardGestures(
                        density,
                        dragIntent,
                        highlightingState,
                        registry,
                        addedPages,
                        styleHolder,
                        removedPages,
                        eventHandler,
                        dragTarget,
                        dragY,
                        bgScale,
                        dragX,
                        currentAdded,
                        currentContent,
                        currentGroups,
                        currentOnSelect,
                        progress, null);
                composer.updateRememberedValue(objRememberedValue30);
            }
            // Pointer input keyed on Unit wraps the full-size drawing modifier. The content lambda
            // receives the density, layout, slot count, every derived array and map, both data
            // lists, the world size f by f2, and the shared states.
            ContentHost.layoutBox(
                    PointerInputModifiers.pointerInput(compositionKey$default, unit, (Function2) objRememberedValue30),
                    null,
                    ComposeLambdaFactory.composableLambda(
                            -1575425936,
                            new TocColumnLambda(density, layout, length,
                                    isFromCloud, markFlags, dragIntent, addedPages,
                                    removedPages, indexMap, cloudSet, scrubberMarkers,
                                    chapters, f, f2,
                                    dragY,
                                    dragX, bgScale,
                                    paused, highlightingState,
                                    registry, locator, progress,
                                    dragTarget, marksState),
                            composer),
                    composer, 3072, 6);
        } else {
            // When skipping, the children keep their previous output.
            composer.skipToGroupEnd();
        }
        // Registers a restart that re-invokes this composable with the same five arguments. A null
        // scope means no restart is needed.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new PageGridUpdate(
                    chapters, onSelect, content, onDismiss, changedFlags));
        }
    }

    /**
     * Shows a cover image for the path in str at a size of f by f2 in dp, or a placeholder box
     * while no bitmap is available. A null str always shows the placeholder.
     */
    public static final void TitleLabel(String str, float f, float f2, Composer composer, int changedFlags) {
        composer.startRestartGroup(544849452);
        int iOrChangedInstance = changedFlags
                | (composer.changed(str) ? 4 : 2)
                | (composer.changed(f) ? 32 : 16)
                | (composer.changed(f2) ? 256 : 128);
        if ((iOrChangedInstance & 147) != 146 || !composer.getSkipping()) {
            androidx.compose.ui.unit.Density density = composer.consume(Constants3.localDensity);
            // Sizes are rounded to whole pixels for the current density, and the cache lookups and
            // loading use those pixel sizes.
            final int hPx = Densities.roundToPx(density, f);
            final int vPx = Densities.roundToPx(density, f2);
            // The cache version is read on every run and joins the effect keys, so a change in
            // BitmapCache re-runs the loading block for this label.
            int cacheVersion = BitmapCache.getCacheVersion();
            boolean changed = ((iOrChangedInstance & 14) == 4);
            Object objRememberedValue = composer.rememberedValue();
            Object mutating = Colors.EMPTY;
            // The state is re-created only when str changes. Its first value comes from a
            // synchronous cache lookup at the current pixel size, so an already cached cover shows
            // on the first frame. A size change alone keeps the existing state.
            if (changed || objRememberedValue == mutating) {
                objRememberedValue = AppUtils2.createMutableState(
                        str != null ? BitmapCache.getCachedBitmap(hPx, vPx, str) : null,
                        SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue);
            }
            final MutableState cachedBitmap = (MutableState) objRememberedValue;
            // Keys for rememberCached: path, width, height and cache version. A change in any of
            // them re-runs the block.
            Object[] keys = new Object[]{str, Integer.valueOf(hPx), Integer.valueOf(vPx), Integer.valueOf(cacheVersion)};
            boolean z = composer.changed(cachedBitmap) | changed
                    | composer.changed(hPx) | composer.changed(vPx);
            Object objRememberedValue2 = composer.rememberedValue();
            if (z || objRememberedValue2 == mutating) {
                // LabelContinuation gets the path, pixel size and the bitmap state, so whatever it
                // stores in cachedBitmap triggers a recomposition here.
                LabelContinuation lambda = new LabelContinuation(str, hPx, vPx, cachedBitmap, null, (byte) 2);
                composer.updateRememberedValue(lambda);
                objRememberedValue2 = lambda;
            }
            Constants.rememberCached(keys, (Function2) objRememberedValue2, composer);
            ImageBitmap bitmap = (ImageBitmap) cachedBitmap.getValue();
            // Each branch uses its own replaceable group, so switching between image and
            // placeholder replaces the child instead of mismatching its slots.
            if (bitmap != null) {
                composer.startReplaceableGroup(929312682);
                // The bitmap is drawn filling the full-size modifier and cropped to keep its
                // aspect ratio.
                FlagFactory.bitmapImage(bitmap, null, androidx.compose.foundation.layout.d.c,
                        ContentScales.CROP, null, composer, 25008, 232);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(929492048);
                // The placeholder fills the space with COLOR_WARNING on a rectangle shape.
                TextHelper.text(androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.d.c,
                        RouteConstants.COLOR_WARNING, RectangleShapeKt.getRectangleShape()), composer, 6);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart with the same path and sizes.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new LabelUpdate(str, f, f2, changedFlags));
        }
    }

    /**
     * Renders one marker card at offset and scale. The card is a bordered box holding a column.
     * The column has a thumbnail box and a row with the label and caption column, a 6-unit spacer
     * and an "M" number. A badge is added when drawContext.highlighted is true. marker may be
     * null.
     */
    public static final void MarkerCell(DrawContext drawContext, long offset, float scale, MarkerData marker, int index, String coverPath, Composer composer, int changedFlags) {
        composer.startRestartGroup(-32461552);
        // Six parameter slots are compared. The mask 74899 checks all six at once for the skip
        // test.
        int iOrChangedInstance = changedFlags
                | (composer.changed(drawContext) ? 4 : 2)
                | (composer.changed(offset) ? 32 : 16)
                | (composer.changed(scale) ? 256 : 128)
                | (composer.changedInstance(marker) ? 2048 : 1024)
                | (composer.changed(index) ? 16384 : 8192)
                | (composer.changed(coverPath) ? 131072 : 65536);
        if ((iOrChangedInstance & 74899) != 74898 || !composer.getSkipping()) {
            RoundedCornerShape cornerShapeA = ShapeFactory.rounded(2.0f);
            Modifier.Companion base = Modifier.Companion;
            // scale is applied to the bare modifier first, so the offset, size and clip added
            // after it all sit inside the scaled layer.
            Modifier scaled = ComposeUtils2.scaleGesture(base, scale);
            int contextChanged = iOrChangedInstance & 14;
            // The offset lambda depends on drawContext and offset, so it is rebuilt when either
            // slot reports a change.
            boolean changed = (contextChanged == 4) | ((iOrChangedInstance & 112) == 32);
            Object objRememberedValue = composer.rememberedValue();
            Object mutating = Colors.EMPTY;
            if (changed || objRememberedValue == mutating) {
                objRememberedValue = new OffsetLambda(drawContext, offset, (byte) 1);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The card takes drawContext.width by drawContext.height after the offset.
            Modifier drawBg = androidx.compose.foundation.layout.d.o(
                    androidx.compose.foundation.layout.a.g(scaled, (Function1) objRememberedValue),
                    drawContext.width, drawContext.height);
            boolean z = (contextChanged == 4) | composer.changed(cornerShapeA);
            Object objRememberedValue2 = composer.rememberedValue();
            if (z || objRememberedValue2 == mutating) {
                // The clip lambda uses drawContext and the 2-unit rounded shape. The same shape is
                // used for the background and the border, so all three corners line up.
                objRememberedValue2 = new BoardCellClip(drawContext, cornerShapeA, (byte) 1);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // Background, 1-unit ON_SURFACE border and 11-unit inner padding are added in that
            // order, so the padding applies inside the border.
            Modifier inset = androidx.compose.foundation.layout.a.k(Constants.border(androidx.compose.foundation.a.b(
                    androidx.compose.ui.graphics.a.a(drawBg, (Function1) objRememberedValue2),
                    RouteConstants.COLOR_SURFACE, cornerShapeA), 1.0f, RouteConstants.COLOR_ON_SURFACE, cornerShapeA), 11.0f);
            kq topStartAlign = Defaults.topStart;
            vp2 boxPolicy = TextHelper.boxPolicy(topStartAlign, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpersKt.materialize(composer, inset);
            // Each startNode, createNode or useNode step, the setter calls and a matching endNode
            // emit one layout node. The compound key is written only when inserting or when it
            // differs from the remembered one.
            ComposeNode.Companion.getClass();
            Function0 applierFactory = NodeSetters.factory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSetter.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setDensity = NodeSetters.setDensity;
            ComposeSetter.set(composer, setDensity, density);
            Function2 setCompoundKey = NodeSetters.setCompoundKey;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                Lerp.applyCompoundKey(compoundKeyHash, composer, compoundKeyHash, setCompoundKey);
            }
            Function2 setModifier = NodeSetters.setModifier;
            ComposeSetter.set(composer, setModifier, materialized);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            yj verticalTop = SpacingRules.verticalTop;
            HorizontalAlign startAlign = Defaults.startAlignment;
            androidx.compose.ui.layout.MeasurePolicy colPolicy = StackPolicies.stackPolicy(verticalTop, startAlign, composer, 0);
            int hash2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier leafScope = ComposeHelpersKt.materialize(composer, fillMaxSize);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, colPolicy);
            ComposeSetter.set(composer, setDensity, density2);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash2)) {
                Lerp.applyCompoundKey(hash2, composer, hash2, setCompoundKey);
            }
            ComposeSetter.set(composer, setModifier, leafScope);
            // The thumbnail box takes drawContext.thumbWidth by thumbHeight and has a WARNING
            // background, so an absent or loading cover still shows a colored block.
            Modifier thumbSize = androidx.compose.foundation.layout.d.o(base, drawContext.thumbWidth, drawContext.thumbHeight);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier bordered = androidx.compose.foundation.a.b(thumbSize, RouteConstants.COLOR_WARNING, rectangle);
            vp2 thumbPolicy = TextHelper.boxPolicy(topStartAlign, false);
            int hash3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
            Modifier borderedScope = ComposeHelpersKt.materialize(composer, bordered);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, thumbPolicy);
            ComposeSetter.set(composer, setDensity, density3);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash3)) {
                Lerp.applyCompoundKey(hash3, composer, hash3, setCompoundKey);
            }
            ComposeSetter.set(composer, setModifier, borderedScope);
            // Only a non-null coverPath loads an image. The empty else group keeps the slot
            // structure the same between the two cases.
            if (coverPath != null) {
                composer.startReplaceableGroup(1829339344);
                FutureFactory.coverImage(coverPath, drawContext.thumbWidth, drawContext.thumbHeight, 2.0f, false, composer,
                        ((iOrChangedInstance >> 15) & 14) | 3072, 16);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(1829589204);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The row takes the remaining height through weight 1, below the thumbnail.
            Modifier weighted = WeightModifier.weight(
                    androidx.compose.foundation.layout.d.f(base, 1.0f));
            jq verticalAlignment = Defaults.centerVertically;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = ColumnLayout.columnPolicy(
                    SpacingRules.horizontalStart, verticalAlignment, composer, 48);
            int hash4 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density4 = composer.getCurrentCompositionLocalMap();
            Modifier weightedScope = ComposeHelpersKt.materialize(composer, weighted);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, rowPolicy);
            ComposeSetter.set(composer, setDensity, density4);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash4)) {
                Lerp.applyCompoundKey(hash4, composer, hash4, setCompoundKey);
            }
            ComposeSetter.set(composer, setModifier, weightedScope);
            if (!(1.0f > 0.0d)) {
                ErrorHelper.fail(Lerp.buildMessage("invalid weight ", 1.0f, "; must be greater than zero"));
                return;
            }
            // The text column takes the row's free width through a weight of 1, capped at
            // Float.MAX_VALUE.
            LayoutWeightElement weighted2 = new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true);
            androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = StackPolicies.stackPolicy(verticalTop, startAlign, composer, 0);
            int hash5 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density5 = composer.getCurrentCompositionLocalMap();
            Modifier textColumnScope = ComposeHelpersKt.materialize(composer, weighted2);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, textColumnPolicy);
            ComposeSetter.set(composer, setDensity, density5);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash5)) {
                Lerp.applyCompoundKey(hash5, composer, hash5, setCompoundKey);
            }
            ComposeSetter.set(composer, setModifier, textColumnScope);
            String str;
            // A null marker or null label shows an ellipsis instead.
            if (marker == null || (str = marker.label) == null) {
                str = "…";
            }
            // The title is drawn at 11 sp with a 13 sp line height, a serif font and the accent
            // color.
            long sp = MathUtils.toSp(11);
            long sp2 = MathUtils.toSp(13);
            FontStyle textStyle = FontStyles.of(1);
            Renderer.text(str,
                    null, RouteConstants.COLOR_ACCENT, sp, textStyle, null,
                    FontFamily.Companion.getSerif(), 0L, null, sp2, 2, false, 1, 0, null, null,
                    composer, 3456, 3126, 119714);
            String strFormat;
            // The caption is the marker name followed by the one-based page number. A blank name
            // leaves only the page part, and a null marker gives an empty caption. For example,
            // index 4 shows page 5.
            if (marker != null) {
                int pageIndex = marker.index;
                String name = marker.name;
                strFormat = !Strings.isBlank(name)
                        ? new StringBuilder(name).append(" · 第 ").append(pageIndex + 1).append(" 页").toString()
                        : StringUtils.format("第 ", pageIndex + 1, " 页");
            } else {
                strFormat = "";
            }
            long captionSize = MathUtils.toSp(7);
            long captionLineHeight = MathUtils.toSp(9);
            long captionSpacing = MathUtils.toDpPacked(0.5d);
            long outline = RouteConstants.COLOR_OUTLINE;
            FontFamily normalWeight = FontFamily.Companion.getMonospace();
            // The caption is drawn in 7 sp monospace with a 0.5 letter spacing and a 9 sp line
            // height.
            Renderer.text(strFormat, null, outline, captionSize,
                    null, null, normalWeight, captionSpacing,
                    null, captionLineHeight, 2, false, 1, 0, null, null,
                    composer, 12586368, 3126, 119602);
            composer.endNode();
            AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(base, 6.0f));
            // A zero-padded one-based number, so index 0 shows "M01" and index 11 shows "M12".
            String chapterLabel = String.format("M%02d", Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
            Renderer.text(chapterLabel, null, outline,
                    MathUtils.toSp(7), null, null, normalWeight,
                    MathUtils.toSp(1), null, 0L, 0, false, 0, 0,
                    null, null, composer, 12586368, 0, 130866);
            // These two endNode calls close the row and then the column. The badge below is
            // therefore a direct child of the outer box and can be aligned to its top centre.
            composer.endNode();
            composer.endNode();
            if (drawContext.highlighted) {
                composer.startReplaceableGroup(-203573126);
                kq topCenter = Defaults.topCenter;
                // The badge is 58 by 18 with a SUCCESS fill and its alpha taken from
                // drawContext.badgeAlpha. Its -9 argument is half the 18 height.
                Modifier badge = androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.d.o(
                                GraphicsHelpers.withAlpha(
                                        androidx.compose.foundation.layout.a.i(
                                                androidx.compose.foundation.layout.b.a.a(
                                                        base,
                                                        topCenter), 0.0f, -9.0f, 1),
                                        drawContext.badgeAlpha), 58.0f, 18.0f),
                        RouteConstants.COLOR_SUCCESS, rectangle);
                TextHelper.text(badge, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-203298280);
                composer.endReplaceGroup();
            }
            // Closes the outer box opened for the card.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart with all six arguments.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new MarkerCellUpdate(
                    drawContext, offset, scale, marker, index, coverPath, changedFlags));
        }
    }

    /**
     * Renders one chapter card. The layout matches MarkerCell, but the thumbnail shows TitleLabel
     * for the chapter's cover path. The row holds the title and an "index / total" label instead
     * of a caption column. The badge uses MUTED. bookFilter may be null.
     */
    public static final void PageCell(DrawContext drawContext, long offset, float scale, ChapterListEntry bookFilter, int index, int total, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1794581431);
        int iOrChangedInstance = changedFlags
                | (composer.changed(drawContext) ? 4 : 2)
                | (composer.changed(offset) ? 32 : 16)
                | (composer.changed(scale) ? 256 : 128)
                | (composer.changed(bookFilter) ? 2048 : 1024)
                | (composer.changed(index) ? 16384 : 8192)
                | (composer.changed(total) ? 131072 : 65536);
        // Same six-slot skip test as MarkerCell, comparing drawContext, offset, scale, bookFilter,
        // index and total.
        if ((iOrChangedInstance & 74899) != 74898 || !composer.getSkipping()) {
            RoundedCornerShape cornerShapeA = ShapeFactory.rounded(2.0f);
            Modifier.Companion base = Modifier.Companion;
            Modifier scaled = ComposeUtils2.scaleGesture(base, scale);
            int contextChanged = iOrChangedInstance & 14;
            boolean changed = (contextChanged == 4) | ((iOrChangedInstance & 112) == 32);
            Object objRememberedValue = composer.rememberedValue();
            Object mutating = Colors.EMPTY;
            if (changed || objRememberedValue == mutating) {
                // The last argument differs from MarkerCell's, so the two cell types get distinct
                // offset lambdas.
                objRememberedValue = new OffsetLambda(drawContext, offset, (byte) 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            Modifier scrollHandle = androidx.compose.foundation.layout.a.g(
                    scaled, (Function1) objRememberedValue);
            float thumbHeight = drawContext.thumbHeight;
            float thumbWidth = drawContext.thumbWidth;
            Modifier drawBg = androidx.compose.foundation.layout.d.o(
                    scrollHandle, drawContext.width, drawContext.height);
            boolean z = (contextChanged == 4) | composer.changed(cornerShapeA);
            Object objRememberedValue2 = composer.rememberedValue();
            if (z || objRememberedValue2 == mutating) {
                // The clip lambda depends on drawContext and the corner shape, so it is rebuilt
                // only when they change.
                objRememberedValue2 = new BoardCellClip(drawContext, cornerShapeA, (byte) 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // Background, border and 11-unit inner padding are added in the same order as
            // MarkerCell, so both card types line up.
            Modifier rasterBg = androidx.compose.foundation.a.b(
                    androidx.compose.ui.graphics.a.a(
                            drawBg, (Function1) objRememberedValue2),
                    RouteConstants.COLOR_SURFACE, cornerShapeA);
            Modifier borderOnly = Constants.border(
                    rasterBg, 1.0f, RouteConstants.COLOR_ON_SURFACE, cornerShapeA);
            Modifier inset = androidx.compose.foundation.layout.a.k(borderOnly, 11.0f);
            kq topStartAlign = Defaults.topStart;
            vp2 boxPolicy = TextHelper.boxPolicy(topStartAlign, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier materializedPdu = ComposeHelpersKt.materialize(composer, inset);
            ComposeNode.Companion.getClass();
            Function0 applierFactory = NodeSetters.factory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSetter.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setDensity = NodeSetters.setDensity;
            ComposeSetter.set(composer, setDensity, density);
            Function2 setCompoundKey = NodeSetters.setCompoundKey;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                Lerp.applyCompoundKey(compoundKeyHash, composer, compoundKeyHash, setCompoundKey);
            }
            Function2 setModifier = NodeSetters.setModifier;
            ComposeSetter.set(composer, setModifier, materializedPdu);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            androidx.compose.ui.layout.MeasurePolicy colPolicy = StackPolicies.stackPolicy(SpacingRules.verticalTop, Defaults.startAlignment, composer, 0);
            int hash2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier leafScope = ComposeHelpersKt.materialize(composer, fillMaxSize);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, colPolicy);
            ComposeSetter.set(composer, setDensity, density2);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash2)) {
                Lerp.applyCompoundKey(hash2, composer, hash2, setCompoundKey);
            }
            ComposeSetter.set(composer, setModifier, leafScope);
            Modifier outerBorder = androidx.compose.foundation.layout.d.o(
                    base, thumbWidth, thumbHeight);
            Shape cornerShape3 = RectangleShapeKt.getRectangleShape();
            Modifier bordered = androidx.compose.foundation.a.b(
                    outerBorder, RouteConstants.COLOR_WARNING, cornerShape3);
            vp2 colPolicy2 = TextHelper.boxPolicy(topStartAlign, false);
            int hash3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
            Modifier borderedScope = ComposeHelpersKt.materialize(composer, bordered);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, colPolicy2);
            ComposeSetter.set(composer, setDensity, density3);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash3)) {
                Lerp.applyCompoundKey(hash3, composer, hash3, setCompoundKey);
            }
            ComposeSetter.set(composer, setModifier, borderedScope);
            // A null chapter passes a null path, which makes TitleLabel show its placeholder. The
            // flags are 0, so TitleLabel compares every argument itself.
            TitleLabel(bookFilter != null ? bookFilter.coverPath : null, thumbWidth, thumbHeight, composer, 0);
            composer.endNode();
            Modifier weighted = WeightModifier.weight(
                    androidx.compose.foundation.layout.d.f(base, 1.0f));
            jq verticalAlignment = Defaults.centerVertically;
            androidx.compose.ui.layout.MeasurePolicy colPolicy3 = ColumnLayout.columnPolicy(
                    SpacingRules.horizontalStart, verticalAlignment, composer, 48);
            int hash4 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density4 = composer.getCurrentCompositionLocalMap();
            Modifier weightedScope = ComposeHelpersKt.materialize(composer, weighted);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, colPolicy3);
            ComposeSetter.set(composer, setDensity, density4);
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash4)) {
                Lerp.applyCompoundKey(hash4, composer, hash4, setCompoundKey);
            }
            ComposeSetter.set(composer, setModifier, weightedScope);
            String str;
            // A missing chapter or title shows an ellipsis.
            if (bookFilter == null || (str = bookFilter.title) == null) {
                str = "…";
            }
            long sp = MathUtils.toSp(11);
            long sp2 = MathUtils.toSp(13);
            if (!(1.0f > 0.0d)) {
                ErrorHelper.fail(Lerp.buildMessage("invalid weight ", 1.0f, "; must be greater than zero"));
                return;
            }
            // The title takes the row's free width through weight 1 with 4 units of end padding,
            // which leaves a gap before the page label.
            Modifier weighted2 = androidx.compose.foundation.layout.a.o(new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f
                    : Float.MAX_VALUE, true), 0.0f, 0.0f, 4.0f, 0.0f, 11);
            FontStyle textStyle = FontStyles.of(1);
            Renderer.text(str,
                    weighted2, RouteConstants.COLOR_ACCENT, sp, textStyle, null,
                    FontFamily.Companion.getSerif(), 0L, null, sp2, 2, false, 1, 0, null, null,
                    composer, 3456, 3126, 119712);
            // Both numbers are zero-padded to two digits, so index 4 of 12 reads "05 / 12". Values
            // of 100 or more simply grow wider.
            String pageLabel = String.format("%02d / %02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(index + 1), Integer.valueOf(total)}, 2));
            Renderer.text(pageLabel, null, RouteConstants.COLOR_OUTLINE,
                    MathUtils.toSp(7), null, null, FontFamily.Companion.getMonospace(),
                    MathUtils.toSp(1), null, 0L, 0, false, 0, 0,
                    null, null, composer, 12586368, 0, 130866);
            // These two endNode calls close the row and then the column, so the badge is laid out
            // in the outer box.
            composer.endNode();
            composer.endNode();
            if (drawContext.highlighted) {
                composer.startReplaceableGroup(100742400);
                kq topCenter = Defaults.topCenter;
                // Same 58 by 18 geometry as the marker badge, but filled with COLOR_MUTED.
                Modifier bage = androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.d.o(
                                GraphicsHelpers.withAlpha(
                                        androidx.compose.foundation.layout.a.i(
                                                androidx.compose.foundation.layout.b.a.a(
                                                        base,
                                                        topCenter), 0.0f, -9.0f, 1),
                                        drawContext.badgeAlpha), 58.0f, 18.0f),
                        RouteConstants.COLOR_MUTED, cornerShape3);
                TextHelper.text(bage, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(101018207);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart with all six arguments.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new PageCellUpdate(
                    drawContext, offset, scale, bookFilter, index, total, changedFlags));
        }
    }

    /**
     * Renders a note card for text, placed and sized from the view transform of drawContext. It
     * emits nothing when text is null or drawContext.noteScale is not positive.
     */
    public static final void ChapterCell(DrawContext drawContext, long offset, float scale, String text, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1742467038);
        int iOrChangedInstance = changedFlags
                | (composer.changed(drawContext) ? 4 : 2)
                | (composer.changed(offset) ? 32 : 16)
                | (composer.changed(scale) ? 256 : 128)
                | (composer.changed(text) ? 2048 : 1024);
        // Four parameter slots are compared here: drawContext, offset, scale and text.
        if ((iOrChangedInstance & 1171) != 1170 || !composer.getSkipping()) {
            // The early exit still has to close the restart group it opened and register its own
            // restart. Otherwise the composer's group stack would be left unbalanced.
            if (text == null || drawContext.noteScale <= 0.0f) {
                ScopeUpdateScope earlyUpdate = composer.endRestartGroup();
                if (earlyUpdate != null) {
                    earlyUpdate.updateScope(new ChapterCellUpdate(drawContext, offset, scale, text, changedFlags, (byte) 0));
                }
                return;
            }
            // transform[0], transform[1]: view offset, transform[2]: zoom
            float[] transform = PathSmoothing.viewTransform(drawContext);
            float zoom = transform[2];
            // The screen centre is converted into content coordinates. With width 1000, offset 100
            // and zoom 2 the pivot x is (500 - 100) / 2 = 200.
            float pivotX = (drawContext.width / 2.0f - transform[0]) / zoom;
            float pivotY = (drawContext.height / 2.0f - transform[1]) / zoom;
            // Any index outside 0..2 is brought into the three-entry PALETTE before the lookup.
            int colorIndex = MathUtils.clampIndex(drawContext.colorIndex, 0, 2);
            long noteColor = Color2.unbox(RouteConstants.PALETTE[colorIndex]);
            Modifier scaled = ComposeUtils2.scaleGesture(Modifier.Companion, scale);
            int contextChanged = iOrChangedInstance & 14;
            // The offset lambda depends on drawContext, the transform array instance and offset. A
            // fresh transform array from viewTransform on each run is compared by instance.
            boolean changed = contextChanged == 4 | composer.changedInstance(transform) | (iOrChangedInstance & 112) == 32;
            Object objRememberedValue = composer.rememberedValue();
            Object mutating = Colors.EMPTY;
            if (changed || objRememberedValue == mutating) {
                objRememberedValue = new NoteOffsetLambda(drawContext, transform, offset, (byte) 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            Modifier moved = androidx.compose.foundation.layout.a.g(scaled, (Function1) objRememberedValue);
            boolean pivotChanged = contextChanged == 4 | composer.changedInstance(transform)
                    | composer.changed(pivotX) | composer.changed(pivotY);
            Object objRememberedValue2 = composer.rememberedValue();
            if (pivotChanged || objRememberedValue2 == mutating) {
                // The transformer receives the pivot computed above, so it is rebuilt when either
                // pivot coordinate changes.
                objRememberedValue2 = new ItemTransformer(drawContext, transform, pivotX, pivotY);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // The zoom value feeds the size modifier, and the note color fills a plain rectangle.
            Modifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.n(
                    androidx.compose.ui.graphics.a.a(moved, (Function1) objRememberedValue2), zoom), noteColor, RectangleShapeKt.getRectangleShape());
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == mutating) {
                // A drawing lambda with no captured state, created once and reused.
                objRememberedValue3 = new SharedDrawLambda((byte) 16);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // 5 units of padding keep the text off the note's edges.
            Modifier padded = androidx.compose.foundation.layout.a.k(
                    androidx.compose.ui.draw.a.a(background, (Function1) objRememberedValue3), 5.0f);
            vp2 boxPolicy = TextHelper.boxPolicy(Defaults.topStart, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpersKt.materialize(composer, padded);
            ComposeNode.Companion.getClass();
            Function0 applierFactory = NodeSetters.factory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applierFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
            ComposeSetter.set(composer, NodeSetters.setDensity, density);
            Function2 setCompoundKey = NodeSetters.setCompoundKey;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                Lerp.applyCompoundKey(compoundKeyHash, composer, compoundKeyHash, setCompoundKey);
            }
            ComposeSetter.set(composer, NodeSetters.setModifier, materialized);
            // The font size is built with toDpPacked(8.5) while the line height uses toSp(11).
            long fontSize = MathUtils.toDpPacked(8.5d);
            long lineHeight = MathUtils.toSp(11);
            Renderer.text(text, null, RouteConstants.COLOR_TEXT, fontSize, null, null,
                    FontFamily.Companion.getSerif(), 0L, null, lineHeight, 2, false, 5, 0, null, null, composer,
                    ((iOrChangedInstance >> 9) & 14) | 3456, 3126, 119730);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup == null) {
            return;
        }
        // The last argument differs from the one used in the early-exit branch.
        scopeUpdateEndRestartGroup.updateScope(new ChapterCellUpdate(drawContext, offset, scale, text, changedFlags, (byte) 1));
    }

    /**
     * Each item in chapterKeys is an int[] pair of slot indices. Each result is {startX, startY,
     * endX, endY} from the two cell anchors. The one cache shared across the loop means a slot
     * used by many pairs is located only once per call.
     */
    public static final ArrayList buildCellRects(List chapterKeys, RegionSize layout, int total, boolean[] isFromCloud, int[] indexMap) {
        HashMap cache = new HashMap();
        ArrayList rects = new ArrayList(CollectionUtils.collectionSizeOrDefault(chapterKeys, 10));
        for (Object item : chapterKeys) {
            int[] pair = (int[]) item;
            float[] a = cellCenter(cache, layout, total, isFromCloud, indexMap, pair[0]);
            float[] b = cellCenter(cache, layout, total, isFromCloud, indexMap, pair[1]);
            rects.add(new float[]{a[0], a[1], b[0], b[1]});
        }
        return rects;
    }

    /**
     * Finds the anchor of one slot and caches it by slot index, including failures. Out-of-range
     * slots, a zero-width layout or a slot missing from its region yield {NaN, NaN}, which
     * drawCellPath then skips.
     */
    public static final float[] cellCenter(HashMap cache, RegionSize layout, int total, boolean[] isFromCloud, int[] indexMap, int page) {
        Integer num = page;
        Object objK = cache.get(num);
        if (objK == null) {
            float[] fArr = PathSmoothing.EMPTY_FLOATS;
            DrawContext pos = null;
            Object found = null;
            if (total > 0 && page >= 0 && page < total) {
                int width = layout.width;
                if (width > 0) {
                    // Regions hold five slots in a row and a layout row holds width regions. With
                    // width 3 a row spans 15 slots, so slot 17 lands in row 1, region column (17 %
                    // 15) / 5 = 0.
                    int perRow = width * 5;
                    int row = page / perRow;
                    // Only the cells of the one region holding this slot are searched, and the
                    // first cell whose page matches wins.
                    Iterator it = PathSmoothing.regionAt(page % perRow / 5, row,
                            layout, total, isFromCloud, indexMap).cells.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        if (((DrawContext) item).page == page) {
                            found = item;
                            break;
                        }
                    }
                    pos = (DrawContext) found;
                    found = pos;
                }
            }
            if (found == null) {
                objK = new float[]{Float.NaN, Float.NaN};
            } else {
                // For a cell at x 100, y 40 with width 600 and height 400 the anchor is (400, 74).
                float[] center = new float[2];
                float[] fArr3 = PathSmoothing.EMPTY_FLOATS;
                // anchor near the top centre of the cell
                center[0] = pos.width * 0.5f + pos.x;
                center[1] = pos.height * 0.085f + pos.y;
                objK = center;
            }
            cache.put(num, objK);
        }
        return (float[]) objK;
    }

    /**
     * Strokes one link from cellRect's start anchor to its end anchor. Each anchor is moved by its
     * offset in pathColorIndex, looked up by fromIdx and toIdx, and scaled by f. Links that cannot
     * reach viewBounds are skipped. The link is drawn as an under-stroke, the link stroke, and a
     * thin top stroke when playing is true.
     */
    public static final void drawCellPath(MutableIntObjectMap pathColorIndex, float f, DrawScope canvas2, float[] viewBounds, float[] cellRect, int fromIdx, int toIdx, long segColor, float segStrokeWidth, float segAlpha, float pauseR, boolean playing) {
        float c0x = cellRect[0];
        float c0y = cellRect[1];
        float c1x = cellRect[2];
        float c1y = cellRect[3];
        // Only the x values are tested for NaN. cellCenter always fills both coordinates with NaN
        // together when a slot is not found.
        if (Float.isNaN(c0x) || Float.isNaN(c1x)) return;
        Object fromOffset = pathColorIndex.get(fromIdx);
        Object toOffset = pathColorIndex.get(toIdx);
        float[] fArr3 = PathSmoothing.EMPTY_FLOATS;
        // A missing offset entry counts as zero. The offset is added in content units before
        // multiplying by f, so the offset scales with the board.
        float sx = (c0x + (fromOffset != null ? DimensionValue.getX(DimensionValue.unbox(fromOffset)) : 0.0f)) * f;
        float sy = (c0y + (fromOffset != null ? DimensionValue.getY(DimensionValue.unbox(fromOffset)) : 0.0f)) * f;
        float ex = (c1x + (toOffset != null ? DimensionValue.getX(DimensionValue.unbox(toOffset)) : 0.0f)) * f;
        float ey = (c1y + (toOffset != null ? DimensionValue.getY(DimensionValue.unbox(toOffset)) : 0.0f)) * f;
        // nx is the vertical distance between the ends. It nudges the control point sideways and
        // feeds the length used for the bend.
        float nx = ey - sy;
        // start point, bent control point, end point
        float[] curve = {sx, sy, nx * 0.016f + (sx + ex) / 2.0f,
                MathUtils.clamp((float) Math.hypot(ex - sx, nx) * 0.09f, 8.0f, 42.0f) * 1.8f + (sy + ey) / 2.0f, ex, ey};
        // The box around the three curve points is padded by 120 on each side, so wide strokes
        // near the edge are not culled too early.
        float bbMinX = Math.min(curve[0], Math.min(curve[2], curve[4])) - 120.0f;
        float bbMaxX = Math.max(curve[0], Math.max(curve[2], curve[4])) + 120.0f;
        float bbMinY = Math.min(curve[1], Math.min(curve[3], curve[5])) - 120.0f;
        float bbMaxY = Math.max(curve[1], Math.max(curve[3], curve[5])) + 120.0f;
        // viewBounds is read as left, top, right, bottom in the same scaled units. The link is
        // drawn only if the padded box overlaps it on both axes.
        if (!(bbMaxX >= viewBounds[0] && bbMinX <= viewBounds[2] && bbMaxY >= viewBounds[1] && bbMinY <= viewBounds[3])) {
            return;
        }
        Path path = RouteConstants.PATH;
        // Clears the previous link before moving to the start and adding the quadratic segment.
        path.reset();
        path.moveTo(curve[0], curve[1]);
        path.quadraticTo(curve[2], curve[3], curve[4], curve[5]);
        // The under-stroke width is pauseR scaled by f and uses COLOR_PRIMARY. It is drawn first
        // so the colored stroke lies on top of it.
        StrokeStyle shadowStroke = new StrokeStyle(pauseR * f, 0.0f, 0, 0, 30);
        Canvas2.drawPath(canvas2, path, RouteConstants.COLOR_PRIMARY, 0.0f, shadowStroke, 52);
        // The link's own stroke uses segColor, segStrokeWidth scaled by f, and segAlpha in the
        // slot where the under-stroke passes 0.0f.
        Canvas2.drawPath(canvas2, path, segColor, segAlpha, new StrokeStyle(segStrokeWidth * f, 0.0f, 0, 0, 30), 48);
        // When playing is true, a 0.5 × f COLOR_CONTAINER stroke is added last, on top of the
        // other two.
        if (playing) {
            StrokeStyle highlightStroke = new StrokeStyle(0.5f * f, 0.0f, 0, 0, 30);
            Canvas2.drawPath(canvas2, path, RouteConstants.COLOR_CONTAINER, 0.5f, highlightStroke, 48);
        }
    }
}

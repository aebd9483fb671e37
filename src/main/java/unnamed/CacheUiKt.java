/*
 * Builds a Compose board that mixes cached book entries with markers loaded from the app database,
 * plus the card, label and badge composables that draw its items. ShowCacheList drops markers
 * whose key is in hiddenKeys and spreads the rest evenly among the books as a boolean slot array.
 * From that array it derives a near-square grid size, a per-list index for each slot, an int key
 * for each slot and label items for books and markers. These go to a pointer-input handler and to
 * MemoryBoardContent over a tiled dot background. ShowCacheItem, ShowProgressBadge, ShowTitleCard
 * and ShowLabel each follow the Compose restart-group pattern: they fold parameter changes into
 * dirty bits, skip when nothing changed, remember derived objects and register an update lambda so
 * the runtime can call them again.
 */
package unnamed;
import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.ui.graphics.Shadow;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.collections.MapsKt;

import androidx.compose.ui.ZIndexModifierKt;

import androidx.compose.ui.graphics.ImageBitmap;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import androidx.compose.ui.unit.Density;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.database.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.foundation.layout.BoxKt;

/**
 * Holds only static members: the shared color values, a shared counter and the composable
 * functions, so it is used without ever being instantiated.
 */
public abstract class CacheUiKt {

    /**
     * Each color is computed once at class load by passing a fixed long to u12.e. ShowCacheItem
     * fills every card with ColorTrack.
     */
    public static final long ColorTrack = u12.e(4294835189L);
    /**
     * ShowCacheItem passes ColorSecondary to h8.I together with 0.5F and the card shape, as the
     * layer drawn after the card background.
     */
    public static final long ColorSecondary = u12.e(4293320657L);
    /**
     * Color of the name text under each card's cover in ShowCacheItem.
     */
    public static final long ColorTitleText = u12.e(4284109384L);
    /**
     * Color of the optional summary line that ShowCacheItem places near the card's bottom.
     */
    public static final long ColorSummaryText = u12.e(4287332725L);
    /**
     * ShowCacheItem chooses ColorProgressLight for the rotated strip when navNode.badgeSize is
     * above zero, and ColorProgressDark otherwise. Both are assigned in the static block below.
     */
    public static final long ColorProgressDark;
    public static final long ColorProgressLight;
    /**
     * Placeholder fill: ShowLabel shows it while no bitmap is available, and ShowCacheItem paints
     * it behind the cover slot.
     */
    public static final long ColorBadge;
    /**
     * Starts at zero. Because it is an AtomicInteger, increments from different threads each get a
     * distinct value.
     */
    public static final AtomicInteger idGenerator;
    /**
     * ColorWarning fills the ShowProgressBadge square, ColorDivider is passed with 0.5F to h8.I
     * around it, and ColorProgressText colors its label.
     */
    public static final long ColorWarning;
    public static final long ColorDivider;
    public static final long ColorProgressText;

    static {
        u12.e(4289963924L);
        ColorProgressDark = u12.e(2917057955L);
        ColorProgressLight = u12.e(2916721523L);
        ColorBadge = u12.e(4292465091L);
        // Every static final that has no initializer on its declaration must be assigned exactly
        // once in this block, otherwise the class does not compile.
        idGenerator = new AtomicInteger();
        ColorWarning = u12.e(4294437014L);
        ColorDivider = u12.e(4292658794L);
        ColorProgressText = u12.e(4283056696L);
    }

    /**
     * Shows a bitmap for text, sized width by height in dp and converted to pixels through the
     * current Density. The first value is read from BitmapCache; a remembered loader keyed on
     * text, pixel size and cache version then writes into the same state. While the state holds
     * null, a ColorBadge box stands in. In changed, text uses bits 1 to 3, width bits 4 to 6 and
     * height bits 7 to 9.
     */
    public static final void ShowLabel(String text, float width, float height, Composer composer, int changed) {
        composer.startRestartGroup(1630744009);
        int dirty;
        // When the caller passes 0 in a parameter's bits, its value is unknown, so the composer
        // compares it here: 4 marks it as changed and 2 as the same. Bits the caller already set
        // are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(width) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(height) ? 256 : 128;
        }
        // 0x93 selects the low bit of each of the three parameter slots plus bit 0. A result of
        // 146 (0x92) means all three are reported the same, so the body may be skipped if the
        // composer allows it.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Density density = (Density) composer.consume(fk0.f);
            int widthPx = Densities.roundToPx(density, width);
            int heightPx = Densities.roundToPx(density, height);
            // Read on every pass and placed in the effect keys below. A new cache version
            // therefore changes the keys even when text and size are unchanged.
            int cacheVersion = BitmapCache.getCacheVersion();
            boolean textChanged = (dirty & 0xe) == 4;
            Object rememberedBitmap = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The state is recreated only when text changed. A size change alone keeps the old
            // state: going from 40dp to 48dp keeps the current bitmap until the rebuilt loader
            // writes a new one.
            if (textChanged || rememberedBitmap == empty) {
                // A null text gives a null initial bitmap, so the placeholder box shows and the
                // loader starts from nothing.
                rememberedBitmap = r82.B(text != null ? BitmapCache.getCachedBitmap(widthPx, heightPx, text) : null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedBitmap);
            }
            MutableState bitmapState = (MutableState) rememberedBitmap;
            Object[] keys = {text, widthPx, heightPx, cacheVersion};
            // The loader is rebuilt when the state object, the text or either pixel size changes,
            // so it always writes into the bitmapState currently in use.
            boolean loaderChanged = composer.changed(bitmapState) | textChanged | composer.changed(widthPx) | composer.changed(heightPx);
            Object rememberedLoader = composer.rememberedValue();
            if (loaderChanged || rememberedLoader == empty) {
                LabelContinuation loader = new LabelContinuation(text, widthPx, heightPx, bitmapState, null, (byte) 3);
                composer.updateRememberedValue(loader);
                rememberedLoader = loader;
            }
            // The four-value key array and the loader are handed to h8.v together. Keeping
            // cacheVersion in the keys is what reacts to cache invalidation.
            h8.v(keys, (Function2) rememberedLoader, composer);
            ImageBitmap bitmap = (ImageBitmap) bitmapState.getValue();
            // Each branch has its own replace group, so switching between image and placeholder
            // replaces the content instead of trying to reuse the other branch's slots.
            if (bitmap != null) {
                composer.startReplaceGroup(1120424493);
                FlagFactory.image(bitmap, null, androidx.compose.foundation.layout.d.c, ContentScale.Companion.getCrop(), null, composer, 25008, 232);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1120603859);
                BoxKt.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, ColorBadge, RectangleShapeKt.getRectangleShape()), composer, 6);
                composer.endReplaceGroup();
            }
        }
        // endRestartGroup returns null when nothing in this scope needs recomposition. Otherwise
        // the stored lambda calls ShowLabel again with the same arguments and the original changed
        // flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShowLabelUpdate(text, width, height, changed));
        }
    }

    /**
     * Draws text with a style chosen by its length and by selected, moved by an offset lambda
     * built from titleCard and offset, and limited to titleCard.width. An ActionDispatcher built
     * from titleCard supplies the graphics-layer block. Each parameter is compared here and OR-ed
     * into dirty: text uses 4/2, titleCard 32/16, selected 256/128 and offset 2048/1024.
     */
    public static final void ShowTitleCard(String text, LabelSlot titleCard, boolean selected, long offset, Composer composer, int changed) {
        composer.startRestartGroup(-91034674);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(titleCard) ? 32 : 16) | (composer.changed(selected) ? 256 : 128)
                | (composer.changed(offset) ? 2048 : 1024);
        // 0x493 covers the low bit of the four parameter slots plus bit 0. 1170 (0x492) means all
        // four are the same.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long fontSize;
            // The font steps down as text gets longer. A 9-character title gets 15, a 20-character
            // one 13, and 29 or more 11.5. length() counts UTF-16 units, so a surrogate pair
            // counts as two.
            if (text.length() <= 10) {
                fontSize = e6.C(15);
            } else if (text.length() <= 28) {
                fontSize = e6.C(13);
            } else {
                fontSize = e6.B(11.5);
            }
            e6.i(fontSize);
            // Line height is q35.c(fontSize) times 1.35, combined with fontSize's bits under the
            // 0xff00000000 mask. For size 13 that gives 17.55 with the same high bits.
            long lineHeight = e6.H(q35.c(fontSize) * 1.35F, 0xff00000000L & fontSize);
            long letterSpacing = e6.B(0.12);
            // selected switches both the text color and the shadow, which uses 0.2 alpha on pf0.b
            // instead of 0.16 on a fixed color.
            long textColor = u12.e(selected ? 4290030235L : 4284635469L);
            Shadow shadow = TextShadows.shadow(selected ? pf0.c(0.2F, pf0.b) : pf0.c(0.16F, u12.e(4282267695L)), z92.d(0.35F, 0.55F), 0.55F);
            TextStyle textStyle = TextShadows.style(textColor, fontSize, null, FontStyles.of(1), letterSpacing, shadow, 0, lineHeight, 16637812);
            int cardDirty = dirty & 0x70;
            // (dirty & 0x1c00) == 2048 tests the offset slot and cardDirty == 32 tests the
            // titleCard slot. A change in either rebuilds the offset lambda.
            boolean offsetChanged = (dirty & 0x1c00) == 2048 | cardDirty == 32;
            Object rememberedOffset = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (offsetChanged || rememberedOffset == empty) {
                rememberedOffset = new OffsetLambda(titleCard, offset, (byte) 0);
                composer.updateRememberedValue(rememberedOffset);
            }
            Function1 offsetBlock = (Function1) rememberedOffset;
            // The offset lambda is applied before the width from titleCard.width.
            Modifier modifier = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.a.g(st2.a, offsetBlock), titleCard.width);
            boolean cardChanged = cardDirty == 32;
            Object rememberedLayer = composer.rememberedValue();
            // The layer block depends only on titleCard, so only a titleCard change rebuilds it.
            if (cardChanged || rememberedLayer == empty) {
                rememberedLayer = new ActionDispatcher(titleCard, (byte) 12);
                composer.updateRememberedValue(rememberedLayer);
            }
            // dirty & 0xe forwards text's change bits into the first parameter slot of q25.b, so
            // that call can skip its own text comparison.
            q25.b(text, androidx.compose.ui.graphics.a.a(modifier, (Function1) rememberedLayer), 0L, 0L, null, null, null, 0L, null, 0L, 2, true, 4,
                    0, null, textStyle, composer, dirty & 0xe, 3504, 51196);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShowTitleCardUpdate(text, titleCard, selected, offset, changed));
        }
    }

    /**
     * Shows books and markers from the database on one board. Markers whose key is in hiddenKeys
     * are dropped; the rest are interleaved with books, gridded and keyed, then handed with many
     * shared states to a pointer-input handler and to MemoryBoardContent. The states include
     * offsets, scale, selection, trackers and paper shader.
     */
    public static final void ShowCacheList(List books, Set hiddenKeys, Function1 onFilterBook, Function3 onItemClick, Function0 onExport, Composer composer, int changed) {
        // All states created in this method share the structural equality policy, so writing a
        // value equal to the current one does not invalidate readers.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-195362064);
        // Only books (4), hiddenKeys (32) and onItemClick (2048) are compared here. The bits for
        // onFilterBook and onExport come only from the caller's changed value.
        int dirty = changed | (composer.changed(books) ? 4 : 2) | (composer.changed(hiddenKeys) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 2048 : 1024);
        // 0x2493 takes the low bit of all five parameter slots plus bit 0. 9362 (0x2492) means
        // every slot reports the same.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            wz.a(false, onExport, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = (Density) composer.consume(fk0.f);
            HapticFeedback clipboard = (HapticFeedback) composer.consume(fk0.j);
            // rememberedValue reads slots in call order. Every remember block below must therefore
            // run in the same order on every pass; making one conditional would hand each later
            // block another block's object.
            Object rememberedDatabase = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedDatabase == empty) {
                // The database is fetched once when this call enters composition and kept
                // afterwards. Its block has no key, so a later context change does not refetch it.
                rememberedDatabase = AppDatabase.baseMigration.getDatabase(context);
                composer.updateRememberedValue(rememberedDatabase);
            }
            AppDatabase database = (AppDatabase) rememberedDatabase;
            Object rememberedCovers = composer.rememberedValue();
            if (rememberedCovers == empty) {
                rememberedCovers = new CoverCache(context);
                composer.updateRememberedValue(rememberedCovers);
            }
            CoverCache coverCache = (CoverCache) rememberedCovers;
            Object rememberedFormat = composer.rememberedValue();
            if (rememberedFormat == empty) {
                // Built once and reused. The pattern prints month and day numbers without zero
                // padding, each followed by its character, using Locale.CHINA.
                rememberedFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
                composer.updateRememberedValue(rememberedFormat);
            }
            SimpleDateFormat dateFormat = (SimpleDateFormat) rememberedFormat;
            Object rememberedMarkers = composer.rememberedValue();
            if (rememberedMarkers == empty) {
                // markersState starts at null, which stands for not yet loaded.
                // BookshelfLoadCoroutine receives both the database and this state.
                rememberedMarkers = r82.B(null, policy);
                composer.updateRememberedValue(rememberedMarkers);
            }
            MutableState markersState = (MutableState) rememberedMarkers;
            boolean databaseChanged = composer.changedInstance(database);
            Object rememberedObserver = composer.rememberedValue();
            if (databaseChanged || rememberedObserver == empty) {
                rememberedObserver = new BookshelfLoadCoroutine(database, markersState, null, (byte) 3);
                composer.updateRememberedValue(rememberedObserver);
            }
            Function2 observer = (Function2) rememberedObserver;
            Unit unit = Unit.INSTANCE;
            // The observer goes to h8.s with Unit as its key, so the key never changes from one
            // pass to the next.
            h8.s(composer, observer, unit);
            // The visible list is recomputed when the loaded marker list changes or when
            // hiddenKeys changed (slot bits equal 32).
            boolean markersChanged = composer.changed((List) markersState.getValue()) | (dirty & 0x70) == 32;
            Object rememberedVisible = composer.rememberedValue();
            if (markersChanged || rememberedVisible == empty) {
                // A null list stays null, not empty, so later code counts zero markers. Filtering
                // keeps order: markers with keys a, b, c and hidden {b} give a, c.
                Iterable allMarkers = (List) markersState.getValue();
                if (allMarkers != null) {
                    ArrayList filtered = new ArrayList<>();
                    rememberedVisible = filtered;
                    for (Object marker : allMarkers) {
                        if (!hiddenKeys.contains(((MarkerData) marker).key)) {
                            filtered.add(marker);
                        }
                    }
                } else {
                    rememberedVisible = null;
                }
                composer.updateRememberedValue(rememberedVisible);
            }
            List markers = (List) rememberedVisible;
            Object rememberedStyles = composer.rememberedValue();
            // This one empty list is the initial style list and the initial layout items, and it
            // is the fallback when there are no marker items.
            List emptyList = CollectionsKt.emptyList();
            if (rememberedStyles == empty) {
                rememberedStyles = r82.B(emptyList, policy);
                composer.updateRememberedValue(rememberedStyles);
            }
            MutableState stylesState = (MutableState) rememberedStyles;
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedStylesLoader = composer.rememberedValue();
            if (contextChanged || rememberedStylesLoader == empty) {
                // ItemsLoader fills stylesState from the context. A different context instance
                // rebuilds it.
                rememberedStylesLoader = new ItemsLoader(context, stylesState, (byte) 1);
                composer.updateRememberedValue(rememberedStylesLoader);
            }
            h8.s(composer, (Function2) rememberedStylesLoader, unit);
            Object rememberedOffsetX = composer.rememberedValue();
            if (rememberedOffsetX == empty) {
                int initKey = y3.b;
                rememberedOffsetX = a40.g(0.0F, composer);
            }
            kf3 offsetX = (kf3) rememberedOffsetX;
            Object rememberedOffsetY = composer.rememberedValue();
            if (rememberedOffsetY == empty) {
                int initKey = y3.b;
                rememberedOffsetY = a40.g(0.0F, composer);
            }
            kf3 offsetY = (kf3) rememberedOffsetY;
            Object rememberedScale = composer.rememberedValue();
            if (rememberedScale == empty) {
                int initKey = y3.b;
                rememberedScale = a40.g(0.9F, composer);
            }
            kf3 scale = (kf3) rememberedScale;
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == empty) {
                rememberedToggle = r82.B(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedToggle);
            }
            MutableState toggleState = (MutableState) rememberedToggle;
            Object rememberedScope = composer.rememberedValue();
            // On the first pass a StateHolder3 is created through ObjectUtils.createAndRegister
            // from h8.N(composer). Later passes reuse the stored holder and its scope.
            CoroutineScope scope = ((StateHolder3) (rememberedScope == empty ? ObjectUtils.createAndRegister(h8.N(composer), composer) : rememberedScope)).scope;
            Object rememberedSelected = composer.rememberedValue();
            if (rememberedSelected == empty) {
                rememberedSelected = r82.B(null, policy);
                composer.updateRememberedValue(rememberedSelected);
            }
            MutableState selectedBookState = (MutableState) rememberedSelected;
            Object rememberedFirstTracker = composer.rememberedValue();
            if (rememberedFirstTracker == empty) {
                // Both gesture handling and MemoryBoardContent receive this map and the one below,
                // so both work on the same instances.
                rememberedFirstTracker = new MutableIntObjectMap();
                composer.updateRememberedValue(rememberedFirstTracker);
            }
            MutableIntObjectMap firstTracker = (MutableIntObjectMap) rememberedFirstTracker;
            Object rememberedSecondTracker = composer.rememberedValue();
            if (rememberedSecondTracker == empty) {
                rememberedSecondTracker = new MutableIntObjectMap();
                composer.updateRememberedValue(rememberedSecondTracker);
            }
            MutableIntObjectMap secondTracker = (MutableIntObjectMap) rememberedSecondTracker;
            State styles = stylesState;
            Object rememberedIndex = composer.rememberedValue();
            if (rememberedIndex == empty) {
                int initKey = y3.b;
                rememberedIndex = new lf3(0);
                composer.updateRememberedValue(rememberedIndex);
            }
            lf3 indexState = (lf3) rememberedIndex;
            Object rememberedTime = composer.rememberedValue();
            if (rememberedTime == empty) {
                int initKey = y3.b;
                rememberedTime = new mf3(0L);
                composer.updateRememberedValue(rememberedTime);
            }
            mf3 timeState = (mf3) rememberedTime;
            Object rememberedPosition = composer.rememberedValue();
            if (rememberedPosition == empty) {
                // The position state starts at k03(0L) and is shared with the gesture handler.
                rememberedPosition = r82.B(new k03(0L), policy);
                composer.updateRememberedValue(rememberedPosition);
            }
            MutableState positionState = (MutableState) rememberedPosition;
            int size = books.size();
            Integer markerCount = markers != null ? Integer.valueOf(markers.size()) : null;
            // The slot layout depends only on the two counts. Replacing a book or marker without
            // changing either count keeps the old slot array.
            boolean countsChanged = composer.changed(size) | composer.changed(markerCount);
            Object rememberedSlots = composer.rememberedValue();
            if (countsChanged || rememberedSlots == empty) {
                int bookTotal = books.size();
                int markerTotal;
                if (markers != null) {
                    markerTotal = markers.size();
                } else {
                    markerTotal = 0;
                }
                int total = bookTotal + markerTotal;
                // Spread the markers evenly between the books
                boolean[] isMarker = new boolean[total];
                int markerIndex = 0;
                int bookIndex = 0;
                // A marker is placed while markers remain and either the books are used up or the
                // remaining marker share exceeds the remaining book share. The shares are compared
                // by cross-multiplying, so no division is needed. With 4 books and 2 markers: at
                // slot 0, 8 > 8 is false, so a book goes there. At slot 1, 8 > 6 gives a marker;
                // slots 2 and 3 take books; at slot 4, 4 > 2 gives a marker; slot 5 takes a book.
                // The result is B M B B M B.
                for (int slot = 0; slot < total; slot++) {
                    if (markerIndex < markerTotal && (bookIndex >= bookTotal
                            || (markerTotal - markerIndex) * bookTotal > (bookTotal - bookIndex) * markerTotal)) {
                        isMarker[slot] = true;
                        markerIndex++;
                        continue;
                    }
                    bookIndex++;
                }
                composer.updateRememberedValue(isMarker);
                rememberedSlots = isMarker;
            }
            boolean[] slots = (boolean[]) rememberedSlots;
            // Equals the book count plus the visible marker count.
            int length = slots.length;
            boolean lengthChanged = composer.changed(length);
            Object rememberedGrid = composer.rememberedValue();
            if (lengthChanged || rememberedGrid == empty) {
                if (length <= 0) {
                    rememberedGrid = new RegionSize(0, 0);
                } else {
                    // Five items per cell, cells laid out in a near-square grid
                    int cells = (int) Math.ceil(length / 5.0);
                    // With 23 slots: cells = ceil(4.6) = 5, columns = ceil(sqrt 5) = 3, rows = (5
                    // + 2) / 3 = 2, giving RegionSize(3, 2). With zero slots, RegionSize(0, 0) is
                    // used.
                    int columns = (int) Math.ceil(Math.sqrt(cells));
                    if (columns < 1) {
                        columns = 1;
                    }
                    int rows = (cells + columns - 1) / columns;
                    int rowCount = rows < 1 ? 1 : rows;
                    rememberedGrid = new RegionSize(columns, rowCount);
                }
                composer.updateRememberedValue(rememberedGrid);
            }
            RegionSize grid = (RegionSize) rememberedGrid;
            // The slot array is replaced only when the counts change, so indices are rebuilt only
            // when the slot array is a new one.
            boolean slotsChanged = composer.changed(slots);
            Object rememberedIndices = composer.rememberedValue();
            if (slotsChanged || rememberedIndices == empty) {
                // Position of each slot within its own list (markers or books)
                int[] slotIndices = new int[slots.length];
                rememberedIndices = slotIndices;
                int markerIndex = 0;
                int bookIndex = 0;
                // Each slot gets its position within its own list. For B M B B M B the indices are
                // 0, 0, 1, 2, 1, 3.
                for (int slot = 0; slot < slots.length; slot++) {
                    if (slots[slot]) {
                        slotIndices[slot] = markerIndex;
                        markerIndex++;
                    } else {
                        slotIndices[slot] = bookIndex;
                        bookIndex++;
                    }
                }
                composer.updateRememberedValue(rememberedIndices);
            }
            int[] indices = (int[]) rememberedIndices;
            int booksDirty = dirty & 0xe;
            // Keys are rebuilt when books changed (books bits equal 4), or when markers, slots or
            // indices differ.
            boolean keysChanged = booksDirty == 4 | composer.changed(markers) | composer.changed(slots) | composer.changed(indices);
            Object rememberedKeys = composer.rememberedValue();
            if (keysChanged || rememberedKeys == empty) {
                // Maps each book's key to its entry, with a capacity of at least 16. If two books
                // share a key, the later one wins.
                int capacity = MapsKt.mapCapacity(jf0.p(books, 10));
                int mapCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap booksByKey = new LinkedHashMap<>(mapCapacity);
                for (Object book : books) {
                    booksByKey.put(((ChapterListEntry) book).key, book);
                }
                int[] keys = new int[length];
                rememberedKeys = keys;
                for (int slot = 0; slot < length; slot++) {
                    // For a marker slot, the key mixes three things: the count of the book sharing
                    // the marker's key (0 if none), the marker id's hash (or the slot number if
                    // the marker is missing), and the label, with "" when null. For a book slot it
                    // mixes the count, the key's hash (or the slot number) and the title.
                    int index = indices[slot];
                    int key;
                    if (slots[slot]) {
                        MarkerData marker;
                        if (markers != null) {
                            // getOrNull returns null for an index outside the list, so a stale
                            // index falls back to slot-based values instead of throwing.
                            marker = (MarkerData) CollectionsKt.getOrNull(markers, index);
                        } else {
                            marker = null;
                        }
                        ChapterListEntry book;
                        if (marker != null) {
                            book = (ChapterListEntry) booksByKey.get(marker.key);
                        } else {
                            book = null;
                        }
                        String label;
                        if (marker != null) {
                            label = marker.label;
                        } else {
                            label = null;
                        }
                        if (label == null) {
                            label = "";
                        }
                        key = h8.L(book != null ? book.count : 0, marker != null ? Long.hashCode(marker.id) : slot, label);
                    } else {
                        ChapterListEntry book = (ChapterListEntry) CollectionsKt.getOrNull(books, index);
                        String title;
                        if (book != null) {
                            title = book.title;
                        } else {
                            title = null;
                        }
                        if (title == null) {
                            title = "";
                        }
                        int count = book != null ? book.count : 0;
                        String bookKey;
                        int hashCode;
                        if (book != null && (bookKey = book.key) != null) {
                            hashCode = bookKey.hashCode();
                        } else {
                            hashCode = slot;
                        }
                        key = h8.L(count, hashCode, title);
                    }
                    keys[slot] = key;
                }
                composer.updateRememberedValue(rememberedKeys);
            }
            int[] itemKeys = (int[]) rememberedKeys;
            // Half of grid.width and grid.height, each times 640. A grid width of 3 gives centerX
            // = 960, and a height of 2 gives centerY = 640.
            float centerX = grid.width * 640.0F / 2.0F;
            float centerY = grid.height * 640.0F / 2.0F;
            Object rememberedLayoutItems = composer.rememberedValue();
            if (rememberedLayoutItems == empty) {
                rememberedLayoutItems = r82.B(emptyList, policy);
                composer.updateRememberedValue(rememberedLayoutItems);
            }
            MutableState layoutItemsState = (MutableState) rememberedLayoutItems;
            Object rememberedSlotsState = composer.rememberedValue();
            if (rememberedSlotsState == empty) {
                rememberedSlotsState = r82.B(new boolean[0], policy);
                composer.updateRememberedValue(rememberedSlotsState);
            }
            MutableState slotsState = (MutableState) rememberedSlotsState;
            Object rememberedIndicesState = composer.rememberedValue();
            if (rememberedIndicesState == empty) {
                rememberedIndicesState = r82.B(new int[0], policy);
                composer.updateRememberedValue(rememberedIndicesState);
            }
            MutableState indicesState = (MutableState) rememberedIndicesState;
            // The current books, markers and both callbacks are passed through r82.K and typed as
            // MutableState. The gesture handler receives these states, not the raw values.
            MutableState booksRef = r82.K(books, composer);
            MutableState markersRef = r82.K(markers, composer);
            MutableState onFilterBookRef = r82.K(onFilterBook, composer);
            MutableState onItemClickRef = r82.K(onItemClick, composer);
            boolean darkTheme = v74.L(((xf0) composer.consume(yf0.a)).n);
            Activity activity;
            // A window exists only when the context is an Activity. Otherwise null is passed on to
            // the window effect.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            Window window;
            if (activity != null) {
                window = activity.getWindow();
            } else {
                window = null;
            }
            Boolean darkKey = darkTheme;
            // The effect is rebuilt when the window instance or darkTheme changes. Both are also
            // passed as keys to h8.l.
            boolean windowChanged = composer.changedInstance(window) | composer.changed(darkTheme);
            Object rememberedWindowEffect = composer.rememberedValue();
            if (windowChanged || rememberedWindowEffect == empty) {
                rememberedWindowEffect = new WindowAppearanceEffect(window, darkTheme);
                composer.updateRememberedValue(rememberedWindowEffect);
            }
            h8.l(window, darkKey, (Function1) rememberedWindowEffect, composer);
            // Book label items are rebuilt when books changed or the style list differs. There is
            // one item per book, seeded with the hash of its key.
            boolean bookItemsChanged = booksDirty == 4 | composer.changed((List) styles.getValue());
            Object rememberedBookItems = composer.rememberedValue();
            if (bookItemsChanged || rememberedBookItems == empty) {
                ArrayList created = new ArrayList<>(jf0.p(books, 10));
                rememberedBookItems = created;
                for (ChapterListEntry book : (List<ChapterListEntry>) books) {
                    // book.key is dereferenced directly here, so every entry needs a non-null key
                    // at this point.
                    created.add(MemoryBoardLabel.labelFor(book.title, book.author, book.language, book.key.hashCode(), (List) styles.getValue()));
                }
                composer.updateRememberedValue(rememberedBookItems);
            }
            List bookItems = (List) rememberedBookItems;
            List styleList = (List) styles.getValue();
            boolean markersKeyChanged = composer.changed(markers);
            boolean markerItemsChanged = composer.changed(styleList) | markersKeyChanged;
            Object rememberedMarkerItems = composer.rememberedValue();
            if (markerItemsChanged || rememberedMarkerItems == empty) {
                ArrayList created;
                if (markers != null) {
                    created = new ArrayList<>(jf0.p(markers, 10));
                    for (MarkerData marker : (List<MarkerData>) markers) {
                        // Markers have no author or language, so "" is passed for both, and the
                        // hash of the marker id is used as the seed.
                        created.add(MemoryBoardLabel.labelFor(marker.label, "", "", Long.hashCode(marker.id), (List) styles.getValue()));
                    }
                } else {
                    created = null;
                }
                // When no markers are loaded, the shared empty list is stored instead of null, so
                // markerItems is never null.
                if (created == null) {
                    rememberedMarkerItems = emptyList;
                } else {
                    rememberedMarkerItems = created;
                }
                composer.updateRememberedValue(rememberedMarkerItems);
            }
            List markerItems = (List) rememberedMarkerItems;
            long backgroundColor = u12.e(darkTheme ? 4280688922L : 4293781468L);
            Object rememberedPaperShader = composer.rememberedValue();
            if (rememberedPaperShader == empty) {
                rememberedPaperShader = r82.B(null, policy);
                composer.updateRememberedValue(rememberedPaperShader);
            }
            MutableState paperShaderState = (MutableState) rememberedPaperShader;
            Object rememberedMatrix = composer.rememberedValue();
            if (rememberedMatrix == empty) {
                rememberedMatrix = new Matrix();
                composer.updateRememberedValue(rememberedMatrix);
            }
            Matrix matrix = (Matrix) rememberedMatrix;
            Object rememberedPaint = composer.rememberedValue();
            if (rememberedPaint == empty) {
                rememberedPaint = new Paint();
                composer.updateRememberedValue(rememberedPaint);
            }
            Paint paint = (Paint) rememberedPaint;
            Object rememberedPaperSize = composer.rememberedValue();
            if (rememberedPaperSize == empty) {
                int initKey = y3.b;
                // The paper size state starts at 512 and is shared by the paper setup and the tile
                // painter.
                rememberedPaperSize = new lf3(512);
                composer.updateRememberedValue(rememberedPaperSize);
            }
            lf3 paperSizeState = (lf3) rememberedPaperSize;
            Object rememberedPaperBitmap = composer.rememberedValue();
            if (rememberedPaperBitmap == empty) {
                rememberedPaperBitmap = r82.B(null, policy);
                composer.updateRememberedValue(rememberedPaperBitmap);
            }
            MutableState paperBitmapState = (MutableState) rememberedPaperBitmap;
            boolean paperContextChanged = composer.changedInstance(context);
            Object rememberedPaperLoader = composer.rememberedValue();
            if (paperContextChanged || rememberedPaperLoader == empty) {
                rememberedPaperLoader = new BackgroundBitmapLoader(context, paperBitmapState, null, (byte) 1);
                composer.updateRememberedValue(rememberedPaperLoader);
            }
            // The paper bitmap loader gets the context and writes into paperBitmapState. A
            // different context instance rebuilds it.
            h8.s(composer, (Function2) rememberedPaperLoader, unit);
            Bitmap paperBitmap = (Bitmap) paperBitmapState.getValue();
            boolean paintChanged = composer.changedInstance(paint);
            Object rememberedPaperSetup = composer.rememberedValue();
            if (paintChanged || rememberedPaperSetup == empty) {
                // ReaderTaskCoroutine receives the paint plus the bitmap, size and shader states.
                // The current paper bitmap is its key, so each new bitmap value re-keys it.
                rememberedPaperSetup = new ReaderTaskCoroutine(paint, paperBitmapState, paperSizeState, paperShaderState, null, (byte) 18);
                composer.updateRememberedValue(rememberedPaperSetup);
            }
            h8.s(composer, (Function2) rememberedPaperSetup, paperBitmap);
            // The background is derived from backgroundColor, with the pf0.g and pf0.e values
            // scaled by 0.9685 and 0.91 and the others kept.
            long dimmedColor = u12.f(pf0.h(backgroundColor), pf0.g(backgroundColor) * 0.9685F, pf0.e(backgroundColor) * 0.91F,
                    pf0.d(backgroundColor), 16);
            Object rememberedDotPaint = composer.rememberedValue();
            if (rememberedDotPaint == empty) {
                rememberedDotPaint = new Paint();
                composer.updateRememberedValue(rememberedDotPaint);
            }
            Paint dotPaint = (Paint) rememberedDotPaint;
            Object rememberedDotMatrix = composer.rememberedValue();
            if (rememberedDotMatrix == empty) {
                rememberedDotMatrix = new Matrix();
                composer.updateRememberedValue(rememberedDotMatrix);
            }
            Matrix dotMatrix = (Matrix) rememberedDotMatrix;
            float densityValue = density.getDensity();
            boolean dotsChanged = composer.changed(darkTheme) | composer.changed(densityValue);
            Object rememberedShader = composer.rememberedValue();
            if (dotsChanged || rememberedShader == empty) {
                // The tile edge is 7 dp in pixels, truncated, and never below 8. At density 2.75
                // it is 19 px, with the dot center at 4.18 px and a radius of about 3.17 px.
                int tileSize = (int) (density.getDensity() * 7.0F);
                if (tileSize < 8) {
                    tileSize = 8;
                }
                Bitmap tile = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tile);
                Paint dot = new Paint(1);
                dot.setColor(darkTheme ? -3620945 : -14277602);
                // An alpha of 33 out of 255 keeps the dots at roughly 13% opacity whichever theme
                // color is used.
                dot.setAlpha(33);
                float tileExtent = tileSize;
                float center = 0.22F * tileExtent;
                canvas.drawCircle(center, center, tileExtent * 0.167F, dot);
                Shader.TileMode mode = Shader.TileMode.REPEAT;
                // REPEAT on both axes tiles the single dot across the whole drawn area.
                rememberedShader = new BitmapShader(tile, mode, mode);
                composer.updateRememberedValue(rememberedShader);
            }
            BitmapShader shader = (BitmapShader) rememberedShader;
            boolean shaderChanged = composer.changed(shader);
            Object rememberedShaderSetup = composer.rememberedValue();
            // The shader is set on dotPaint during composition, and only when it changes. Unit is
            // stored so this block still takes its slot on every pass.
            if (shaderChanged || rememberedShaderSetup == empty) {
                dotPaint.setShader(shader);
                composer.updateRememberedValue(unit);
            }
            Modifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, dimmedColor, RectangleShapeKt.getRectangleShape());
            // The painter is rebuilt only when one of these object identities changes. The scale,
            // offset, paper shader and size states are passed in as they are.
            boolean drawChanged = composer.changedInstance(matrix) | composer.changedInstance(paint) | composer.changedInstance(dotMatrix) | composer.changedInstance(shader) | composer.changedInstance(dotPaint);
            Object rememberedDraw = composer.rememberedValue();
            if (drawChanged || rememberedDraw == empty) {
                rememberedDraw = new TilePatternPainter(dotMatrix, shader, dotPaint, paperShaderState, matrix, paint, scale, offsetX, offsetY,
                        paperSizeState);
                composer.updateRememberedValue(rememberedDraw);
            }
            Modifier drawModifier = androidx.compose.ui.draw.a.a(background, (Function1) rememberedDraw);
            // The handler is rebuilt when the density, haptics, one of the four reference states
            // or the coroutine scope changes.
            boolean gesturesChanged = composer.changed(density) | composer.changedInstance(clipboard) | composer.changed(markersRef) | composer.changed(onItemClickRef)
                    | composer.changed(booksRef) | composer.changed(onFilterBookRef) | composer.changedInstance(scope);
            Object rememberedGestures = composer.rememberedValue();
            if (gesturesChanged || rememberedGestures == empty) {
                LayoutCoroutine gestures = new LayoutCoroutine(density, layoutItemsState, firstTracker, secondTracker, slotsState, clipboard,
                        indicesState, scope, selectedBookState, offsetX, scale, offsetY, timeState, markersRef, onItemClickRef, booksRef,
                        onFilterBookRef, positionState, indexState, null);
                composer.updateRememberedValue(gestures);
                rememberedGestures = gestures;
            }
            // pointerInput is keyed on Unit. The whole board, with its background, painter and
            // gestures, is passed to wz.b along with the MemoryBoardContent lambda.
            wz.b(SuspendingPointerInputFilterKt.pointerInput(drawModifier, unit, (Function2) rememberedGestures), null,
                    ComposableLambdaKt.composableLambda(composer, -413748902, true,
                    new MemoryBoardContent(density, centerX, centerY, grid, length, slots, itemKeys, layoutItemsState, slotsState,
                    indicesState, indices, books, toggleState, offsetX, offsetY, scale, indexState, selectedBookState, markerItems,
                    bookItems, darkTheme, firstTracker, markers, coverCache, dateFormat, secondTracker, markersState)),
                    composer, 3072, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores all five arguments and changed so the runtime can call ShowCacheList again.
            scope.updateScope(new ReaderPageLambda(books, hiddenKeys, onFilterBook, onItemClick, onExport, changed, (byte) 2));
        }
    }

    /**
     * Draws one card at offset and zIndex, sized from navNode. It holds a cover image, or a
     * ShowLabel for label when cover is null, then the name. An optional summary and an optional
     * rotated strip sit on top. Box, column and cover box are emitted as explicit layout nodes.
     */
    public static final void ShowCacheItem(NavNode navNode, long offset, float zIndex, String label, String cover, String name,
            String summary, Composer composer, int changed) {
        composer.startRestartGroup(-1926466064);
        // Change bits per parameter: navNode 4, offset 32, zIndex 256, label 2048, cover 16384,
        // name 131072 and summary 1048576.
        int dirty = changed | (composer.changed(navNode) ? 4 : 2) | (composer.changed(offset) ? 32 : 16) | (composer.changed(zIndex) ? 256 : 128)
                | (composer.changed(label) ? 2048 : 1024) | (composer.changed(cover) ? 16384 : 8192) | (composer.changed(name) ? 131072 : 65536)
                | (composer.changed(summary) ? 1048576 : 524288);
        // 0x92493 holds the low bit of the seven slots plus bit 0. 599186 (0x92492) means all
        // seven are the same.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new shape instance is made on each pass. clipChanged checks it with changed, which
            // compares by equality, so an equal shape does not rebuild the clip.
            RoundedCornerShape shape = d84.a(3.0F);
            st2 modifierCompanion = st2.a;
            Modifier layered = ZIndexModifierKt.zIndex(modifierCompanion, zIndex);
            int nodeDirty = dirty & 0xe;
            // The offset lambda is rebuilt when navNode or offset changed.
            boolean offsetChanged = nodeDirty == 4 | (dirty & 0x70) == 32;
            Object rememberedOffset = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (offsetChanged || rememberedOffset == empty) {
                rememberedOffset = new OffsetLambda(navNode, offset, (byte) 1);
                composer.updateRememberedValue(rememberedOffset);
            }
            Modifier offsetModifier = androidx.compose.foundation.layout.a.g(layered, (Function1) rememberedOffset);
            float width = navNode.width;
            float coverHeight = navNode.coverHeight;
            float coverWidth = navNode.coverWidth;
            Modifier sized = androidx.compose.foundation.layout.d.o(offsetModifier, width, navNode.height);
            boolean clipChanged = nodeDirty == 4 | composer.changed(shape);
            Object rememberedClip = composer.rememberedValue();
            if (clipChanged || rememberedClip == empty) {
                rememberedClip = new ShowCacheItemClip(navNode, shape, (byte) 22);
                composer.updateRememberedValue(rememberedClip);
            }
            // Modifiers apply in order: z-index, offset, size, clip block, then a ColorTrack
            // background in the shape, then h8.I with 0.5F and ColorSecondary.
            Modifier card = h8.I(androidx.compose.foundation.a.b(androidx.compose.ui.graphics.a.a(sized, (Function1) rememberedClip), ColorTrack, shape),
                    0.5F, ColorSecondary, shape);
            kq topStart = d71.b;
            vp2 boxPolicy = f00.d(topStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, card);
            Function0 constructor = mj0.b;
            // Each node is opened the same way: startReusableNode, then create it when inserting
            // or reuse it otherwise, then set the measure policy, locals, key hash and modifier.
            // Every opened node needs a matching endNode; this outer box closes last.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = mj0.f;
            a82.S(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = mj0.e;
            a82.S(composer, setLocals, boxLocals);
            Function2 setKeyHash = mj0.g;
            // The key hash is written only when inserting or when the stored hash differs, which
            // avoids rewriting an unchanged value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                a40.w(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Function2 setModifier = mj0.d;
            a82.S(composer, setModifier, boxModifier);
            // Padding is 10 on the left, top and right and 0 at the bottom, so the name can run
            // close to the card's lower edge.
            Modifier columnPadding = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 10.0F, 10.0F,
                    10.0F, 0.0F, 8);
            ug0 columnPolicy = tg0.a(ho2.d_2, d71.n, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, columnPolicy);
            a82.S(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                a40.w(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, columnModifier);
            // Gives the cover slot exactly coverWidth by coverHeight, with a ColorBadge fill that
            // shows behind or in place of the image.
            Modifier coverBackground = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(modifierCompanion, coverWidth, coverHeight),
                    CacheUiKt.ColorBadge, RectangleShapeKt.getRectangleShape());
            vp2 coverPolicy = f00.d(topStart, false);
            int coverKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap coverLocals = composer.getCurrentCompositionLocalMap();
            Modifier coverModifier = ComposedModifierKt.materializeModifier(composer, coverBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, coverPolicy);
            a82.S(composer, setLocals, coverLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), coverKeyHash)) {
                a40.w(coverKeyHash, composer, coverKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, coverModifier);
            if (cover != null) {
                composer.startReplaceGroup(959725324);
                // dirty >> 12 & 0xe moves cover's bits (12 to 14) into the first slot of
                // coverImage, and 0xc00 sets fixed bits for the later constant arguments.
                FutureFactory.coverImage(cover, navNode.coverWidth, navNode.coverHeight, 2.0F, false, composer, dirty >> 12 & 0xe | 0xc00, 16);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(959991552);
                // label's bits (9 to 11) are shifted into ShowLabel's text slot. Its width and
                // height slots stay 0, so ShowLabel compares those itself.
                ShowLabel(label, coverWidth, coverHeight, composer, dirty >> 9 & 0xe);
                composer.endReplaceGroup();
            }
            // Closes the cover box. The name text that follows belongs to the column.
            composer.endNode();
            i92.a(composer, androidx.compose.foundation.layout.d.h(modifierCompanion, 4.0F));
            long nameSize = e6.C(11);
            long nameLineHeight = e6.C(13);
            Modifier nameModifier = androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F);
            SizeHint nameAlign = new SizeHint(3);
            q25.b(name, nameModifier, CacheUiKt.ColorTitleText, nameSize, null, null, null, 0L, nameAlign, nameLineHeight, 2, false, 2, 0, null,
                    null, composer, dirty >> 15 & 0xe | 0xdb0, 3126, 119280);
            // Closes the column. The summary and the strip are therefore placed in the outer box,
            // aligned within it.
            composer.endNode();
            // summary.length() is called directly, so summary must be non-null. An empty summary
            // still emits an empty replace group to keep the group structure the same.
            int summaryLength = summary.length();
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            if (summaryLength > 0) {
                composer.startReplaceGroup(-662507165);
                long summarySize = e6.C(9);
                long summaryLineHeight = e6.C(11);
                Modifier summaryModifier = androidx.compose.foundation.layout.a.o(boxScope.a(modifierCompanion, d71.h_3), 10.0F, 0.0F, 10.0F, 8.0F, 2);
                SizeHint summaryAlign = new SizeHint(3);
                q25.b(summary, summaryModifier, ColorSummaryText, summarySize, null, null, null, 0L, summaryAlign, summaryLineHeight, 2, false, 1,
                        0, null, null, composer, dirty >> 18 & 0xe | 0xd80, 3126, 119280);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-662077288);
                composer.endReplaceGroup();
            }
            if (navNode.showBadge) {
                composer.startReplaceGroup(-661963983);
                // The strip is 58 by 18, moved up 9, and rotated by navNode.tilt. Its color
                // follows the sign of badgeSize.
                BoxKt.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.o(RotateKt.rotate(androidx.compose.foundation.layout.a.i(boxScope.a(
                        modifierCompanion, d71.c), 0.0F, -9.0F, 1), navNode.tilt), 58.0F, 18.0F),
                        navNode.badgeSize > 0.0F ? CacheUiKt.ColorProgressLight : CacheUiKt.ColorProgressDark, d84.a(1.0F)), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-661557480);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShowCacheItemUpdate(navNode, offset, zIndex, label, cover, name, summary, changed));
        }
    }

    /**
     * Draws a progress badge with label over a card. Nothing is drawn when label is null or
     * navNode.badgeSize is zero or negative. Even then a ShowProgressBadgeUpdate is still
     * registered before returning.
     */
    public static final void ShowProgressBadge(NavNode navNode, long offset, float zIndex, String label, Composer composer, int changed) {
        // Change bits follow ShowCacheItem's first four parameters: navNode 4, offset 32, zIndex
        // 256 and label 2048.
        composer.startRestartGroup(-676297012);
        int dirty = changed | (composer.changed(navNode) ? 4 : 2) | (composer.changed(offset) ? 32 : 16) | (composer.changed(zIndex) ? 256 : 128)
                | (composer.changed(label) ? 2048 : 1024);
        ScopeUpdateScope scope;
        ShowProgressBadgeUpdate update;
        // Three exits end the group. Drawing leaves the labeled block through break and ends with
        // tag 0. Having nothing to draw ends the group inside with tag 1 and returns. Skipping
        // calls skipToGroupEnd, then falls through to tag 0.
        content: {
            if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
                if (label != null) {
                    float progress = navNode.badgeSize;
                    float width = navNode.width;
                    if (!(progress <= 0.0F)) {
                        // x, y, size and vertical shift of the badge
                        float[] bounds = {width - 0.28F * progress, a40.B(navNode.coverHeight, progress, 2.0F, 10.0F), progress,
                                navNode.tilt * 0.6F - 5.0F};
                        float size = bounds[2];
                        // These express the card center relative to the badge origin in badge-size
                        // units. With the values above, pivotX = (50 − 91.6) / 30 ≈ −1.387.
                        float pivotX = (width / 2.0F - bounds[0]) / size;
                        float pivotY = (navNode.height / 2.0F - bounds[1]) / size;
                        RoundedCornerShape shape = d84.a(1.0F);
                        Modifier layered = ZIndexModifierKt.zIndex(st2.a, zIndex);
                        int nodeDirty = dirty & 0xe;
                        // The offset lambda is rebuilt when navNode or offset changed, or when the
                        // bounds array is a different instance.
                        boolean offsetChanged = nodeDirty == 4 | composer.changedInstance(bounds) | (dirty & 0x70) == 32;
                        Object rememberedOffset = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (offsetChanged || rememberedOffset == empty) {
                            rememberedOffset = new DispatchingLambda(navNode, bounds, offset, (byte) 1);
                            composer.updateRememberedValue(rememberedOffset);
                        }
                        Modifier offsetModifier = androidx.compose.foundation.layout.a.g(layered, (Function1) rememberedOffset);
                        boolean layerChanged = nodeDirty == 4 | composer.changedInstance(bounds) | composer.changed(pivotX) | composer.changed(pivotY) | composer.changed(shape);
                        Object rememberedLayer = composer.rememberedValue();
                        if (layerChanged || rememberedLayer == empty) {
                            // The layer block receives navNode, bounds, both pivots and the shape.
                            // Any of these changing, as checked above, replaces it.
                            ProgressGraphicsBlock layer = new ProgressGraphicsBlock(navNode, bounds, pivotX, pivotY, shape);
                            composer.updateRememberedValue(layer);
                            rememberedLayer = layer;
                        }
                        // Modifiers apply in order: offset, layer block, a square of bounds[2], a
                        // ColorWarning background, h8.I with 0.5F and ColorDivider, then padding
                        // of 5.
                        Modifier badge = androidx.compose.foundation.layout.a.k(h8.I(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.n(
                                androidx.compose.ui.graphics.a.a(offsetModifier, (Function1) rememberedLayer), size), CacheUiKt.ColorWarning, shape),
                                0.5F, ColorDivider, shape), 5.0F);
                        vp2 boxPolicy = f00.d(d71.f, false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, badge);
                        Function0 constructor = mj0.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        a82.S(composer, mj0.f, boxPolicy);
                        a82.S(composer, mj0.e, locals);
                        Function2 setKeyHash = mj0.g;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            a40.w(keyHash, composer, keyHash, setKeyHash);
                        }
                        a82.S(composer, mj0.d, boxModifier);
                        long textSize = e6.C(9);
                        long lineHeight = e6.C(11);
                        // label's bits 9 to 11 go into q25.b's first slot. label is non-null here
                        // because of the check above.
                        q25.b(label, null, ColorProgressText, textSize, null, null, null, 0L, null, lineHeight, 2, false, 5, 0, null, null,
                                composer, dirty >> 9 & 0xe | 0xd80, 3126, 119794);
                        composer.endNode();
                        break content;
                    }
                }
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new ShowProgressBadgeUpdate(navNode, offset, zIndex, label, changed, (byte) 1);
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new ShowProgressBadgeUpdate(navNode, offset, zIndex, label, changed, (byte) 0);
        scope.updateScope(update);
    }
}

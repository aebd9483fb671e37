/*
 * Renders one row of a Compose lazy chapter list. The constructor captures the chapter list, the
 * id of the chapter being read, its live page counters and a large set of shared state holders.
 * invoke is called once per visible item with the item scope, the index, the Composer and the
 * changed-flags. It reads the ChapterDescriptor at that index and derives a progress label and a
 * progress fraction from it. It remembers a ReaderLoadAction click handler built from the captured
 * values, and hands everything to Constants.renderRow.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class BookListItemContent extends Lambda implements FourArgFunction {
    /**
     * Indexed directly by the lazy-list index; each element is cast to ChapterDescriptor.
     */
    public final List chapters;
    /**
     * Compared with each item's index to decide whether that row is the chapter currently open.
     */
    public final int currentId;
    public final int[] intArray;
    public final Map map;
    public final CoroutineScope coroutineScope;
    public final ReadingSettings readingSettings;
    public final Context context;
    public final ReaderSettings readerSettings;
    public final AppDatabase database;
    public final View view;
    public final ChapterProvider bookShelf;
    /**
     * Live page position of the open chapter; for that row they take precedence over the page data
     * stored on the item.
     */
    public final IntState currentPage;
    public final IntState totalPages;
    /**
     * The numbered state holders, intState and config are never read here; they are only passed on
     * to ReaderLoadAction when the handler is built.
     */
    public final MutableState mutableState1;
    public final MutableState mutableState2;
    public final MutableState mutableState3;
    public final MutableState mutableState4;
    public final MutableState mutableState5;
    public final MutableState mutableState6;
    public final MutableState mutableState7;
    public final MutableState mutableState8;
    public final MutableState mutableState9;
    public final MutableState mutableState10;
    public final MutableState mutableState11;
    public final MutableState mutableState12;
    public final MutableState mutableState13;
    public final MutableState mutableState14;
    public final MutableState mutableState15;
    public final IntState intState;
    public final MutableState mutableState16;
    /**
     * Passed to the handler and also part of the change check that decides whether the handler is
     * rebuilt.
     */
    public final boolean enabled;
    public final MutableState mutableState17;
    public final MutableState mutableState18;
    public final MutableState mutableState19;
    public final MutableState mutableState20;
    public final MutableState mutableState21;
    public final MutableState mutableState22;
    public final MutableState mutableState23;
    public final MutableState mutableState24;
    public final MutableState mutableState25;
    public final MutableState mutableState26;
    public final MutableLongState config;
    public final MutableState mutableState27;
    public final MutableState mutableState28;
    public final MutableState mutableState29;
    public final MutableState mutableState30;
    public final MutableState mutableState31;
    public final MutableState mutableState32;

    public BookListItemContent(List chapters, int currentId, int[] intArray, Map map, CoroutineScope coroutineScope,
            ReadingSettings readingSettings, Context context, ReaderSettings readerSettings, AppDatabase database,
            View view, ChapterProvider bookShelf, IntState currentPage, IntState totalPages, MutableState mutableState1,
            MutableState mutableState2, MutableState mutableState3, MutableState mutableState4,
            MutableState mutableState5, MutableState mutableState6, MutableState mutableState7,
            MutableState mutableState8, MutableState mutableState9, MutableState mutableState10,
            MutableState mutableState11, MutableState mutableState12, MutableState mutableState13,
            MutableState mutableState14, MutableState mutableState15, IntState intState, MutableState mutableState16,
            boolean enabled, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19,
            MutableState mutableState20, MutableState mutableState21, MutableState mutableState22,
            MutableState mutableState23, MutableState mutableState24, MutableState mutableState25,
            MutableState mutableState26, MutableLongState config, MutableState mutableState27, MutableState mutableState28,
            MutableState mutableState29, MutableState mutableState30, MutableState mutableState31,
            MutableState mutableState32) {
        // Declares an arity of 4, matching invoke(scope, index, composer, changedFlags).
        super(4);
        this.chapters = chapters;
        this.currentId = currentId;
        this.intArray = intArray;
        this.map = map;
        this.coroutineScope = coroutineScope;
        this.readingSettings = readingSettings;
        this.context = context;
        this.readerSettings = readerSettings;
        this.database = database;
        this.view = view;
        this.bookShelf = bookShelf;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.mutableState1 = mutableState1;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
        this.mutableState4 = mutableState4;
        this.mutableState5 = mutableState5;
        this.mutableState6 = mutableState6;
        this.mutableState7 = mutableState7;
        this.mutableState8 = mutableState8;
        this.mutableState9 = mutableState9;
        this.mutableState10 = mutableState10;
        this.mutableState11 = mutableState11;
        this.mutableState12 = mutableState12;
        this.mutableState13 = mutableState13;
        this.mutableState14 = mutableState14;
        this.mutableState15 = mutableState15;
        this.intState = intState;
        this.mutableState16 = mutableState16;
        this.enabled = enabled;
        this.mutableState17 = mutableState17;
        this.mutableState18 = mutableState18;
        this.mutableState19 = mutableState19;
        this.mutableState20 = mutableState20;
        this.mutableState21 = mutableState21;
        this.mutableState22 = mutableState22;
        this.mutableState23 = mutableState23;
        this.mutableState24 = mutableState24;
        this.mutableState25 = mutableState25;
        this.mutableState26 = mutableState26;
        this.config = config;
        this.mutableState27 = mutableState27;
        this.mutableState28 = mutableState28;
        this.mutableState29 = mutableState29;
        this.mutableState30 = mutableState30;
        this.mutableState31 = mutableState31;
        this.mutableState32 = mutableState32;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int flags;
        // When the caller gives no stability bits for the scope (mask 6), the composer is asked: 4
        // means changed and 2 means unchanged.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Likewise for the index in mask 48, where 32 means changed and 16 means unchanged.
        if ((changedFlags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless the masked bits equal 146 (128 + 16 + 2, so the scope and index are
        // recorded as unchanged) and the composer is currently skipping.
        if ((flags & 147) != 146 || !composer.getSkipping()) {
            // A stale or too-large index throws here, because no bounds check comes first.
            ChapterDescriptor item = (ChapterDescriptor) this.chapters.get(index);
            composer.startReplaceableGroup(344417913);
            int id = item.index;
            int readPage = item.currentPage;
            int pageCount = item.pageCount;
            long lastReadTime = item.lastReadAt;
            // Only one row can match, because ids are compared with the single captured currentId.
            boolean isCurrent = id == this.currentId;
            String title = item.title;
            String label = null;
            // For the open chapter, the counts are shown only when currentPage > 0 and totalPages
            // > 0, so page 0 gets the fixed text instead. For example, currentPage 4 and
            // totalPages 10 show 5 and 10. Other rows get counts only if they were read before
            // (lastReadTime > 0) and have pages; otherwise label stays null.
            if (isCurrent && this.currentPage.getIntValue() > 0 && this.totalPages.getIntValue() > 0) {
                label = TextFormat.joinCounts("读到 ", this.currentPage.getIntValue() + 1, this.totalPages.getIntValue(), " / ");
            } else if (isCurrent) {
                label = "正在阅读";
            } else if (lastReadTime > 0 && pageCount > 0) {
                label = TextFormat.joinCounts("读到 ", readPage + 1, pageCount, " / ");
            }
            // Saved before pageCount may be overwritten for the open chapter, so renderRow still
            // gets the item's own count.
            int itemPageCount = item.pageCount;
            Float progress = null;
            // For the open chapter the live total wins when it is positive: currentPage 4 over
            // totalPages 10 gives 0.5. With a zero total it falls back to the item's pageCount,
            // and if that is also zero progress stays null.
            if (isCurrent) {
                if (this.totalPages.getIntValue() > 0) {
                    pageCount = this.totalPages.getIntValue();
                }
                if (pageCount > 0) {
                    progress = (this.currentPage.getIntValue() + 1.0F) / pageCount;
                }
            } else if (itemPageCount > 0 && lastReadTime > 0) {
                // For example, readPage 2 of 8 pages gives 3 / 8 = 0.375; unread or page-less rows
                // get no progress.
                progress = (readPage + 1.0F) / itemPageCount;
            }
            boolean isAtPageLimit = TrialLimiter.isAtPageLimit(item.index);
            // Every input the handler captures by value or identity is compared. If any input
            // differs, the remembered handler is replaced.
            boolean changed = composer.changed(isCurrent) | composer.changedInstance(this.intArray) | composer.changedInstance(this.map) | composer.changedInstance(this.coroutineScope) | composer.changed(this.enabled);
            boolean changed2 = changed | composer.changedInstance(this.readingSettings) | composer.changedInstance(this.context);
            boolean changed3 = changed2 | composer.changedInstance(this.readerSettings) | composer.changedInstance(this.database);
            boolean changed4 = changed3 | composer.changedInstance(this.view) | composer.changedInstance(this.bookShelf) | composer.changedInstance(item);
            Object rememberedValue = composer.rememberedValue();
            // EMPTY marks the first composition of this slot, when nothing has been remembered
            // yet.
            if (changed4 || rememberedValue == RememberSentinel.EMPTY) {
                ReaderLoadAction handler = new ReaderLoadAction(isCurrent, item, this.mutableState1,
                        this.intArray, this.map, this.coroutineScope, this.mutableState2, this.mutableState3,
                        this.mutableState4, this.mutableState5, this.mutableState6, this.readingSettings,
                        this.context, this.mutableState7, this.database, this.view, this.readerSettings,
                        this.mutableState8, this.mutableState9, this.mutableState10, this.mutableState11,
                        this.mutableState12, this.mutableState13, this.mutableState14, this.mutableState15,
                        this.intState, this.mutableState16, this.enabled, this.mutableState17, this.mutableState18,
                        this.mutableState19, this.mutableState20, this.mutableState21, this.mutableState22,
                        this.mutableState23, this.mutableState24, this.mutableState25, this.currentPage,
                        this.totalPages, this.mutableState26, this.bookShelf, this.config, this.mutableState27,
                        this.mutableState28, this.mutableState29, this.mutableState30, this.mutableState31,
                        this.mutableState32);
                composer.updateRememberedValue(handler);
                rememberedValue = handler;
            }
            // The remembered handler becomes the row's click callback.
            Constants.renderRow(title, label, isCurrent, null, (Function0) rememberedValue, itemPageCount, progress, isAtPageLimit, composer, 0, 8);
            composer.endReplaceGroup();
        } else {
            // Skipped rows keep their previous output unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds a reader screen's Compose states, database, context and coroutine scope so that one
 * no-argument action can run one of two navigation steps. Label 0 applies a bookmark. It either
 * switches to the bookmark's chapter and posts a delayed page jump, or maps and bounds the
 * bookmark's page in the current chapter, moves the renderer there and reports the selection.
 * Label 1 advances: a webtoon viewer first tries to scroll by a page, then the next chapter is
 * loaded, and with no next chapter an end message is posted and resetFlagsAndUpdate runs. The
 * constructor that runs fixes the label, and the two constructors fill the fields in different
 * orders, so a field's role depends on the label.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ReaderPageLambda3 implements NoArgAction {
    /**
     * Chooses the invoke branch. The first constructor sets 0 and the second sets 1, and it never
     * changes afterwards.
     */
    public final byte label;
    /**
     * Under label 0 this is the BookmarkRow being applied. Under label 1 it is a MutableState
     * passed as the second argument of resetFlagsAndUpdate.
     */
    public final Object arg$1;
    public final View arg$2;
    /**
     * Label 0 writes false here before navigating. Label 1 reads it as the holder of the current
     * PageRenderer.
     */
    public final MutableState arg$3;
    /**
     * Label 0 reads a PageSource from this state. Label 1 reads a ChapterList from it to find the
     * next chapter.
     */
    public final MutableState arg$4;
    /**
     * Label 0 reads the ChapterList from this state to look up the bookmark's chapter by index.
     */
    public final MutableState arg$5;
    public final int[] arg$6;
    public final Map arg$7;
    public final CoroutineScope arg$8;
    public final MutableState arg$9;
    public final MutableState arg$10;
    public final MutableState arg$11;
    public final MutableState arg$12;
    public final ReadingSettings arg$13;
    public final Context arg$14;
    public final MutableState arg$15;
    public final AppDatabase arg$16;
    public final ReaderSettings arg$17;
    public final MutableState arg$18;
    public final MutableState arg$19;
    public final MutableState arg$20;
    public final MutableState arg$21;
    public final MutableState arg$22;
    public final MutableState arg$23;
    public final MutableState arg$24;
    public final MutableState arg$25;
    public final IntState arg$26;
    public final MutableState arg$27;
    public final boolean arg$28;
    public final MutableState arg$29;
    public final MutableState arg$30;
    public final MutableState arg$31;
    public final MutableState arg$32;
    public final MutableState arg$33;
    public final MutableState arg$34;
    public final MutableState arg$35;
    public final MutableState arg$36;
    public final IntState arg$37;
    /**
     * Under label 0 its value minus one is the highest page index a bookmark can jump to within
     * the current chapter.
     */
    public final IntState arg$38;
    /**
     * Under label 0 this holds the PageRenderer that is moved to the bookmarked page.
     */
    public final MutableState arg$39;
    public final ChapterProvider arg$40;
    public final MutableLongState arg$41;
    public final MutableState arg$42;
    public final MutableState arg$43;
    public final MutableState arg$44;
    public final MutableState arg$45;
    public final MutableState arg$46;
    /**
     * Under label 1 this receives the end message when no next chapter exists.
     */
    public final MutableState arg$47;
    /**
     * Under label 0 this is the PageCallbackRef passed on for page selection. Under label 1 it is
     * the third argument of resetFlagsAndUpdate.
     */
    public final Object arg$48;

    /**
     * Bookmark form, with label 0. Each parameter is stored in the field whose number matches its
     * position, from bookmarkRow in arg$1 to bookEntity in arg$48.
     */
    public ReaderPageLambda3(BookmarkRow bookmarkRow, View view, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int[] iArr, Map map, CoroutineScope coroutineScope2, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, ReadingSettings readingSettings, Context context, MutableState mutableState8, AppDatabase appDatabase, ReaderSettings readerSettings, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, IntState intState, MutableState mutableState17, boolean z, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, IntState intState2, IntState intState3, MutableState mutableState26, ChapterProvider bookShelf, MutableLongState config, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState30, MutableState mutableState31, MutableState mutableState32, PageCallbackRef bookEntity) {
        this.label = 0;
        this.arg$1 = bookmarkRow;
        this.arg$2 = view;
        this.arg$3 = mutableState;
        this.arg$4 = mutableState2;
        this.arg$5 = mutableState3;
        this.arg$6 = iArr;
        this.arg$7 = map;
        this.arg$8 = coroutineScope2;
        this.arg$9 = mutableState4;
        this.arg$10 = mutableState5;
        this.arg$11 = mutableState6;
        this.arg$12 = mutableState7;
        this.arg$13 = readingSettings;
        this.arg$14 = context;
        this.arg$15 = mutableState8;
        this.arg$16 = appDatabase;
        this.arg$17 = readerSettings;
        this.arg$18 = mutableState9;
        this.arg$19 = mutableState10;
        this.arg$20 = mutableState11;
        this.arg$21 = mutableState12;
        this.arg$22 = mutableState13;
        this.arg$23 = mutableState14;
        this.arg$24 = mutableState15;
        this.arg$25 = mutableState16;
        this.arg$26 = intState;
        this.arg$27 = mutableState17;
        this.arg$28 = z;
        this.arg$29 = mutableState18;
        this.arg$30 = mutableState19;
        this.arg$31 = mutableState20;
        this.arg$32 = mutableState21;
        this.arg$33 = mutableState22;
        this.arg$34 = mutableState23;
        this.arg$35 = mutableState24;
        this.arg$36 = mutableState25;
        this.arg$37 = intState2;
        this.arg$38 = intState3;
        this.arg$39 = mutableState26;
        this.arg$40 = bookShelf;
        this.arg$41 = config;
        this.arg$42 = mutableState27;
        this.arg$43 = mutableState28;
        this.arg$44 = mutableState29;
        this.arg$45 = mutableState30;
        this.arg$46 = mutableState31;
        this.arg$47 = mutableState32;
        this.arg$48 = bookEntity;
    }

    /**
     * Runs the branch chosen by label and returns Unit.INSTANCE on every normal exit.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.arg$48;
        Object obj2 = this.arg$1;
        // Only 0 and 1 are ever set, so default serves label 1.
        switch (this.label) {
            case 0: {
                BookmarkRow bookmarkRow = (BookmarkRow) obj2;
                PageCallbackRef book = (PageCallbackRef) obj;
                Boolean bool = Boolean.FALSE;
                // Cleared first, before any navigation, in both the chapter-switch path and the
                // in-chapter path.
                this.arg$3.setValue(bool);
                MutableState mutableState = this.arg$4;
                PageSource pageSource = (PageSource) mutableState.getValue();
                // Only a SpreadRenderer source gets its page index remapped below. Any other
                // source, or none, leaves the index unchanged.
                SpreadRenderer spreadRenderer = pageSource instanceof SpreadRenderer ? (SpreadRenderer) pageSource : null;
                int chapterIndex = bookmarkRow.chapterIndex;
                MutableState mutableState2 = this.arg$5;
                CoroutineScope coroutineScope2 = this.arg$8;
                Context context = this.arg$14;
                AppDatabase appDatabase = this.arg$16;
                ReaderSettings readerSettings = this.arg$17;
                MutableState mutableState3 = this.arg$22;
                MutableState mutableState4 = this.arg$23;
                MutableState mutableState5 = this.arg$24;
                boolean z = this.arg$28;
                MutableState mutableState6 = this.arg$33;
                MutableState mutableState7 = this.arg$35;
                IntState intState = this.arg$37;
                IntState intState2 = this.arg$38;
                MutableState mutableState8 = this.arg$39;
                ChapterProvider bookShelf = this.arg$40;
                MutableLongState config = this.arg$41;
                MutableState mutableState9 = this.arg$42;
                MutableState mutableState10 = this.arg$43;
                MutableState mutableState11 = this.arg$44;
                // A negative chapter index skips the chapter switch entirely, and the bookmark's
                // page is then applied in the current chapter.
                if (chapterIndex >= 0) {
                    ChapterList chapterList = (ChapterList) mutableState2.getValue();
                    // With no chapter list loaded the descriptor is null, and control falls
                    // through to the in-chapter jump.
                    ChapterDescriptor chapterDescriptor = chapterList != null ? (ChapterDescriptor) ListUtils.getOrNull(chapterList.chapters, bookmarkRow.chapterIndex) : null;
                    if (chapterDescriptor != null) {
                        View view = this.arg$2;
                        // Loads the bookmarked chapter, passing false for both trailing flags. The
                        // states are passed in the same order that label 1 uses, taken from this
                        // constructor's fields.
                        PageBoundaryRenderer.switchChapter(this.arg$6, this.arg$7, coroutineScope2, this.arg$9, this.arg$10, this.arg$11, this.arg$12, mutableState2, this.arg$13, context, this.arg$15, appDatabase, view, (LoadRequest) readerSettings, this.arg$18, this.arg$19, this.arg$20, this.arg$21, mutableState3, mutableState4, mutableState5, this.arg$25, this.arg$26, this.arg$27, z, this.arg$29, this.arg$30, this.arg$31, this.arg$32, mutableState6, this.arg$34, mutableState7, this.arg$36, mutableState, intState, intState2, mutableState8, bookShelf, config, mutableState9, mutableState10, mutableState11, this.arg$45, this.arg$46, this.arg$47, chapterDescriptor, false, false);
                        // The page jump runs 600 ms later on the view's message queue, after
                        // switchChapter has returned, rather than straight away. The branch then
                        // returns without the in-chapter jump below.
                        view.postDelayed(new BookmarkPageJump(bookmarkRow, mutableState, intState2, mutableState8, book, mutableState6, intState, bookShelf, coroutineScope2, context, mutableState3, mutableState4, mutableState5, config, mutableState9, mutableState10, mutableState11, z, mutableState7, appDatabase, readerSettings, mutableState2), 600L);
                        return unit;
                    }
                }
                // Reached when the chapter index is negative or no chapter was found for it. The
                // bookmark's page is then treated as a page of the chapter already shown.
                int pageIndex = bookmarkRow.pageIndex;
                // A spread layout converts the source page number to its own index through
                // fromSourcePage. Otherwise the bookmark's page index is used as is.
                int i2 = spreadRenderer != null ? spreadRenderer.fromSourcePage(pageIndex) : pageIndex;
                // The upper bound is the page count minus one, floored at 0. For example, a count
                // of 10 gives bound 9, so index 15 becomes 9, while a count of 0 gives -1, which
                // is raised to 0, so the range never inverts.
                int intValue = intState2.getIntValue() - 1;
                int clamp = MathUtils.clamp(i2, 0, intValue < 0 ? 0 : intValue);
                PageRenderer readerContainerView = (PageRenderer) mutableState8.getValue();
                // With no renderer the visual move is skipped, but onPageSelected below still
                // receives the bounded index.
                if (readerContainerView != null) {
                    readerContainerView.goToPage(clamp);
                }
                // Reports the same bounded index that was passed to goToPage, so the selection
                // state matches the page shown.
                PageBoundaryRenderer.onPageSelected(book, mutableState6, intState, bookShelf, coroutineScope2, mutableState, mutableState8, context, intState2, mutableState3, mutableState4, mutableState5, config, mutableState9, mutableState10, mutableState11, z, mutableState7, appDatabase, readerSettings, mutableState2, clamp);
                return unit;
            }
            default: {
                // Under label 1 these two fields hold MutableStates and are used only when the
                // book has ended.
                MutableState mutableState12 = (MutableState) obj2;
                MutableState mutableState13 = (MutableState) obj;
                AtomicInteger atomicInteger = PageBoundaryRenderer.instanceCounter;
                MutableState mutableState14 = this.arg$3;
                // Under label 1, arg$3 holds the renderer, not the flag it holds under label 0.
                PageRenderer readerContainerView2 = (PageRenderer) mutableState14.getValue();
                if (readerContainerView2 != null) {
                    PageHost pageHost = readerContainerView2.currentViewer;
                    WebtoonRecyclerView webtoonRecyclerView = pageHost instanceof WebtoonRecyclerView ? (WebtoonRecyclerView) pageHost : null;
                    // If the current viewer is a WebtoonRecyclerView and its scrollByPage(true)
                    // returns true, the tap is used up. If the viewer is any other type, or the
                    // scroll returns false, the code goes on to the next chapter.
                    if (webtoonRecyclerView != null ? webtoonRecyclerView.scrollByPage(true) : false) {
                        return unit;
                    }
                }
                MutableState mutableState15 = this.arg$4;
                ChapterList chapterList2 = (ChapterList) mutableState15.getValue();
                // A null chapter list and a list with no next chapter both lead to the end-of-book
                // branch.
                ChapterDescriptor chapterDescriptor2 = chapterList2 != null ? chapterList2.next : null;
                Context context2 = this.arg$14;
                MutableState mutableState16 = this.arg$21;
                MutableState mutableState17 = this.arg$22;
                MutableState mutableState18 = this.arg$23;
                boolean z3 = this.arg$28;
                ChapterProvider bookShelf2 = this.arg$40;
                MutableLongState config2 = this.arg$41;
                MutableState mutableState19 = this.arg$39;
                MutableState mutableState20 = this.arg$42;
                MutableState mutableState21 = this.arg$43;
                if (chapterDescriptor2 != null) {
                    // Loads the next chapter with both trailing flags false. The arguments are
                    // passed in nearly the same order as this constructor's parameters, with arg$4
                    // moved into eighth place.
                    PageBoundaryRenderer.switchChapter(this.arg$6, this.arg$7, this.arg$8, this.arg$5, this.arg$9, this.arg$10, this.arg$11, mutableState15, this.arg$13, context2, this.arg$12, this.arg$16, this.arg$2, (LoadRequest) this.arg$17, this.arg$15, this.arg$18, this.arg$19, this.arg$20, mutableState16, mutableState17, mutableState18, this.arg$24, this.arg$26, this.arg$25, z3, this.arg$27, this.arg$29, this.arg$30, this.arg$31, this.arg$32, this.arg$33, this.arg$34, this.arg$35, this.arg$36, this.arg$37, this.arg$38, mutableState14, bookShelf2, config2, mutableState19, mutableState20, mutableState21, this.arg$44, this.arg$45, this.arg$46, chapterDescriptor2, false, false);
                } else {
                    MutableState mutableState22 = this.arg$47;
                    // Setting null before the message makes the write a change even when the same
                    // text is already stored, so observers that compare values still react.
                    mutableState22.setValue(null);
                    mutableState22.setValue("\u7ed3\u675f\u4e86\uff01\u6211\u7684\u670b\u53cb");
                    // Runs after the message is posted, with the two states held in arg$1 and
                    // arg$48 among its arguments.
                    PageBoundaryRenderer.resetFlagsAndUpdate(mutableState19, mutableState12, mutableState13, mutableState16, mutableState17, context2, bookShelf2, config2, mutableState18, mutableState20, mutableState21, z3, mutableState14);
                }
                return unit;
            }
        }
    }

    /**
     * Next-page form, with label 1. Parameters are stored in a different field order from the
     * bookmark form; for example, the first parameter goes to arg$3 and the last two go to arg$1
     * and arg$48.
     */
    public ReaderPageLambda3(MutableState mutableState, MutableState mutableState2, int[] iArr, Map map, CoroutineScope coroutineScope2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, ReadingSettings readingSettings, Context context, MutableState mutableState7, AppDatabase appDatabase, View view, ReaderSettings readerSettings, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, IntState intState, MutableState mutableState16, boolean z, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20, MutableState mutableState21, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, IntState intState2, IntState intState3, ChapterProvider bookShelf, MutableLongState config, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState30, MutableState mutableState31, MutableState mutableState32, MutableState mutableState33, MutableState mutableState34) {
        this.label = 1;
        this.arg$3 = mutableState;
        this.arg$4 = mutableState2;
        this.arg$6 = iArr;
        this.arg$7 = map;
        this.arg$8 = coroutineScope2;
        this.arg$5 = mutableState3;
        this.arg$9 = mutableState4;
        this.arg$10 = mutableState5;
        this.arg$11 = mutableState6;
        this.arg$13 = readingSettings;
        this.arg$14 = context;
        this.arg$12 = mutableState7;
        this.arg$16 = appDatabase;
        this.arg$2 = view;
        this.arg$17 = readerSettings;
        this.arg$15 = mutableState8;
        this.arg$18 = mutableState9;
        this.arg$19 = mutableState10;
        this.arg$20 = mutableState11;
        this.arg$21 = mutableState12;
        this.arg$22 = mutableState13;
        this.arg$23 = mutableState14;
        this.arg$24 = mutableState15;
        this.arg$26 = intState;
        this.arg$25 = mutableState16;
        this.arg$28 = z;
        this.arg$27 = mutableState17;
        this.arg$29 = mutableState18;
        this.arg$30 = mutableState19;
        this.arg$31 = mutableState20;
        this.arg$32 = mutableState21;
        this.arg$33 = mutableState22;
        this.arg$34 = mutableState23;
        this.arg$35 = mutableState24;
        this.arg$36 = mutableState25;
        this.arg$37 = intState2;
        this.arg$38 = intState3;
        this.arg$40 = bookShelf;
        this.arg$41 = config;
        this.arg$39 = mutableState26;
        this.arg$42 = mutableState27;
        this.arg$43 = mutableState28;
        this.arg$44 = mutableState29;
        this.arg$45 = mutableState30;
        this.arg$46 = mutableState31;
        this.arg$47 = mutableState32;
        this.arg$1 = mutableState33;
        this.arg$48 = mutableState34;
    }
}

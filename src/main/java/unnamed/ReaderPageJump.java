/*
 * Commits a page jump. The animated scroll offset is rounded to a page index and clamped, the
 * pending jump is cleared, the held PageRenderer (if any) moves to that page, and
 * PageBoundaryRenderer.onPageSelected receives the same index together with all the captured
 * reader state. Apart from $scrollOffset, $pageCount, $pendingJumpPage and $searchController,
 * which invoke reads itself, the fields are only passed through to onPageSelected.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ReaderPageJump implements NoArgAction {
    /**
     * Read on each invoke as the raw jump target.
     */
    public final FloatAnimation $scrollOffset;
    public final lf3 $pageCount;
    /**
     * Set to null on every invoke, before goToPage and onPageSelected run.
     */
    public final MutableState $pendingJumpPage;
    /**
     * Holds the PageRenderer that is told to go to the page, or null; it is also passed to
     * onPageSelected.
     */
    public final MutableState $searchController;
    public final PageCallbackRef $navigationState;
    public final MutableState $textStyle;
    public final lf3 $chapterCount;
    public final ChapterProvider $layoutParams;
    public final CoroutineScope $scope;
    public final MutableState $bookmarkState;
    public final Context $context;
    public final MutableState $selectionState;
    public final MutableState $highlightState;
    public final MutableState $noteState;
    public final MutableLongState $colorScheme;
    public final MutableState $brightnessState;
    public final MutableState $volumeState;
    public final MutableState $tapState;
    public final boolean $keepScreenOn;
    public final MutableState $progressState;
    public final AppDatabase $database;
    public final ReaderSettings $pageTurnHandler;
    public final MutableState $readingState;

    public ReaderPageJump(FloatAnimation floatAnimation, lf3 intState, MutableState mutableState, MutableState mutableState2, PageCallbackRef bookEntity2, MutableState mutableState3, lf3 intState2, ChapterProvider bookShelf, CoroutineScope coroutineScope2, MutableState mutableState4, Context context, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableLongState config, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, boolean z, MutableState mutableState11, AppDatabase appDatabase, ReaderSettings readerSettings, MutableState mutableState12) {
        this.$scrollOffset = floatAnimation;
        this.$pageCount = intState;
        this.$pendingJumpPage = mutableState;
        this.$searchController = mutableState2;
        this.$navigationState = bookEntity2;
        this.$textStyle = mutableState3;
        this.$chapterCount = intState2;
        this.$layoutParams = bookShelf;
        this.$scope = coroutineScope2;
        this.$bookmarkState = mutableState4;
        this.$context = context;
        this.$selectionState = mutableState5;
        this.$highlightState = mutableState6;
        this.$noteState = mutableState7;
        this.$colorScheme = config;
        this.$brightnessState = mutableState8;
        this.$volumeState = mutableState9;
        this.$tapState = mutableState10;
        this.$keepScreenOn = z;
        this.$progressState = mutableState11;
        this.$database = appDatabase;
        this.$pageTurnHandler = readerSettings;
        this.$readingState = mutableState12;
    }

    @Override
    public final Object invoke() {
        // The upper bound is $pageCount.h() - 1; if that call returns 10, an offset of 12.0
        // becomes 9, and any negative offset becomes 0.
        int pos = MathUtils.clampInt(FlagFactory.roundToInt(this.$scrollOffset.getFloatValue()), 0, this.$pageCount.h() - 1);
        this.$pendingJumpPage.setValue(null);
        PageRenderer readerContainerView = (PageRenderer) this.$searchController.getValue();
        // With no renderer held, the page is still reported to onPageSelected below.
        if (readerContainerView != null) {
            readerContainerView.goToPage(pos);
        }
        // Receives the same clamped pos that the renderer was sent to.
        PageBoundaryRenderer.onPageSelected(this.$navigationState, this.$textStyle, this.$chapterCount, this.$layoutParams, this.$scope, this.$bookmarkState, this.$searchController, this.$context, this.$pageCount, this.$selectionState, this.$highlightState, this.$noteState, this.$colorScheme, this.$brightnessState, this.$volumeState, this.$tapState, this.$keepScreenOn, this.$progressState, this.$database, this.$pageTurnHandler, this.$readingState, pos);
        return Unit.INSTANCE;
    }
}

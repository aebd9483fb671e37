/*
 * Click handler that jumps the reader to either the first page or the last one and notifies the
 * rest of the reader. It picks a target index from the variant and the selected flag, and animates
 * listState to it. It then moves the PageRenderer held in viewerModeValue if one is present, and
 * finally passes every captured state plus the index to PageBoundaryRenderer.onPageSelected. Most
 * fields exist only to be forwarded unchanged to that call.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlaybackToggleTask implements Function0 {
    /**
     * Variant 0 goes to the last page when selected is true. Any other variant goes there when
     * selected is false.
     */
    public final byte $arity;
    public final boolean selected;
    /**
     * Its int value is used as the page count, so the last index is count - 1.
     */
    public final IntState pageIndex;
    public final FloatAnimation listState;
    /**
     * Holds the current PageRenderer, or null when none is available.
     */
    public final MutableState viewerModeValue;
    public final PageCallbackRef book;
    public final MutableState viewerController;
    public final IntState selectionDrag;
    public final ChapterProvider bookShelf;
    public final CoroutineScope coroutineScope;
    public final MutableState blockHeight;
    public final Context context;
    public final MutableState showControls;
    public final MutableState errorMessage;
    public final MutableState pageOffset;
    public final MutableLongState config;
    public final MutableState pageTurnMode;
    public final MutableState pageTurnSpeed;
    public final MutableState fileLoader;
    public final boolean isLoading;
    public final MutableState contentLoader;
    public final AppDatabase database;
    public final ReaderSettings readerSettings;
    public final MutableState viewerOps;

    /**
     * All references are stored as given. The states are read again on each invoke, so later
     * changes to them are seen.
     */
    public PlaybackToggleTask(boolean selected, IntState pageIndex, FloatAnimation listState, MutableState viewerModeValue, PageCallbackRef book, MutableState viewerController, IntState selectionDrag, ChapterProvider bookShelf, CoroutineScope coroutineScope, MutableState blockHeight, Context context, MutableState showControls, MutableState errorMessage, MutableState pageOffset, MutableLongState config, MutableState pageTurnMode, MutableState pageTurnSpeed, MutableState fileLoader, boolean isLoading, MutableState contentLoader, AppDatabase database, ReaderSettings readerSettings, MutableState viewerOps, byte b) {
        this.$arity = b;
        this.selected = selected;
        this.pageIndex = pageIndex;
        this.listState = listState;
        this.viewerModeValue = viewerModeValue;
        this.book = book;
        this.viewerController = viewerController;
        this.selectionDrag = selectionDrag;
        this.bookShelf = bookShelf;
        this.coroutineScope = coroutineScope;
        this.blockHeight = blockHeight;
        this.context = context;
        this.showControls = showControls;
        this.errorMessage = errorMessage;
        this.pageOffset = pageOffset;
        this.config = config;
        this.pageTurnMode = pageTurnMode;
        this.pageTurnSpeed = pageTurnSpeed;
        this.fileLoader = fileLoader;
        this.isLoading = isLoading;
        this.contentLoader = contentLoader;
        this.database = database;
        this.readerSettings = readerSettings;
        this.viewerOps = viewerOps;
    }

    @Override
    public final Object invoke() {
        // jumps to the first index or to the last one (count - 1), depending on the variant and the flag
        int i = 0;
        switch (this.$arity) {
            case 0:
                // For example, with a count of 10 and selected true the target is 9, and with
                // selected false it stays 0. A count of 0 gives -1.
                if (this.selected) {
                    i = this.pageIndex.getIntValue() - 1;
                }
                // The list animation, the renderer jump and onPageSelected all receive the same
                // index, which keeps them in step.
                this.listState.animateTo(i);
                PageRenderer readerContainerView = (PageRenderer) this.viewerModeValue.getValue();
                // With no renderer, only the list animation and onPageSelected run.
                if (readerContainerView != null) {
                    readerContainerView.goToPage(i);
                }
                PageBoundaryRenderer.onPageSelected(this.book, this.viewerController, this.selectionDrag, this.bookShelf, this.coroutineScope, this.blockHeight, this.viewerModeValue, this.context, this.pageIndex, this.showControls, this.errorMessage, this.pageOffset, this.config, this.pageTurnMode, this.pageTurnSpeed, this.fileLoader, this.isLoading, this.contentLoader, this.database, this.readerSettings, this.viewerOps, i);
                return Unit.INSTANCE;
            default:
                // Inverse of variant 0: selected false leads to count - 1, for example 9 for a
                // count of 10, and selected true leads to 0.
                if (!this.selected) {
                    i = this.pageIndex.getIntValue() - 1;
                }
                this.listState.animateTo(i);
                PageRenderer readerContainerView2 = (PageRenderer) this.viewerModeValue.getValue();
                if (readerContainerView2 != null) {
                    readerContainerView2.goToPage(i);
                }
                PageBoundaryRenderer.onPageSelected(this.book, this.viewerController, this.selectionDrag, this.bookShelf, this.coroutineScope, this.blockHeight, this.viewerModeValue, this.context, this.pageIndex, this.showControls, this.errorMessage, this.pageOffset, this.config, this.pageTurnMode, this.pageTurnSpeed, this.fileLoader, this.isLoading, this.contentLoader, this.database, this.readerSettings, this.viewerOps, i);
                return Unit.INSTANCE;
        }
    }
}

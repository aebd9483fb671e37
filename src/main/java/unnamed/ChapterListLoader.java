/*
 * Kotlin Function1 applied to a LazyListScope. It declares one lazy item per chapter and, when a
 * notice string is present, one extra item after them. Keys and content types are computed by
 * position from the same chapter list. A single row-content object receives the list, the cap,
 * selection and progress data, and every Compose state holder, so all rows share the same state.
 * This class only reads the chapter list and the notice; it neither reads nor writes any of the
 * states itself.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Adds one list item per chapter, followed by a trial cap notice item when a notice is set.
 */
public final class ChapterListLoader implements Function1 {
    /**
     * The same list reference goes to the key lambda, the content-type lambda and the row content,
     * so all three resolve a position against the same list.
     */
    public final List chapters;
    /**
     * Text of the item shown after the chapters; null means no such item is declared.
     */
    public final String trialCapNotice;
    /**
     * Only forwarded to the rows; the chapter count is never compared with it here.
     */
    public final int chapterCap;
    /**
     * Forwarded to the rows as the same array reference, not a copy.
     */
    public final int[] selectedIndices;
    public final Map pagesDoneByChapter;
    /**
     * This field and every field after it are only forwarded to BookListItemContent and are never
     * read in this class.
     */
    public final CoroutineScope rowHost;
    public final ReadingSettings launchScope;
    public final Context context;
    public final ReaderSettings actionHandler;
    public final AppDatabase database;
    public final View view;
    public final ChapterProvider feedback;
    public final IntState focusedIndex;
    public final IntState scrollIndex;
    public final MutableState selectionMode;
    public final MutableState expandedChapters;
    public final MutableState renameTarget;
    public final MutableState deleteTarget;
    public final MutableState menuTarget;
    public final MutableState showMenu;
    public final MutableState showRenameDialog;
    public final MutableState showDeleteDialog;
    public final MutableState showExportDialog;
    public final MutableState exportTarget;
    public final MutableState downloadTarget;
    public final MutableState showDownloadDialog;
    public final MutableState sortDescending;
    public final MutableState filterQuery;
    public final MutableState showFilter;
    public final IntState highlightedIndex;
    public final MutableState scrollTarget;
    public final boolean trialMode;
    public final MutableState coverCache;
    public final MutableState thumbnailSize;
    public final MutableState showThumbnails;
    public final MutableState showPageCounts;
    public final MutableState showProgress;
    public final MutableState compactRows;
    public final MutableState dragState;
    public final MutableState dropTarget;
    public final MutableState mergeTarget;
    public final MutableState showMergeDialog;
    /**
     * The only long-valued state in the set; it is forwarded like the others.
     */
    public final MutableLongState lastTapTime;
    public final MutableState pendingAction;
    public final MutableState toastMessage;
    public final MutableState errorMessage;
    public final MutableState busyState;
    public final MutableState refreshTrigger;
    public final MutableState openChapterAction;

    /**
     * Stores references only and copies no list, map or array, so rows built later see any changes
     * the caller makes to them.
     */
    public ChapterListLoader(List chapters, String trialCapNotice, int chapterCap, int[] selectedIndices,
            Map pagesDoneByChapter, CoroutineScope rowHost, ReadingSettings launchScope, Context context,
            ReaderSettings actionHandler, AppDatabase database, View view, ChapterProvider feedback,
            IntState focusedIndex, IntState scrollIndex, MutableState selectionMode,
            MutableState expandedChapters, MutableState renameTarget, MutableState deleteTarget, MutableState menuTarget,
            MutableState showMenu, MutableState showRenameDialog, MutableState showDeleteDialog, MutableState showExportDialog,
            MutableState exportTarget, MutableState downloadTarget, MutableState showDownloadDialog, MutableState sortDescending,
            MutableState filterQuery, MutableState showFilter, IntState highlightedIndex, MutableState scrollTarget,
            boolean trialMode, MutableState coverCache, MutableState thumbnailSize, MutableState showThumbnails,
            MutableState showPageCounts, MutableState showProgress, MutableState compactRows, MutableState dragState,
            MutableState dropTarget, MutableState mergeTarget, MutableState showMergeDialog, MutableLongState lastTapTime,
            MutableState pendingAction, MutableState toastMessage, MutableState errorMessage, MutableState busyState,
            MutableState refreshTrigger, MutableState openChapterAction) {
        this.chapters = chapters;
        this.trialCapNotice = trialCapNotice;
        this.chapterCap = chapterCap;
        this.selectedIndices = selectedIndices;
        this.pagesDoneByChapter = pagesDoneByChapter;
        this.rowHost = rowHost;
        this.launchScope = launchScope;
        this.context = context;
        this.actionHandler = actionHandler;
        this.database = database;
        this.view = view;
        this.feedback = feedback;
        this.focusedIndex = focusedIndex;
        this.scrollIndex = scrollIndex;
        this.selectionMode = selectionMode;
        this.expandedChapters = expandedChapters;
        this.renameTarget = renameTarget;
        this.deleteTarget = deleteTarget;
        this.menuTarget = menuTarget;
        this.showMenu = showMenu;
        this.showRenameDialog = showRenameDialog;
        this.showDeleteDialog = showDeleteDialog;
        this.showExportDialog = showExportDialog;
        this.exportTarget = exportTarget;
        this.downloadTarget = downloadTarget;
        this.showDownloadDialog = showDownloadDialog;
        this.sortDescending = sortDescending;
        this.filterQuery = filterQuery;
        this.showFilter = showFilter;
        this.highlightedIndex = highlightedIndex;
        this.scrollTarget = scrollTarget;
        this.trialMode = trialMode;
        this.coverCache = coverCache;
        this.thumbnailSize = thumbnailSize;
        this.showThumbnails = showThumbnails;
        this.showPageCounts = showPageCounts;
        this.showProgress = showProgress;
        this.compactRows = compactRows;
        this.dragState = dragState;
        this.dropTarget = dropTarget;
        this.mergeTarget = mergeTarget;
        this.showMergeDialog = showMergeDialog;
        this.lastTapTime = lastTapTime;
        this.pendingAction = pendingAction;
        this.toastMessage = toastMessage;
        this.errorMessage = errorMessage;
        this.busyState = busyState;
        this.refreshTrigger = refreshTrigger;
        this.openChapterAction = openChapterAction;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a LazyListScope; any other type makes this cast throw
        // ClassCastException.
        LazyListScope scope = (LazyListScope) o;
        ChapterKeyLambda chapterKey = new ChapterKeyLambda((byte) 9);
        List chapters = this.chapters;
        // The size is read once; the items call declares exactly this many rows for this pass.
        int size = chapters.size();
        // Passed as the by-index key argument of items, built from chapterKey and the same chapter
        // list.
        IndexedKeyLambda itemKey = new IndexedKeyLambda(chapterKey, chapters, (byte) 27);
        // Passed as the by-index content-type argument of items and also reads the chapter list.
        ContentTypeLambda contentType = new ContentTypeLambda((byte) 25, chapters);
        BookListItemContent rowContent;
        // One content object serves every row; the items call supplies each row's position when it
        // composes.
        rowContent = new BookListItemContent(chapters, this.chapterCap, selectedIndices, pagesDoneByChapter, rowHost,
                launchScope, context, actionHandler, database, view, feedback, focusedIndex, scrollIndex,
                selectionMode, expandedChapters, renameTarget, deleteTarget, this.menuTarget, showMenu,
                showRenameDialog, showDeleteDialog, showExportDialog, exportTarget, downloadTarget,
                showDownloadDialog, sortDescending, filterQuery, showFilter, highlightedIndex, scrollTarget,
                trialMode, coverCache, thumbnailSize, showThumbnails, showPageCounts, showProgress, compactRows,
                dragState, dropTarget, mergeTarget, showMergeDialog, lastTapTime, pendingAction, toastMessage,
                errorMessage, busyState, refreshTrigger, openChapterAction);
        // The row content is wrapped as a tracked composable lambda with the fixed integer key
        // given. The Function4 cast matches the items content shape: item scope, index, composer
        // and change flags.
        scope.items(size, itemKey, contentType, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, rowContent));
        String notice = this.trialCapNotice;
        // Declared after the chapter rows, so the notice ends the list; a null notice adds
        // nothing.
        if (notice != null) {
            NoticeLambda noticeContent = new NoticeLambda(notice, (byte) 4);
            // The constant string key gives the notice a stable identity across recompositions;
            // its content type is null.
            scope.item("trial-chapter-cap", null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1165427785, true, noticeContent));
        }
        // Unit is the required return of a Function1 used as a list builder.
        return Unit.INSTANCE;
    }
}

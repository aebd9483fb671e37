@file:JvmName("ComicScreensKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// ComicScreensKt (book list part, app code): the home pager's book views that PageListContent calls
// (no file in the tree): the grid and the list of the "all" and "favourites" pages, the "continue"
// page's grid and list, and the empty hints. In the grid a book is the first commit's 3D card (ItemCardContent) while cover3d (CoverSettings.isGridOn, "cover_3d_grid") is on, else FlatCover; in the list its title card (TitleCardComposable);
// a tap opens it (onItemClick), a long press opens its action sheet: 收藏 / 取消收藏, 加入书架… hands it to onRefresh (the home
// route's `sf1` 20: the book's shelf sheet, renderApp piece M; the batch sheet's `sf1` 21 goes to the
// overflow menu's 加入书架…), 刷新 to onItemLongClick (the home's one-book refresh, ActivityLaunchAction
// kind 3), 移除 to onItemDrag (the home's ActivityResultHandler kind 0: the book out of the library); while the shelf is selecting, a tap adds or removes its id through
// onSelectionChange instead. The other callbacks PageListContent hands on are not used by these views. Java calls these with the composer and
// changed flags of a composable; each runs its body as a composable lambda (runComposable).

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BookCell(
    book: BookEntity, selecting: Boolean, selection: Set<*>?, onSelectionChange: Function1<*, *>?,
    onClick: Function1<*, *>, onLongClick: Function1<*, *>, grid: Boolean, onRefreshBook: Function1<*, *>,
    onRemove: Function1<*, *>, cover3d: Boolean = true,
) {
    var menu by remember { mutableStateOf(false) }
    val click = {
        if (selecting && onSelectionChange != null) {
            val chosen = selection.orEmpty()
            (onSelectionChange as (Any?) -> Any?)(if (book.id in chosen) chosen - book.id else chosen + book.id)
        } else {
            (onClick as (Any?) -> Any?)(book)
        }
        Unit
    }
    val tap = Modifier.combinedClickable(onClick = click, onLongClick = { menu = true })
    Box {
    if (grid && !cover3d) {
        FlatCover(book, tap, selecting && selection.orEmpty().contains(book.id), selecting)
    } else if (grid) {
        // The first commit's book-like card (ItemCardContent): title, lock, chapter count, the
        // favourite's marker and the reading progress over a cover that shows the title's letter.
        BoxWithConstraints(tap.padding(6.dp).fillMaxWidth().aspectRatio(0.7f)) {
            // The cover file, read off the main thread; until then (or without one) the card shows the title's letter.
            val cover by produceState<Painter?>(null, book.coverPath) {
                if (book.coverPath.isNotBlank()) value = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(book.coverPath) }?.let { BitmapPainter(it.asImageBitmap()) }
            }
            val card = remember(book, cover) {
                ItemCardContent(cover, cover != null, book.title, book.encrypted, null, book.chapterCount, book.favorite, true, book.progress, book.title)
            }
            (card as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            if (selecting) comicScreensSelectionOverlay(selection.orEmpty().contains(book.id), Modifier.align(Alignment.TopEnd).padding(4.dp))
        }
    } else {
        // The first commit's title card (TitleCardComposable label 0): the title with the reading
        // percent (highlighted once read to the end), the author, the progress bar of a book begun,
        // and the selection mark as its footer.
        Box(tap.fillMaxWidth()) {
            val chosen = selecting && selection.orEmpty().contains(book.id)
            // A composable lambda literal is compiled as compose's ComposableLambda, the card's footer type.
            val footer: @Composable RowScope.() -> Unit = { if (selecting) comicScreensSelectionOverlay(chosen, Modifier) }
            val card = remember(book, selecting, chosen) {
                val read = book.lastReadAt > 0L
                TitleCardComposable(book.author, if (read) book.progress else null, false, book.title,
                    if (read) "${(book.progress.coerceIn(0f, 1f) * 100f).toInt()}%" else "", book.progress >= 1f, footer as ComposableLambda)
            }
            (card as Function3<Any?, Composer, Int, Any?>).invoke(Unit, currentComposer, 0)
        }
    }
    // The long press's sheet (the first commit's action sheet, ComposeHelpersKt.OptionsBottomSheet, titled
    // with the book): the book's shelf sheet, and the book's own refresh.
    // 收藏 / 取消收藏 with the icon the book detail's favourite button draws (SettingLambda kind 13's
    // label and icon), marking or unmarking the book through DispatchTask5 mode 0 as the detail does.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val options = remember(book) {
        listOf(
            MenuOption("加入书架…", false, null, { (onLongClick as (Any?) -> Any?)(book) }),
            MenuOption("刷新", false, null, { (onRefreshBook as (Any?) -> Any?)(book) }),
            // the book out of the library (onItemDrag: the home route's ActivityResultHandler kind 0, syncReader)
            MenuOption("移除", false, null, { (onRemove as (Any?) -> Any?)(book) }),
            MenuOption(if (book.favorite) "取消收藏" else "收藏", false,
                if (book.favorite) collectionUtilsGetFavoriteIcon() else ContentHost.getFavoriteBorderIcon(), {
                    val database = AppDatabase.baseMigration.getInstance(context)
                    scope.launch { performSuspending(database, false, true) { c -> DispatchTask5(0, book.id, !book.favorite).invoke(c) } }
                }),
        )
    }
    ComposeHelpersKt.OptionsBottomSheet(menu, { menu = false }, book.title, null, null, options, currentComposer, 0, 24)
    }
}

/**
 * A grid book while "3D covers in the grid" (cover3d, CoverSettings.isGridOn) is off: with "mockup
 * covers in the grid" (CoverSettings.isMockupCover) on, the first commit's mockup cover
 * (ImageComposables.TitledImage: the cover meshed onto the mockup of the chosen style, its progress
 * and chapter-count badge), else the plain cover with its percent badge as the shelf card draws it
 * (ComicShelfLambda kind 0: CoverImageKt.CoverImage, ComposeHelpersKt.ProgressLabel); the title
 * below, as the library card (ImageComposables.ItemCard) sets it under TitledImage.
 */
@Composable
private fun FlatCover(book: BookEntity, tap: Modifier, chosen: Boolean, selecting: Boolean) {
    Column(tap.padding(6.dp).fillMaxWidth()) {
        BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(0.7f)) {
            val cover = book.coverPath.ifBlank { null }
            if (CoverSettings.isMockupCover()) {
                ImageComposables.TitledImage(cover, book.title, Modifier.fillMaxWidth(), chosen, book.progress, book.progress > 0f,
                    if (book.chapterCount >= 2) book.chapterCount else 0, false, null, null, currentComposer, 0, 0)
            } else {
                CoverImage(cover, book.title, maxWidth.value, 0f, false, 8f, true, currentComposer, 0, 0)
                if (book.progress > 0f) {
                    ComposeHelpersKt.ProgressLabel(book.progress, Modifier.align(Alignment.BottomCenter).padding(8.dp).fillMaxWidth().height(14.dp),
                        "${(book.progress.coerceIn(0f, 1f) * 100f).toInt()}%", currentComposer, 0)
                }
            }
            if (selecting) comicScreensSelectionOverlay(chosen, Modifier.align(Alignment.TopEnd).padding(4.dp))
        }
        Text(book.title, Modifier.padding(top = 4.dp), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun BookGrid(
    items: List<*>, columns: Int, modifier: Modifier, topPadding: Float, selecting: Boolean, selection: Set<*>?,
    onSelectionChange: Function1<*, *>?, onClick: Function1<*, *>, onLongClick: Function1<*, *>, onRefreshBook: Function1<*, *>,
    onRemove: Function1<*, *>, cover3d: Boolean,
) {
    LazyVerticalGrid(GridCells.Fixed(columns.coerceAtLeast(1)), modifier, contentPadding = PaddingValues(top = topPadding.dp)) {
        items(items as List<BookEntity>, key = { it.id }) { book ->
            BookCell(book, selecting, selection, onSelectionChange, onClick, onLongClick, true, onRefreshBook, onRemove, cover3d)
        }
    }
}

@Composable
private fun BookList(
    items: List<*>, modifier: Modifier, topPadding: Float, selecting: Boolean, selection: Set<*>?,
    onSelectionChange: Function1<*, *>?, onClick: Function1<*, *>, onLongClick: Function1<*, *>, onRefreshBook: Function1<*, *>,
    onRemove: Function1<*, *>,
) {
    LazyColumn(modifier, contentPadding = PaddingValues(top = topPadding.dp)) {
        items(items as List<BookEntity>, key = { it.id }) { book ->
            BookCell(book, selecting, selection, onSelectionChange, onClick, onLongClick, false, onRefreshBook, onRemove)
        }
    }
}

@Composable
private fun Hint(text: String, modifier: Modifier) {
    Box(modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@JvmName("BookshelfContent")
fun comicScreensBookshelfContent(
    items: List<*>, onItemClick: Function1<*, *>, onItemLongClick: Function1<*, *>, onItemSelect: Function1<*, *>,
    onItemDrag: Function1<*, *>, onItemDrop: Function1<*, *>, itemState: Function2<*, *, *>, onScroll: Function1<*, *>,
    onRefresh: Function1<*, *>, onLoadMore: Function1<*, *>, onEmptyClick: Function1<*, *>, columns: Int, cover3d: Boolean,
    showTitle: Boolean, showProgress: Boolean, modifier: Modifier, gridState: Any?, topPadding: Float, selecting: Boolean,
    selection: Set<*>?, onSelectionChange: Function1<*, *>?, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) = runComposable(composer) {
    BookGrid(items, columns, modifier, topPadding, selecting, selection, onSelectionChange, onItemClick, onRefresh, onItemLongClick, onItemDrag, cover3d)
}

@JvmName("BookListPane")
fun comicScreensBookListPane(
    items: List<*>, onItemClick: Function1<*, *>, onItemLongClick: Function1<*, *>, onItemSelect: Function1<*, *>,
    onItemDrag: Function1<*, *>, onItemDrop: Function1<*, *>, itemState: Function2<*, *, *>, onScroll: Function1<*, *>,
    onRefresh: Function1<*, *>, onLoadMore: Function1<*, *>, onEmptyClick: Function1<*, *>, modifier: Modifier, listState: Any?,
    topPadding: Float, selecting: Boolean, selection: Set<*>?, onSelectionChange: Function1<*, *>?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer) {
    BookList(items, modifier, topPadding, selecting, selection, onSelectionChange, onItemClick, onRefresh, onItemLongClick, onItemDrag)
}

@JvmName("RecentBooksRow")
fun comicScreensRecentBooksRow(
    items: List<*>, onItemClick: Function1<*, *>, onItemLongClick: Function1<*, *>, onItemSelect: Function1<*, *>,
    onItemDrag: Function1<*, *>, onItemDrop: Function1<*, *>, itemState: Function2<*, *, *>, onScroll: Function1<*, *>,
    onRefresh: Function1<*, *>, onLoadMore: Function1<*, *>, onEmptyClick: Function1<*, *>, columns: Int, modifier: Modifier,
    topPadding: Float, composer: Composer, changed: Int,
) = runComposable(composer) {
    BookGrid(items, columns, modifier, topPadding, false, null, null, onItemClick, onRefresh, onItemLongClick, onItemDrag, CoverSettings.isGridOn())
}

@JvmName("FavoritesRow")
fun comicScreensFavoritesRow(
    items: List<*>, onItemClick: Function1<*, *>, onItemLongClick: Function1<*, *>, onItemSelect: Function1<*, *>,
    onItemDrag: Function1<*, *>, onItemDrop: Function1<*, *>, itemState: Function2<*, *, *>, onScroll: Function1<*, *>,
    onRefresh: Function1<*, *>, onLoadMore: Function1<*, *>, onEmptyClick: Function1<*, *>, modifier: Modifier,
    topPadding: Float, composer: Composer, changed: Int,
) = runComposable(composer) {
    BookList(items, modifier, topPadding, false, null, null, onItemClick, onRefresh, onItemLongClick, onItemDrag)
}

@JvmName("NoSearchResults")
fun comicScreensNoSearchResults(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer) {
    Hint("还没有阅读记录", modifier)
}

@JvmName("EmptyFavoritesHint")
fun comicScreensEmptyFavoritesHint(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer) {
    Hint("还没有收藏的漫画", modifier)
}

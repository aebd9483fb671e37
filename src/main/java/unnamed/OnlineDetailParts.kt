package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineChapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of the online book detail screen (BookDetailLambda, the header; BookDetailLambda2 kind 1, the
// chapter section) that have no file of their own.

/**
 * The detail header's backdrop overlay (drawWithContent over the blurred cover): the cover, then the
 * scheme's overlay colour fading in towards the bottom, so the header's text stays readable.
 */
class CoverBackdropOverlay(private val overlayColor: Long) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color(overlayColor.toULong()))))
    }
}

/** The detail header's read button label. */
object BookDetailSingletons {
    @JvmField
    val readButtonContent: @Composable RowScope.() -> Unit = { Text("阅读") }
}

/**
 * The detail header's favourite button (its icon is ReaderMenuLambda kind 3 over [inShelfState]):
 * flips the mark at once and stores or removes the book's online favourite through BookImporter,
 * which puts the mark back when the trial's limit refuses a new one.
 */
class DownloadCall(
    private val scope: CoroutineScope, private val inShelfState: MutableState<Boolean>, private val context: Context,
    private val bookKey: String, private val bookId: Long, private val name: String, private val coverUrl: String,
    private val detailUrl: String,
) : NoArgAction {
    override fun invoke(): Any {
        val adding = !inShelfState.value
        inShelfState.value = adding
        scope.launch { BookImporter(context, adding, bookKey, bookId, name, coverUrl, detailUrl, inShelfState).invoke(this) }
        return Unit
    }
}

/**
 * The content of the detail screen's chapter list (kind 0, a LazyColumn) or grid (kind 1, a
 * LazyVerticalGrid): the chapter count, order and introduction (ChapterCountHeader), the loading
 * spinner or the load error while there are no chapters, then one ChapterListItemContent item of the
 * same kind per chapter. [first], [downloadTask] and [third] go to ChapterListItemContent in that
 * order (the list kind takes the selection mode first, the grid kind the history).
 */
class ItemActions(
    private val chapters: List<OnlineChapter>?, private val detail: OnlineBookDetail?, private val sortLabel: String,
    private val errorState: MutableState<String?>, private val selection: SnapshotStateList<Int>, private val title: String,
    private val coverUrl: String, private val bookId: Long, private val bookKey: String, private val baseUrl: String,
    private val onRead: Function1<*, *>, private val first: MutableState<*>, private val downloadTask: MutableState<*>,
    private val third: MutableState<*>, private val chaptersState: MutableState<*>, private val detailState: MutableState<*>,
    private val kind: Byte,
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        val list = chapters
        val cell = list?.let {
            ChapterListItemContent(it, selection, title, detail, coverUrl, bookId, baseUrl, bookKey, onRead, first, downloadTask, third, chaptersState, detailState, kind)
        }
        val intro = detail?.introduce.orEmpty()
        if (scope is LazyGridScope) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) { ChapterCountHeader(intro, list, sortLabel, detail == null) }
            if (cell == null) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) { ShowMessageOrLoading(errorState.value) }
            } else {
                scope.items(list.size) { i -> cell.invoke(this, i, currentComposer, 0) }
            }
        } else if (scope is LazyListScope) {
            scope.item { ChapterCountHeader(intro, list, sortLabel, detail == null) }
            if (cell == null) {
                scope.item { ShowMessageOrLoading(errorState.value) }
            } else {
                scope.items(list.size) { i -> cell.invoke(this, i, currentComposer, 0) }
            }
        }
    }
}

/**
 * The online detail route's screen as MainActivity.renderRoute calls it (`d43.e(sourceId, detailUrl,
 * title, coverUrl, goBack, openReader)`, route `OnlineDetailRoute`): OnlineBookDetailScreen; the
 * chapter it opens goes to openReader as its OnlineRequest. MainActivity.kt imports it as `d43`.
 */
object OnlineDetailRouteScreen {
    @JvmStatic
    fun e(bookId: Long, baseUrl: String, title: String, coverUrl: String, onBack: () -> Any?, onRead: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        runComposable(composer) { OnlineBookDetailScreen(bookId, baseUrl, title, coverUrl, { onBack() }, { onRead(it) }) }
}

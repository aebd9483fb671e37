package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The bookmark sheet's actions (BookmarkSheetContent remembers one of each; the trailing byte is the
// call site). Written because the tree has no file for them: each does what its captures and the
// sheet's labels imply. The sheet's selected index is 0 for the whole page, -1 to keep the bookmark's
// current thumbnail and 1..n for a detected panel.

/** A tap on the preview's panel [index] (1..n) picks it as the thumbnail. */
class SelectIndexLambda(private val selectedIndex: MutableState<Any?>, @Suppress("unused") private val site: Byte) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        selectedIndex.value = index
    }
}

/** The chips: 整页 (sites 16, 18) picks the whole page, 保留当前 (17, 19) keeps the current thumbnail. */
class IndexLambda(private val selectedIndex: MutableState<Any?>, private val site: Byte) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = if (site.toInt() == 17 || site.toInt() == 19) -1 else 0
    }
}

/** 添加笔记 / 编辑笔记: opens the note editor with the note as its draft. */
class BookmarkStateLambda(
    private val note: MutableState<Any?>,
    private val draft: MutableState<Any?>,
    private val editing: MutableState<Any?>,
    @Suppress("unused") private val site: Byte,
) : () -> Unit {
    override fun invoke() {
        draft.value = note.value
        editing.value = true
    }
}

/** 删除书签 (an existing bookmark): hands it to [onDelete] and closes the sheet. */
class ToggleBookmarkLambda(
    private val onDelete: Function1<Any?, Any?>,
    private val bookmark: BookmarkRow,
    private val dismiss: Function0<Any?>,
    @Suppress("unused") private val site: Byte,
) : () -> Unit {
    override fun invoke() {
        onDelete.invoke(bookmark)
        dismiss.invoke()
    }
}

/**
 * 保存: while [saving] is set (the sheet's buttons are off), cuts the chosen thumbnail from the
 * page ([thumbnailOf]), hands it and the note to [save] (the sheet's host; the job it returns is
 * waited for) and closes the sheet.
 */
class JobLauncher(
    private val scope: CoroutineScope,
    private val selectedIndex: MutableState<Any?>,
    private val layout: MutableState<Any?>,
    private val save: Function2<Any?, Any?, Any?>,
    private val dismiss: Function0<Any?>,
    private val saving: MutableState<Any?>,
    private val preview: MutableState<Any?>,
    private val panels: MutableState<Any?>,
    private val note: MutableState<Any?>,
    @Suppress("unused") private val site: Byte,
) : () -> Unit {
    override fun invoke() {
        if (saving.value == true) return
        saving.value = true
        scope.launch {
            try {
                val thumbnail = withContext(Dispatchers.Default) {
                    thumbnailOf(preview.value as Bitmap?, selectedIndex.value as Int, layout.value as Pair<*, *>?, panels.value as List<*>)
                }
                (save.invoke(thumbnail, (note.value as String?)?.trim() ?: "") as? Job)?.join()
                dismiss.invoke()
            } finally {
                saving.value = false
            }
        }
    }
}

/**
 * The bookmark's thumbnail for the sheet's choice [index]: the whole [page] (0), none, so the
 * bookmark keeps its own (-1), or panel [index] of [panels] (boxes in the [layout] image's
 * `(width, height)`) cut from the page. A panel outside the page gives the whole page.
 */
fun thumbnailOf(page: Bitmap?, index: Int, layout: Pair<*, *>?, panels: List<*>): Bitmap? {
    if (page == null || index < 0) return null
    val box = panelRect(panels.getOrNull(index - 1)) ?: return page
    val scaleX = page.width / ((layout?.first as? Number)?.toFloat() ?: page.width.toFloat())
    val scaleY = page.height / ((layout?.second as? Number)?.toFloat() ?: page.height.toFloat())
    val left = (box.left * scaleX).toInt().coerceIn(0, page.width - 1)
    val top = (box.top * scaleY).toInt().coerceIn(0, page.height - 1)
    val right = (box.right * scaleX).toInt().coerceIn(left + 1, page.width)
    val bottom = (box.bottom * scaleY).toInt().coerceIn(top + 1, page.height)
    return Bitmap.createBitmap(page, left, top, right - left, bottom - top)
}

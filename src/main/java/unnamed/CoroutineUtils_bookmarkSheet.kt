@file:JvmName("CoroutineUtils")
@file:JvmMultifileClass
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

// CoroutineUtils (bookmark sheet part, app code): the two composables BookmarkSheetContent calls.
// Written because the tree has no file for them: worked out from their one caller's arguments.

/**
 * The bookmark sheet's page preview: [thumbnail] (the page) with the detected panels ([pages], boxes
 * in the [layout] image's `(width, height)`) drawn over it and numbered from 1; a tap on a panel
 * selects it as the bookmark's thumbnail ([onSelect] with its number), the [selected] one framed in
 * the theme's primary colour. A spinner shows while the panels are being found ([loading]). The
 * bookmark's [note], when there is one, is shown under it; a tap on it edits the note ([onNote]).
 * The [compact] (phone) arrangement is lower.
 */
@Composable
fun pageThumbnail(
    thumbnail: Bitmap?, loading: Boolean, layout: Pair<*, *>?, pages: List<*>, selected: Int, note: String?,
    compact: Boolean, onSelect: Function1<Any?, Any?>, onNote: Function0<Any?>,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.fillMaxWidth().heightIn(max = if (compact) 240.dp else 360.dp), contentAlignment = Alignment.Center) {
            if (thumbnail != null) {
                val sourceWidth = (layout?.first as? Number)?.toFloat() ?: thumbnail.width.toFloat()
                val sourceHeight = (layout?.second as? Number)?.toFloat() ?: thumbnail.height.toFloat()
                BoxWithConstraints(Modifier.aspectRatio(thumbnail.width.toFloat() / thumbnail.height, matchHeightConstraintsFirst = true)) {
                    Image(thumbnail.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                    pages.forEachIndexed { index, panel ->
                        val box = panelRect(panel) ?: return@forEachIndexed
                        val color = if (selected == index + 1) MaterialTheme.colorScheme.primary else Color.White
                        Box(
                            Modifier
                                .offset(maxWidth * (box.left / sourceWidth), maxHeight * (box.top / sourceHeight))
                                .size(maxWidth * (box.width() / sourceWidth), maxHeight * (box.height() / sourceHeight))
                                .border(BorderStroke(if (selected == index + 1) 3.dp else 1.dp, color))
                                .clickable { onSelect.invoke(index + 1) },
                        ) {
                            Text("${index + 1}", Modifier.padding(4.dp), color = color, style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
            }
            if (loading) CircularProgressIndicator()
        }
        if (!note.isNullOrBlank()) {
            Text(note, Modifier.padding(top = 6.dp).clickable { onNote.invoke() }, maxLines = 2, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** One choice of the bookmark sheet's thumbnail row (整页, 保留当前): a chip showing [text]. */
@Composable
fun selectOption(text: String, selected: Boolean, onClick: Function0<Any?>) {
    FilterChip(selected, { onClick.invoke() }, { Text(text) })
}

/** A detected panel's box: the detector's [PanelBox] (or a plain rectangle). */
internal fun panelRect(panel: Any?): RectF? = when (panel) {
    is PanelBox -> RectF(panel.left, panel.top, panel.right, panel.bottom)
    is RectF -> panel
    else -> null
}

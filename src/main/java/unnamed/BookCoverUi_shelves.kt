@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// BookCoverUi (shelves part, app code): the home pager's shelves page (PageListContent page 2; no
// file in the tree).

/**
 * The shelves page: each shelf ([BookDetails], the shelf list row) with its name and book count, in
 * a grid of [columns] columns when [view] is "grid" (one column otherwise), below [topPadding]. A
 * tap opens the shelf: [onOpen] (the home route's route push, ql2 kind 10) gets its [ShelfRoute].
 * The shelf and book cover maps and the other four callbacks (PageListContent's ConvertingCallback
 * kinds 10/11 and ForwardingCallback kinds 0/1 around the shelf edits) are not used: nothing in the
 * tree shows which control hands them what.
 */
@JvmName("BookshelfContent")
fun bookCoverUiBookshelfContent(
    shelves: List<*>, shelfCovers: Map<*, *>, view: String?, columns: Int, onOpen: Function1<*, *>,
    onSelect: Function1<*, *>, onRename: Function2<*, *, *>, onStart: Function1<*, *>, onEnd: Function2<*, *, *>,
    bookCovers: Map<*, *>, modifier: Modifier?, topPadding: Float, ready: Boolean, composer: Composer, changed: Int,
) = runComposable(composer) {
    val count = if (view == "grid") columns.coerceAtLeast(1) else 1
    LazyVerticalGrid(GridCells.Fixed(count), modifier ?: Modifier, contentPadding = PaddingValues(top = topPadding.dp)) {
        items(shelves as List<BookDetails>, key = { it.id }) { shelf ->
            Column(Modifier.fillMaxWidth().clickable { (onOpen as (Any?) -> Any?)(ShelfRoute(shelf.id)) }.padding(16.dp)) {
                Text(shelf.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text("${shelf.bookCount} 本", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

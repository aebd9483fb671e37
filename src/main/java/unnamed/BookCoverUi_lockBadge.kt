@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// BookCoverUi (lock badge part): the shelf lock's badge.

/**
 * The lock badge of a shelf (BookshelfActions: the trailing slot of a shelf row in the shelf
 * picker): a lock icon of [size] dp when [shelf] has a password, nothing otherwise. The default size
 * is the 14 dp of a locked book's badge on its cover (ItemCardContent).
 */
@Composable
fun LockBadge(shelf: BookDetails, size: Float = 14f) {
    if (shelf.password.isNotEmpty()) {
        Icon(appUtils2LockIcon(), "\u5df2\u52a0\u5bc6", Modifier.size(size.dp), MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

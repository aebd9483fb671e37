// adapter: pk (shrunk holder of lazily built material icons, Kotlin callers) -> material-icons Icons.Filled.*
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lan
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * The source picker's item icons (MainActivity). Which icon each is comes from its item and from
 * the app's own storage-type icons (ComposeHelpersKt: SMB = Lan, WEBDAV = Cloud; OPDS and KOMGA
 * share one icon there); see stubs/NAMES.md.
 */
@Suppress("DEPRECATION")
object pk {
    /** The home server item. */
    @JvmStatic val n: ImageVector get() = Icons.Filled.Home
    /** SMB server. */
    @JvmStatic val p: ImageVector get() = Icons.Filled.Lan
    /** WebDAV server. */
    @JvmStatic val q: ImageVector get() = Icons.Filled.Cloud
    /** OPDS catalogue. */
    @JvmStatic val r: ImageVector get() = Icons.Filled.MenuBook
    /** Komga server. */
    @JvmStatic val s: ImageVector get() = Icons.Filled.MenuBook
    /** Local folder (SAF). */
    @JvmStatic val t: ImageVector get() = Icons.Filled.Folder

    /** `pk.m(width, color)` (TitleSubtitleContent, Java; its result type `pz`): foundation `BorderStroke(width.dp, color)` (mangled JVM name). */
    @JvmStatic fun m(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** `pk.l(bookId, onBack, composer, changed)` (MainActivity.renderRoute's BookCacheRoute, `qa4`): app `PageTurnUtils.bookCacheScreen`, its onBack an `Action`. */
    @JvmStatic fun l(bookId: String, onBack: () -> Any?, composer: Composer, changed: Int) =
        PageTurnUtils.bookCacheScreen(bookId, onBack as? Action ?: Action { onBack() }, composer, changed)
}

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * Adapter: `ContentHost` (merged static holder of the shrunk build) -> compose-ui `Modifier.alpha`,
 * graphics `Path()`, foundation-layout `BoxWithConstraints`, activity-compose `BackHandler`,
 * material-icons, Room's `createFlow`. Composables take the caller's composer, then its changed
 * flags (and mask).
 */
object ContentHost {
    /** MangaInfoEditor's field labels and step icons: the app's own, in NameRuleEditorParts. */
    @JvmField val ruleFieldLabel = NameRuleEditorParts.ruleFieldLabel
    @JvmField val ruleFieldPlaceholder = NameRuleEditorParts.ruleFieldPlaceholder
    @JvmField val sampleFieldLabel = NameRuleEditorParts.sampleFieldLabel
    @JvmField val sampleFieldPlaceholder = NameRuleEditorParts.sampleFieldPlaceholder
    @JvmField val leadingStepIcon = NameRuleEditorParts.leadingStepIcon
    @JvmField val trailingStepIcon = NameRuleEditorParts.trailingStepIcon
    /** DiagnosticContent's close button content: the app's own, in ErrorDialogParts. */
    @JvmField val iconContent = ErrorDialogParts.closeIcon
    /** The zip timing report's copy button label (DeferredContentLambda's default body): the app's own, in ZipDiagnosticsParts. */
    @JvmField val sessionButtonLabel = ZipDiagnosticsParts.copyLabel

    /** `Modifier.alpha(alpha)`. */
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** `Icons.Filled.FavoriteBorder` (the not-favourite state). */
    @JvmStatic
    fun getFavoriteBorderIcon(): ImageVector = Icons.Filled.FavoriteBorder

    /** `Icons.Filled.BookmarkBorder` (the not-bookmarked state). */
    @JvmStatic
    fun getBookmarkBorderIcon(): ImageVector = Icons.Filled.BookmarkBorder

    /** `Icons.Filled.Add`. */
    @JvmStatic
    fun addIcon(): ImageVector = Icons.Filled.Add

    /** The home overflow menu's 加入书架… entry's leading icon (ActionContentLambda kind 3): `Icons.Filled.Add`. */
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.Add

    /**
     * ContentLambda3 kind 6: the small white action icon that a progress ring replaces while its
     * job runs (guess: `Icons.Filled.Refresh`; the tree names no caller of that kind).
     */
    @JvmStatic
    fun actionIcon(): ImageVector = Icons.Filled.Refresh

    /** The fullscreen icon, built once by its caller and kept here. */
    @JvmField
    var fullscreenIcon: ImageVector? = null

    /** A new empty compose `Path`. */
    @JvmStatic
    fun createPath(): Path = Path()

    @JvmStatic
    fun newPath(): Path = Path()

    /** Compose `Path.Direction` by ordinal (0 Clockwise, 1 CounterClockwise) as the platform's. */
    @JvmStatic
    fun pathDirection(ordinal: Int): android.graphics.Path.Direction =
        if (ordinal == 0) android.graphics.Path.Direction.CW else android.graphics.Path.Direction.CCW

    /**
     * activity-compose `BackHandler(onBack)`: the callers pass `false, onBack, composer, 48`, the
     * default mask lost, so `enabled` stays at its default true (as `ComposeShared.backHandler`).
     */
    @JvmStatic
    fun backHandler(@Suppress("UNUSED_PARAMETER") enabled: Boolean, onBack: Function0<Unit>, composer: Composer, changed: Int) {
        runComposable(composer) { BackHandler(onBack = onBack) }
    }

    /**
     * `BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints = false, content)`;
     * mask bit 2 leaves the alignment at TopStart.
     */
    @JvmStatic
    fun boxWithConstraints(modifier: Modifier?, contentAlignment: Alignment?,
                           content: Function3<BoxWithConstraintsScope, Composer, Int, *>,
                           composer: Composer, changed: Int, mask: Int) {
        val alignment = if (mask and 2 != 0 || contentAlignment == null) Alignment.TopStart else contentAlignment
        runComposable(composer) {
            BoxWithConstraints(modifier ?: Modifier, alignment, false, content.composable())
        }
    }

    @JvmStatic
    fun setContent(modifier: Modifier?, contentAlignment: Alignment?,
                   content: Function3<BoxWithConstraintsScope, Composer, Int, *>,
                   composer: Composer, changed: Int, mask: Int) =
        boxWithConstraints(modifier, contentAlignment, content, composer, changed, mask)

    @JvmStatic
    fun layoutBox(modifier: Modifier?, contentAlignment: Alignment?,
                  content: Function3<BoxWithConstraintsScope, Composer, Int, *>,
                  composer: Composer, changed: Int, mask: Int) =
        boxWithConstraints(modifier, contentAlignment, content, composer, changed, mask)

    /** Room `createFlow(db, inTransaction = false, tables, block)`: re-queries when the tables change. */
    @JvmStatic
    fun <R> createFlow(database: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(database, false, tableNames, block)
}

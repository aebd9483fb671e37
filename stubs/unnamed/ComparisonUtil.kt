package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * Adapter: `ComparisonUtil` (merged static holder of the shrunk build) -> compose-ui
 * `Modifier.clip`, kotlin `compareValues`/`Int.compareTo`, material-icons, Room
 * `withTransaction`. An open class: the first commit's ResultBase extends it.
 */
open class ComparisonUtil {
    companion object {
        /** `Modifier.clip(shape)`. */
        @JvmStatic
        fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

        /** kotlin `compareValues(a, b)` (null first). */
        @JvmStatic
        fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)

        /** kotlin `Intrinsics.compare(a, b)`. */
        @JvmStatic
        fun compareInts(a: Int, b: Int): Int = a.compareTo(b)

        /** Room `RoomDatabase.withTransaction(block)`. */
        @JvmStatic
        suspend fun runTransaction(database: RoomDatabase, block: suspend () -> Any?): Any? =
            database.withTransaction { block() }

        /** `Icons.Filled.Bookmark`. */
        @JvmStatic
        fun bookmarkIcon(): ImageVector = Icons.Filled.Bookmark

        // App slots (src/main/java/unnamed/ComparisonUtilSlots.kt), read by Java as static fields.

        /** DeferredContentLambda kind 14's apply button content. */
        @JvmField val applyButtonLabel: ComposableLambda = comparisonUtilApplyButtonLabel

        /** DeferredContentLambda kind 14's clear button content. */
        @JvmField val clearButtonLabel: ComposableLambda = comparisonUtilClearButtonLabel

        /** DeferredContentLambda kind 15's first selection button content. */
        @JvmField val firstSelectionButtonLabel: ComposableLambda = comparisonUtilFirstSelectionButtonLabel

        /** DeferredContentLambda kind 15's second selection button content. */
        @JvmField val secondSelectionButtonLabel: ComposableLambda = comparisonUtilSecondSelectionButtonLabel

        /** ChapterQueueContent's range button content. */
        @JvmField val rangeButtonContent: ComposableLambda = comparisonUtilRangeButtonContent
    }
}

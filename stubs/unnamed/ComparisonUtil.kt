package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Adapter: `ComparisonUtil` (merged static holder of the shrunk build) -> compose-ui
 * `Modifier.clip`, kotlin `compareValues`, material-icons. An open class: the first commit's
 * ResultBase extends it.
 */
open class ComparisonUtil {
    companion object {
        /** `Modifier.clip(shape)`. */
        @JvmStatic
        fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

        /** kotlin `compareValues(a, b)` (null first). */
        @JvmStatic
        fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)

        /** `Icons.Filled.Bookmark`. */
        @JvmStatic
        fun bookmarkIcon(): ImageVector = Icons.Filled.Bookmark
    }
}

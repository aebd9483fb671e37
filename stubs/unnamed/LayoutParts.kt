package unnamed

import androidx.compose.foundation.layout.Arrangement

// adapter: the invented holder `LayoutParts` (ComposeActionLambda kind 22: a column's arrangement)
// -> compose-foundation `Arrangement`.
object LayoutParts {
    /** `Arrangement.Top`. */
    @JvmField
    val topArrangement: Arrangement.Vertical = Arrangement.Top
}

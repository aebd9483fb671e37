package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// adapter: the invented holder `LayoutParts` (ComposeActionLambda kind 22: a column's arrangement)
// -> compose-foundation `Arrangement`; its app members (ComposeActionLambdaOtherKinds kinds 4 and 20)
// hand on to the app's own.
object LayoutParts {
    /** `Arrangement.Top`. */
    @JvmField
    val topArrangement: Arrangement.Vertical = Arrangement.Top

    /**
     * The filter sheet's titled section `ComposeUtils2.Banner(title, content)` (FilterSheetSections.kt):
     * ComposeActionLambda kind 4 is its restart lambda (a message and a content lambda, changed 438 | 1,
     * as ListPanelContent calls Banner with 438).
     */
    @JvmStatic
    fun banner(message: String, content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        ComposeUtils2.Banner(message, content, composer, changed)

    /**
     * The label of ComposeActionLambda kind 20's button, whose action (DownloadAction kind 3) copies the
     * diagnostic text to the clipboard ("已复制诊断信息"): 复制诊断信息 (guess: no text in the tree).
     */
    @JvmField
    val toggleContent: ComposableLambda = labelContent(-1729251971, "复制诊断信息")
}

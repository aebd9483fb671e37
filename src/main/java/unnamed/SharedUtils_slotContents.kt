@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// SharedUtils (setting and list slot part, app code): contents the shrunk build kept as shared
// composable lambdas of this merged class (as SharedUtils_downloadButtons.kt), one instance each. Written
// because the tree has no file for them; Java reads them through their getters, Kotlin through
// unnamed.statics.SharedUtils.

/**
 * The content of SettingLambda kind 8's icon button (its action SettingCallback kind 20), which
 * stands between kind 7, the bookmark search's toggle icon (搜索书签 / 关闭搜索, over
 * `Columns.getCloseIcon` and the search icon), and kind 9, the search field: the close icon kind 7
 * draws (`Icons.Filled.Close`), as a button content like kind 5's (`CollectionUtils.addIcon`).
 */
val composableLambda7: ComposableLambda = closeIconContent(-1408117106)

/** A button's content (a row's) of the close icon alone, under [key]: the helper slots that clear a state. */
internal fun closeIconContent(key: Int): ComposableLambda = composableLambdaInstance(key, false,
    { _: RowScope, composer: Composer, _: Int -> runComposable(composer) { Icon(Icons.Filled.Close, null) } })

/** A button's content (a row's) of [label] alone, under [key]. */
internal fun labelContent(key: Int, label: String): ComposableLambda = composableLambdaInstance(key, false,
    { _: RowScope, composer: Composer, _: Int -> runComposable(composer) { Text(label) } })

/**
 * The label of SettingLambda kind 9's text field (fills the width, a string state): the nearest
 * label text the settings lambda has, kind 7's 搜索书签 (the bookmark search it toggles).
 */
val composableLambda9: ComposableLambda = composableLambdaInstance(-1408117105, false,
    { composer: Composer, _: Int -> runComposable(composer) { Text("搜索书签") } })

/**
 * The last item of the download task list (ReaderActionLambda2 kind 11, after one
 * DownloadListItemLambda row per task): a spacer as tall as the navigation bar, so that under the
 * app's edge-to-edge window (MainActivity.enableEdgeToEdge) the last row can scroll clear of it
 * (guess: the list's screen, with its padding, has no file).
 */
@get:JvmName("getComposableLambda21")
val sharedUtilsComposableLambda21: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

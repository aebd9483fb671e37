@file:JvmName("ComposeHelpersKt2")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// ComposeHelpersKt2 part: material3's HorizontalDivider outlined with the Composer first.

/** `divider(composer, modifier)` (ReaderComposeUtils.DividerSection): material3 `HorizontalDivider(modifier)`. */
@JvmName("divider")
fun composeHelpersDivider(composer: Composer, modifier: Modifier) =
    runComposable(composer) { HorizontalDivider(modifier) }

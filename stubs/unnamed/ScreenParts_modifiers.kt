@file:JvmName("ScreenParts")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

// ScreenParts (modifier part): out-of-line steps of the inline `Layout` as the shrunk build calls them:
// `Updater.set` of a node setter, the composite key hash update (remember it, apply it to the node)
// and `Composer.materializeModifier`.

@JvmName("barModifier")
fun screenPartsBarModifier(composer: Composer, modifier: Modifier): Modifier = ComposeHelper.materializeModifier(composer, modifier)

/** `ScreenParts.blur(modifier, radius)`: compose-ui `Modifier.blur(radius.dp)` (its JVM name is mangled: a Dp argument). */
@JvmName("blur")
fun screenPartsBlur(modifier: Modifier, radius: Float): Modifier =
    modifier.blur(radius.dp)

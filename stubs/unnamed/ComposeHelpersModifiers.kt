@file:JvmName("ComposeHelpersModifiers")
package unnamed

// adapter: ComposeHelpersKt.blur / clipToRoundedCorners (Java, radius in dp) -> compose-ui
// Modifier.blur(radius.dp), Modifier.clip(RoundedCornerShape(radius.dp)) (Dp parameters give
// mangled JVM names that Java can't call).

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@JvmName("blur")
fun composeHelpersBlur(modifier: Modifier, radius: Float): Modifier = modifier.blur(radius.dp)

@JvmName("clipToRoundedCorners")
fun composeHelpersClipToRoundedCorners(modifier: Modifier, radius: Float): Modifier =
    modifier.clip(RoundedCornerShape(radius.dp))

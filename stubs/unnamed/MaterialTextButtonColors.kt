@file:JvmName("MaterialTextButtonColors")
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Adapter: material3 `ButtonDefaults.textButtonColors(contentColor)` (mangled JVM name) with a packed
 * colour, for the Java holder `ComposeContentPadding`.
 */
@Composable
@JvmName("textButtonColors")
fun textButtonColorsAdapter(contentColor: Color): ButtonColors =
    ButtonDefaults.textButtonColors(contentColor = contentColor)

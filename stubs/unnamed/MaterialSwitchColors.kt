@file:JvmName("MaterialSwitchColors")
package unnamed

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Adapter: material3 `SwitchDefaults.colors(checkedThumbColor, checkedTrackColor)` (mangled JVM
 * name) with packed colors, for the Java holders `SwitchStyles` / `SwitchColorsFactory`.
 */
@Composable
@JvmName("colors")
fun switchColorsAdapter(checkedThumbColor: Color, checkedTrackColor: Color): SwitchColors =
    SwitchDefaults.colors(checkedThumbColor = checkedThumbColor, checkedTrackColor = checkedTrackColor)

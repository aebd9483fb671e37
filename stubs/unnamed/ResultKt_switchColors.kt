@file:JvmName("ResultKt")
@file:JvmMultifileClass
package unnamed

// adapter: unnamed.ResultKt.switchColors(thumb, track, composer) -> material3 SwitchDefaults.colors(checkedThumbColor, checkedTrackColor)

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer

/**
 * Only checked thumb and track colors pass; SwitchDefaults.colors accepts more.
 */
fun switchColors(checkedThumbColor: Long, checkedTrackColor: Long, composer: Composer): SwitchColors =
    SwitchColorsFactory.switchColors(checkedThumbColor, checkedTrackColor, composer)

@file:JvmName("d72")
@file:JvmMultifileClass
package unnamed

// adapter: d72 (colour part): `d72.q(checkedThumb, checkedTrack, composer)` -> material3 `SwitchDefaults.colors(...)` (as SwitchColorDefaults)

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer

/** material3 `SwitchDefaults.colors(checkedThumbColor, checkedTrackColor)` of packed colors. */
@JvmName("q")
fun d72QSwitchColors(checkedThumbColor: Long, checkedTrackColor: Long, composer: Composer): SwitchColors =
    SwitchColorDefaults.switchColors(checkedThumbColor, checkedTrackColor, composer)

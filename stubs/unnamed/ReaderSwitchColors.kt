package unnamed

// adapter: readerSwitchColors(checkedThumb, checkedTrack) (Kotlin files) -> material3 `SwitchDefaults.colors(checkedThumbColor, checkedTrackColor)`

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The reader's switch colors: material3 `SwitchDefaults.colors` with the given checked thumb and track. */
@Composable
fun readerSwitchColors(checkedThumbColor: Color, checkedTrackColor: Color): SwitchColors =
    SwitchDefaults.colors(checkedThumbColor = checkedThumbColor, checkedTrackColor = checkedTrackColor)

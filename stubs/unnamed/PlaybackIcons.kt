package unnamed

// adapter: PlaybackIcons (the shrunk build's cached playback icons: ContentLambda3, PlaybackStatusContent)
// -> material-icons Icons.Filled.Pause

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.ui.graphics.vector.ImageVector

object PlaybackIcons {
    /** pause (ContentLambda3, beside `ComposeSetter.playIcon()`). */
    @JvmStatic fun pause(): ImageVector = Icons.Filled.Pause

    /** the paused state's icon (PlaybackStatusContent). */
    @JvmStatic fun pausedIcon(): ImageVector = Icons.Filled.Pause
}

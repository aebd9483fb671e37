package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// The icon contents that ComposedScreenLambda's cases hand to their buttons and rows. Written: the
// tree has no file for these holders.

private fun iconContent(key: Int, icon: ImageVector): ComposableLambda = composableLambdaInstance(key, false,
    { _: RowScope, composer: Composer, _: Int -> runComposable(composer) { Icon(icon, null) } })

/** ComposedScreenLambda kind 4 (an online download's row): a running task's button pauses it (DownloadAction 1), a paused one's resumes it (2). */
object DownloadControlIcons {
    @JvmField val runningContent: ComposableLambda = iconContent(-1745453616, Icons.Filled.Pause)
    @JvmField val pausedContent: ComposableLambda = iconContent(-1745233361, Icons.Filled.PlayArrow)
}

/**
 * ComposedScreenLambda kind 8 (a bar's three action buttons): nothing in the tree shows which
 * icons they are, so each is a plain placeholder (one solid dot).
 */
object TopBarActionIcons {
    private fun placeholder(key: Int): ComposableLambda = composableLambdaInstance(key, false,
        { _: RowScope, composer: Composer, _: Int ->
            runComposable(composer) { Box(Modifier.size(12.dp).background(LocalContentColor.current, CircleShape)) }
        })

    @JvmField val firstIcon: ComposableLambda = placeholder(1034296189)
    @JvmField val secondIcon: ComposableLambda = placeholder(1034365629)
    @JvmField val thirdIcon: ComposableLambda = placeholder(1034365630)
}

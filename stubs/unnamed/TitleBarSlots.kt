package unnamed

// The app's composable singletons that ComposeHelpersKt.TitleBar reads (not library names; the
// first commit calls them p3.f, p3.g, p3.h).

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object TitleBarSlots {
    /** TitleBar's default actions: none. */
    @JvmField val noActions: @Composable RowScope.() -> Unit = {}

    /** TitleBar's back button content (centered bar): the back arrow. */
    @JvmField val centeredBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

    /** TitleBar's back button content (row bar): the back arrow. */
    @JvmField val rowBackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}

package unnamed

// adapter: p3 (shrunk holder) member K -> compose-runtime rememberComposableLambda(key, true, block) (as ComposableLambdas)

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object p3 {
    /** rememberComposableLambda(key, tracked = true, block): a `@Composable {}` content lambda. */
    @JvmStatic fun K(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambdasRememberComposableLambda(key, block, composer)

    // The app's composable singletons that ComposeHelpersKt.TitleBar reads from p3 (not library names).
    /** TitleBar's default actions: none. */
    @JvmField val f: @Composable RowScope.() -> Unit = {}

    /** TitleBar's back button content (centered bar): the back arrow. */
    @JvmField val g: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

    /** TitleBar's back button content (row bar): the back arrow. */
    @JvmField val h: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }

    /** `p3.a(onBack, composer, changed)` (renderRoute's labs route `ya4`): the app's [LabsRouteScreen]. */
    @JvmStatic fun a(onBack: () -> Any?, composer: Composer, changed: Int) = LabsRouteScreen.a(onBack, composer, changed)
}

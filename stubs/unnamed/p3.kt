package unnamed

// adapter: p3 (shrunk holder) member K -> compose-runtime rememberComposableLambda(key, true, block) (as ComposableLambdas)

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object p3 {
    /** rememberComposableLambda(key, tracked = true, block): a `@Composable {}` content lambda. */
    @JvmStatic fun K(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambdasRememberComposableLambda(key, block, composer)
}

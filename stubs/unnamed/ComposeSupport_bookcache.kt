@file:JvmName("ComposeSupport")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda as runtimeComposableLambda

// ComposeSupport (bookcache part): `rememberLambda(key, block, composer)` (PageTurnUtils.bookCacheScreen)
// -> compose-runtime's remembered composable lambda, as ComposableLambdas.rememberLambda.

@JvmName("rememberLambda")
fun composeSupportRememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

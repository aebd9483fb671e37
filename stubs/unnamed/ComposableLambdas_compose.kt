@file:JvmName("ComposableLambdas")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda as runtimeComposableLambda

// ComposableLambdas: compose-runtime's remembered composable lambda (what a `@Composable {}`
// passed as content compiles to), for the Java composables.

@JvmName("composableLambda")
fun composableLambdasComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

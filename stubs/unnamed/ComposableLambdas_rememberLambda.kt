/*
 * Every name here builds the same remembered lambda with tracked fixed at true, while
 * compose-runtime's composableLambda and rememberComposableLambda take tracked as an argument.
 */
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

@JvmName("rememberComposableLambda")
fun composableLambdasRememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

@JvmName("rememberLambda")
fun composableLambdasRememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

@JvmName("create")
fun composableLambdasCreate(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

@JvmName("createLambda")
fun composableLambdasCreateLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

@JvmName("remember")
fun composableLambdasRemember(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

@JvmName("createComposableLambda")
fun composableLambdasCreateComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    runtimeComposableLambda(composer, key, true, block)

// adapter: ComposableLambdaHolder -> compose-runtime composableLambdaInstance(key, tracked, block)
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** `new ComposableLambdaHolder(tracked, key, block)`: a composable lambda made outside composition. */
class ComposableLambdaHolder(tracked: Boolean, key: Int, block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)

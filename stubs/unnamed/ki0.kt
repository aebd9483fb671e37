// adapter: ki0 (Java: `new ki0(tracked, key, block)`, and as a type) -> compose-runtime composableLambdaInstance(key, tracked, block)
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda instance (the shrunk build's class for ComposableLambdaImpl, args in its order). */
@Suppress("ClassName")
class ki0(tracked: Boolean, key: Int, block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)

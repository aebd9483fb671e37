// adapter: ki0 (Java: `new ki0(tracked, key, block)`, and as a type) -> compose-runtime composableLambdaInstance(key, tracked, block)
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda instance (the shrunk build's class for ComposableLambdaImpl, args in its order).
 * A block that is already a composable lambda (a Kotlin `@Composable { }` literal, which the Compose
 * compiler wraps) is used as it is: wrapped again, its call would cast it to the function of its
 * first arity (Function2) and fail for content with a receiver.
 */
@Suppress("ClassName")
class ki0(tracked: Boolean, key: Int, block: Any) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))

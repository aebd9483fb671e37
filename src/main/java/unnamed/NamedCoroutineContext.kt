/*
 * Coroutine context element that holds a name; its companion Key lets code find it with
 * context[NamedCoroutineContext].
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class NamedCoroutineContext(val name: String) : AbstractCoroutineContextElement(Key) {
    override fun toString(): String = "CoroutineName($name)"

    companion object Key : CoroutineContext.Key<NamedCoroutineContext>
}

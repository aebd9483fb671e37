package unnamed

import androidx.compose.runtime.MutableState

/**
 * `zx0(pendingTransition, routeStack, 1)` (MainActivity.renderRoute, the online browse screen's
 * `replaceRoute`): unlike `ql2` it captures no forward flag, so it does not push: the [Route] it is
 * handed takes the place of the top of the stack (the transition flag cleared as a push clears it).
 * Kind 1 is the only one the tree uses; the body was not kept, so this is read from its captures.
 */
fun zx0(pendingTransition: MutableState<Any?>, routeStack: MutableState<Any?>, kind: Byte): (Any?) -> Any? = { route ->
    if (kind.toInt() != 1) throw IllegalStateException("route replace of kind $kind not known")
    pendingTransition.value = false
    routeStack.value = (routeStack.value as List<*>).dropLast(1) + (route as Route)
    Unit
}

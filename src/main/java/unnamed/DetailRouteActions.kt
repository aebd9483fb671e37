package unnamed

import androidx.compose.runtime.MutableState

/**
 * `tm2(route, navigatingForward, pendingTransition, routeStack, 0..2)`: the three callbacks of
 * MainActivity.renderRoute's DetailRoute branch (`ua4`) that capture the route itself (it hands
 * them to hz0 as its 5th, 10th and 11th arguments, [BookDetailScreen]). No body of them and no line
 * that tells which route or action each one is stands in the tree, so none is written: the screen
 * draws none of them, and calling one throws.
 */
fun tm2(route: DetailRoute, navigatingForward: MutableState<Any?>, pendingTransition: MutableState<Any?>, routeStack: MutableState<Any?>, kind: Byte): () -> Any? = {
    throw IllegalStateException("detail route action of kind $kind not known")
}

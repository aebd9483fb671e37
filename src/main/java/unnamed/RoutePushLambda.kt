package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity

/**
 * `ql2(nav, pending, stack, kind)` (MainActivity.renderRoute, kinds 3 to 18): the callbacks that
 * renderRoute hands a screen to open a route with (manage libraries 3, OPDS browse 4, online browse
 * 5, SR queue 6, online detail 7, shelf 8/9, home 10-13, the lab views 14-17, book detail 18). The
 * tree keeps none of their bodies and none of the screens that call them, so no kind shows which
 * route it builds: each pushes the [Route] its screen hands it through [MainActivity.pushRoute].
 */
fun ql2(navigatingForward: MutableState<Any?>, pendingTransition: MutableState<Any?>, routeStack: MutableState<Any?>, kind: Byte): (Any?) -> Any? = { route ->
    if (kind.toInt() !in 3..18) throw IllegalStateException("route push of kind $kind not known")
    // The online detail screen (kind 7) hands the chapter it opens (an OnlineRequest): the reader route opens it.
    MainActivity.pushRoute(navigatingForward, pendingTransition, routeStack, route as? Route ?: ReaderRoute(route as ReaderSettings, null))
    Unit
}

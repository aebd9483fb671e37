package unnamed

import java.util.stream.Stream
import org.jsoup.nodes.Node

/** Adapter: jsoup's `Node.nodeStream(type)` (the node itself, then its descendants, in document order). */
object NodeStreams {
    @JvmStatic
    fun <T : Node> descendants(root: Node, type: Class<T>): Stream<T> = root.nodeStream(type)
}

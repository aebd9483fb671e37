/*
 * Both branches fetch the node's item provider on each call, so results track the current item
 * count. The scroll branch returns true as soon as the scroll is launched in the node's coroutine
 * scope, before it completes.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Lambdas of [ScrollSemanticsNode]: kind 0 maps a key to its index (-1 if absent),
 * any other kind scrolls to the given index.
 */
internal class ScrollToIndexLambda(
    private val node: ScrollSemanticsNode,
    private val kind: Byte,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        var index = 0
        when (kind.toInt()) {
            0 -> {
                val provider = node.itemProvider()
                val count = provider.itemCount
                // Keys are compared with ==, and the first match wins; with zero items the loop is
                // skipped and -1 is returned.
                while (index < count) {
                    if (provider.getKey(index) == arg) return index
                    index++
                }
                return -1
            }
            else -> {
                val target = (arg as Number).toInt()
                val provider = node.itemProvider()
                // With itemCount 5, a target of 4 scrolls while 5 or -1 throws; an arg that is not
                // a Number fails the cast.
                if (target >= 0 && target < provider.itemCount) {
                    node.coroutineScope.launch { node.scrollToIndex(target) }
                    return true
                }
                throw IllegalArgumentException("Can't scroll to index $target, it is out of bounds [0, ${provider.itemCount})")
            }
        }
    }
}

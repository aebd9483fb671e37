/*
 * Keeps a one-entry cache of a float computed per text offset, or adds up scrolled amounts,
 * depending on which constructor built it. computeOffset needs the r25 form and scrollBy needs the
 * suspend-function form; each casts layout and throws if it gets the other form.
 */
package unnamed

class ScrollOffsetTracker {
    var lastOffset: Float = 0f
    var lastKey: Int
    val layout: Any

    constructor(layout: r25) {
        this.layout = layout
        lastKey = -1
    }

    constructor(lastKey: Int, layout: suspend (Float) -> Float) {
        this.lastKey = lastKey
        this.layout = layout
    }

    fun computeOffset(
        offset: Int,
        upstream: Boolean,
        cache: Boolean,
        primary: Boolean,
    ): Float {
        val textLayout = layout as r25
        val atLineEdge = if (upstream) {
            val line = ComposeUtils.adjustLineForOffset(textLayout.e, offset, upstream)
            val lineStart = textLayout.e.getLineStart(line)
            val lineEnd = textLayout.f(line)
            offset == lineStart || offset == lineEnd
        } else false
        // Cache key packs the offset together with the edge/direction variant.
        val key = (offset * 4) + if (primary) { if (atLineEdge) 0 else 1 } else { if (atLineEdge) 2 else 3 }
        // A hit returns the cached value even when cache is false. lastKey starts at -1 in the
        // first form, which no non-negative offset can match.
        if (lastKey == key) return lastOffset
        val result = if (primary) textLayout.h(offset, upstream) else textLayout.i(offset, upstream)
        if (cache) { lastKey = key; lastOffset = result }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun scrollBy(delta: Float) {
        lastOffset += (layout as suspend (Float) -> Float)(delta)
    }
}

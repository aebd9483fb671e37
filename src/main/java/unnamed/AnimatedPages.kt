package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The pages whose animation (GIF frames) is playing, by document id: PageLoadTask adds a page while
 * it cycles its frames (its `ChapterCache`) and releases it when it stops.
 */
object AnimatedPages {
    @JvmField val pages = ConcurrentHashMap<String, MutableSet<Int>>()

    fun release(page: Int, id: String) {
        pages[id]?.let { set ->
            set.remove(page)
            if (set.isEmpty()) pages.remove(id, set)
        }
    }
}

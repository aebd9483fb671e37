package unnamed

import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.jsoup.select.Selector

/** Adapter: jsoup's `Selector.select(query, root)` under the shrunk build's name. */
object ElementSelectors {
    @JvmStatic
    fun findMatchingEntities(query: String, root: Element): Elements = Selector.select(query, root)
}

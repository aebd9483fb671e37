package unnamed

import org.jsoup.select.Evaluator
import org.jsoup.select.QueryParser

/** Adapter: jsoup's `QueryParser.parse(query)` (throws `Selector.SelectorParseException`). */
object SelectorParser {
    @JvmStatic
    fun compileOrThrow(query: String): Evaluator = QueryParser.parse(query)
}

package unnamed

import com.brabenia.reader.app.online.OnlineWebtoon

/**
 * Webtoon detection for a local page source (PageBoundaryRenderer.detectWebtoon; online documents
 * go to OnlineWebtoon.detect): the same sampling rule as the online one, over the source's page
 * sizes (three pages in a row at least twice as tall as wide, among the first nine).
 */
object WebtoonDetector {
    suspend fun detect(source: PageSource): Boolean {
        val pages = runCatching { source.pageCount() }.getOrDefault(0)
        return OnlineWebtoon.sample(pages) { source.pageInfo(it) }
    }
}

/**
 * The webtoon verdicts kept in the "webtoon_detect" preferences under "results": one
 * "key=value" line per document (key "id|pageCount", value true or false), oldest first.
 */
object WebtoonResultCodec {
    /** The stored lines as a map in their stored order; null, blank or malformed lines give nothing. */
    fun parse(stored: String?): LinkedHashMap<String, Boolean> {
        val map = LinkedHashMap<String, Boolean>()
        if (stored == null) return map
        for (line in stored.split('\n')) {
            // The key holds the document id, so the value is taken after the last '='.
            val at = line.lastIndexOf('=')
            if (at <= 0) continue
            val value = line.substring(at + 1).toBooleanStrictOrNull() ?: continue
            map[line.substring(0, at)] = value
        }
        return map
    }
}

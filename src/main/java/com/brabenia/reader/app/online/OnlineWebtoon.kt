/*
 * Decides whether a document is a webtoon by sampling up to its first nine pages, fetched
 * concurrently in batches of three, for three consecutive tall pages. detect caches each verdict
 * by key and counts pages that report a width; sample does the batching and returns as soon as it
 * finds a run.
 */
package com.brabenia.reader.app.online

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.PageInfo

object OnlineWebtoon {
    const val BATCH = 3
    const val SAMPLE_LIMIT = 9

    /**
     * A key whose pages gave no sizes is not stored, so it is sampled again next time.
     */
    private val decided = HashMap<String, Boolean>()

    suspend fun detect(document: OnlineDocument, key: String): Boolean {
        decided[key]?.let { return it }
        // A failed page count becomes 0, which sample answers with false.
        val pages = runCatching { document.pageCount() }.getOrDefault(0)
        var sampled = 0
        val tall = sample(pages) { n ->
            runCatching { document.resolvePageInfo(n) }.getOrNull().also {
                if (it?.width != null) sampled++
            }
        }
        // Cache the verdict only when at least one page reported its size
        if (sampled != 0) decided[key] = tall
        return tall
    }

    internal suspend fun sample(pages: Int, fetch: suspend (Int) -> PageInfo?): Boolean {
        if (pages < BATCH) return false
        val upto = minOf(pages, SAMPLE_LIMIT)
        val hist = ArrayList<Pair<Int, Int>>(upto)
        var from = 0
        while (from < upto) {
            val to = minOf(from + BATCH, upto)
            val batch = (from until to).toList()
            // Results are awaited in list order, so they stay in page order; a failed fetch gives
            // null.
            val info = coroutineScope { batch.map { n -> async(Dispatchers.IO) { runCatching { fetch(n) }.getOrNull() } }.map { it.await() } }
            for (i in info) {
                // Pages without both sizes are left out of hist, so they neither extend nor break
                // a run.
                val w = i?.width ?: continue
                val h = i.height ?: continue
                hist.add(Pair(w, h))
            }
            // Webtoon when three consecutive pages are at least twice as tall as wide
            var run = 0
            // hist is rescanned after each batch, so a run may span batches; 800 by 1600 counts
            // because 1600 >= 1600.
            for ((first, second) in hist) {
                if (first > 0 && second >= first * 2f) run++ else run = 0
                if (run >= 3) return true
            }
            from += BATCH
        }
        return false
    }
}

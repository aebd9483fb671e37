/*
 * Checks how OnlineApi applies a BookSource's rules to pages served by a local TestSite: search
 * and browse lists, book detail, chapter lists (including ones built by a script) and a chapter's
 * page images. Each test builds its source with source(), puts the HTML or JSON those rules read
 * at the paths they request, and asserts on the parsed results and, where it matters, on how often
 * the site was hit.
 */
package com.brabenia.reader.app.online

import com.brabenia.reader.app.finishStartupWork
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnlineApiTest {
    private val site = TestSite()
    private val b = site.base

    @After fun stop() = site.close()

    @After fun finishStart() = finishStartupWork()

    /**
     * Builds one full rule set that matches the markup used below. A pair passed in replaces the
     * rule with that key, because JSONObject.put overwrites. An empty value, as in "ruleSearchUrl"
     * to "", leaves that rule empty.
     */
    private fun source(vararg rules: Pair<String, String>): BookSource {
        val o = JSONObject().put("bookSourceName", "Test").put("bookSourceUrl", b)
            .put("ruleSearchUrl", "${b}search?q=searchKey&p=searchPage")
            .put("ruleSearchList", "div.book")
            .put("ruleSearchName", "a.t@text")
            .put("ruleSearchNoteUrl", "a.t@href")
            // `|` chain: the first selector finds nothing, the second gives the cover
            .put("ruleSearchCoverUrl", "img.none@src|img@data-src")
            .put("ruleFindUrl", "Hot::${b}hot?p=searchPage\nbroken line")
            .put("ruleBookName", "h1@text@js:result.toUpperCase() + '!'")
            .put("ruleCoverUrl", "img.cover@data-src")
            .put("ruleIntroduce", "p.intro")
            .put("ruleChapterList", "-ul.toc li")
            .put("ruleChapterName", "a@text")
            .put("ruleContentUrl", "a@href")
            .put("ruleBookContent", "div.pages img@src@Header:{\"Referer\":\"${b}r\"}")
        rules.forEach { (k, v) -> o.put(k, v) }
        return BookSource.parse(o.toString())!!
    }

    /**
     * Three result blocks: the second has no a.t link, so it gives no title and is left out; the
     * third has no image, so its cover comes back empty.
     */
    private val listPage = """<div class="book"><a class="t" href="/book/1"> Moon </a><img data-src="/c/1.jpg"></div>
        <div class="book"><span>no link</span></div>
        <div class="book"><a class="t" href="book/2">Sun</a></div>"""

    @Test fun searchAndBrowseListTheEntriesOfThePage() {
        // In the search URL, searchKey and searchPage are replaced: "moon cat" goes in encoded as
        // moon+cat and page 2 as 2, which gives the path put here.
        site.put("/search?q=moon+cat&p=2", listPage)
        val found = OnlineApi(source()).search("moon cat", 2)!!
        assertEquals(listOf("Moon", "Sun"), found.map { it.title })
        assertEquals(listOf("${b}book/1", "${b}book/2"), found.map { it.detailUrl })
        assertEquals(listOf("${b}c/1.jpg", ""), found.map { it.coverUrl })

        // an empty keyword still fetches the search page (page below 1 reads as 1)
        site.put("/search?q=&p=1", listPage)
        assertEquals(2, OnlineApi(source()).search("", 0)!!.size)
        // a source without a search URL has no search at all
        assertNull(OnlineApi(source("ruleSearchUrl" to "")).search("moon", 1))

        // The find rule has two lines, and only "Hot::url" has the name::url form, so single()
        // also checks that the broken line adds no category.
        val hot = source().findCategories.single()
        assertEquals("Hot", hot.title)
        site.put("/hot?p=3", listPage)
        assertEquals(2, OnlineApi(source()).browse(hot.url, 3).size)
    }

    @Test fun detailAndChapterList() {
        site.put("/book/1", """<h1>moon</h1><img class="cover" data-src="/c/1.jpg"><p class="intro">About it</p>
            <ul class="toc"><li><a href="/ch/3">Ch 3</a></li><li>soon</li><li><a href="/ch/1">Ch 1</a></li></ul>""")
        val api = OnlineApi(source())
        val d = api.detail("${b}book/1")
        // The h1 text moon passes through the script and comes out as MOON!.
        assertEquals(OnlineBookDetail("MOON!", "${b}c/1.jpg", "About it"), d)
        // `-` reverses the list; the item without a name is dropped but keeps its index
        val ch = api.chapters("${b}book/1")
        // The toc reads Ch 3, soon, Ch 1. Reversed, that is Ch 1, soon, Ch 3 at indexes 0, 1, 2,
        // and dropping soon leaves indexes 0 and 2.
        assertEquals(listOf(0 to "Ch 1", 2 to "Ch 3"), ch.map { it.index to it.title })
        assertEquals("${b}ch/1", ch[0].url)
        // the detail page was fetched once for detail and chapters
        assertEquals(1, site.hits["/book/1"])
    }

    @Test fun jsChapterListFetchesThroughTheJavaBridge() {
        site.put("/api/toc.json", """[{"title":"One","url":"/ch/1"},{"title":"Two","url":"ch/2"}]""")
        site.put("/book/9", "<p>js book</p>")
        // The chapter list comes from a script that fetches JSON through java.ajax, with baseUrl
        // as the site base. Even with the name and content rules empty, each object's title and
        // url come through, and the url is resolved against the base.
        val src = source(
            "ruleChapterList" to "@js:JSON.parse(java.ajax(baseUrl + 'api/toc.json'))",
            "ruleChapterName" to "", "ruleContentUrl" to "",
        )
        val ch = OnlineApi(src).chapters("${b}book/9")
        assertEquals(listOf("One" to "${b}ch/1", "Two" to "${b}ch/2"), ch.map { it.title to it.url })
        // a list in an item reaches the name rule as a script array
        site.put("/api/tags.json", """[{"title":"One","tags":["a","b"],"url":"/ch/1"}]""")
        val tagged = source(
            "ruleChapterList" to "@js:JSON.parse(java.ajax(baseUrl + 'api/tags.json'))",
            "ruleChapterName" to "@js:result.title + ' ' + result.tags.join('/')", "ruleContentUrl" to "",
        )
        assertEquals(listOf("One a/b"), OnlineApi(tagged).chapters("${b}book/9").map { it.title })
    }

    @Test fun pageImagesOfAChapter() {
        site.put("/ch/1", """<div class="pages"><img src="/img/1.png"><img src="img/2.png"></div><img src="/ad.png">""")
        val pages = OnlineApi(source()).pages("${b}ch/1")
        // relative addresses resolve against the source's base, not the chapter page
        assertEquals(listOf("${b}img/1.png", "${b}img/2.png"), pages.urls)
        assertEquals(mapOf("Referer" to "${b}r"), pages.headers)
    }
}

/*
 * Exercises ComicFileNames.parseName against rules, with the presets looked up by label in
 * BRACKET_PATTERNS. Each result carries an author, an optional title override and extra metadata,
 * and the empty rule yields an empty author with no metadata. withFlag and readFlag control
 * whether the parsed title is kept.
 */
package unnamed

import com.brabenia.reader.app.finishStartupWork
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A library's folder-name rule gives a book its author (and, with the flag, its title). */
@RunWith(RobolectricTestRunner::class)
class FolderNameRuleTest {
    @After
    fun finishStart() = finishStartupWork()

    /**
     * This throws if no preset has exactly this label, so a renamed preset fails here.
     */
    private fun preset(label: String): ConnectionType =
        ComicFileNames.BRACKET_PATTERNS.first { it.first == label }.second as ConnectionType

    @Test
    fun presetRulesReadAuthorFromFolderName() {
        val bracket = ComicFileNames.parseName("[汉化组][某作者]某漫画.cbz", preset("[汉化组][作者]漫画名"))
        assertEquals("某作者", bracket.author)
        assertNull(bracket.titleOverride)
        // The whole name, extension included, is kept in extraMeta's JSON as folderName.
        assertEquals("[汉化组][某作者]某漫画.cbz", JSONObject(bracket.extraMeta).getString("folderName"))

        // The spaces around the dash do not end up in the author.
        val reversed = ComicFileNames.parseName("某漫画 - 某作者.zip", preset("漫画名-作者"))
        assertEquals("某作者", reversed.author)

        val off = ComicFileNames.parseName("[某作者]某漫画", NameRuleEmpty)
        assertEquals(NameRuleApplied("", null, null), off)
    }

    @Test
    fun flagDecidesWhetherTheParsedTitleIsKept() {
        val rule = ComicFileNames.withFlag(preset("作者-漫画名"), true)
        assertEquals(true, ComicFileNames.readFlag(rule))
        assertEquals(1, ComicFileNames.indexOfPattern(rule))
        val applied = ComicFileNames.parseName("某作者-某漫画.pdf", rule)
        assertEquals("某作者", applied.author)
        // The extension is dropped from the title.
        assertEquals("某漫画", applied.titleOverride)

        // A name without the author's bracket group gives an empty author, never a wrong one.
        val missing = ComicFileNames.parseName("某漫画", preset("(作者)漫画名"))
        assertEquals("", missing.author)
    }
}

/*
 * Checks the local search predicate: titles() runs each of three fixed books through a
 * DatabaseAction built from the query and a kind byte, and keeps the titles it accepts. Matching
 * ignores case and looks at title, author and path. A blank query passes every book under kind 18
 * and none under kind 19.
 */
package unnamed

import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Local search: a book matches when its title, author or path holds the query, in any case. */
@RunWith(RobolectricTestRunner::class)
class LocalSearchFilterTest {
    @After
    fun finishStart() = finishStartupWork()

    private val books = listOf(
        LocalBook("Blue Harbor", "Mei Lin", "/comics/blue.cbz"),
        LocalBook("Night Train", "Oda", "/comics/archive/train.zip"),
        LocalBook("Garden", "", "/downloads/garden.pdf"),
    )

    /**
     * A new DatabaseAction is built for each book, and its result is cast to Boolean to decide
     * whether that book is kept.
     */
    private fun titles(query: String, kind: Int) =
        books.filter { DatabaseAction(query, kind.toByte()).invoke(it) as Boolean }.map { it.title }

    @Test
    fun matchesTitleAuthorOrPathIgnoringCase() {
        assertEquals(listOf("Blue Harbor"), titles("harbor", 19))
        assertEquals(listOf("Blue Harbor"), titles("MEI", 19))
        // ARCHIVE occurs only in Night Train's path, so this case covers the path match on its
        // own.
        assertEquals(listOf("Night Train"), titles("ARCHIVE", 18))
        assertEquals(emptyList<String>(), titles("missing", 18))
    }

    @Test
    fun blankQueryMatchesEveryBookOnlyInTheListFilter() {
        assertEquals(listOf("Blue Harbor", "Night Train", "Garden"), titles("  ", 18))
        assertEquals(emptyList<String>(), titles("  ", 19))
    }
}

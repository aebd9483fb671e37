/*
 * Runs `BookOpenWithPasswordCoroutine` without any UI, against the app database, a temporary
 * archive and the "book_passwords" preferences. `Screen` bundles the mutable states the coroutine
 * reads and writes. Each `open()` call hands those states in and, through `coroutineScope`, waits
 * for everything the coroutine launched, so the assertions see settled values. The first test
 * takes one encrypted CBZ through four attempts: no password, a stored wrong password, a typed
 * right password, and a stored right password. The second test shows that a file which is not a
 * zip sets an error without asking for a password.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A password-protected book of the library opened from the shelf through BookOpenWithPasswordCoroutine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookOpenWithPasswordTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.baseMigration.getInstance(context)
    /**
     * Saved passwords live here, keyed by the same string that serves as both book id and password
     * key ("locked").
     */
    private val passwords = context.getSharedPreferences("book_passwords", 0)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * The id doubles as the title. The first test reads back this row's `encrypted` flag to see
     * what opening wrote.
     */
    private fun book(id: String, file: File) = BookEntity(
        id, Uri.fromFile(file).toString(), id, "CBZ", file.length(), 2L, "fp", 2, 1, 0.5f, "PAGED", "LTR", "FIT", 3L, 0L, 1,
        "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L, null, null, null, null, null,
    )

    /** The reader screen's states, as it hands them to the coroutine. */
    private inner class Screen(file: File, key: String) {
        val request = UriRequest(Uri.fromFile(file), file.name, PageInfo2(key, 0), null)
        val session = mutableStateOf<Any?>(null)
        val password = mutableStateOf<String?>(null)
        // Starts as the key and is also passed as a plain string (`passwordKey.value.orEmpty()`)
        // in the call below.
        val passwordKey = mutableStateOf<String?>(key)
        val webtoon = mutableStateOf(false)
        val opened = mutableStateOf<PageSource?>(null)
        val checked = mutableStateOf<PageSource?>(null)
        // Starts non-null so the test can see it cleared after a successful open.
        val decodeJob = mutableStateOf<Job?>(null)
        // Starts at 5 so that a later reading of 0 shows the coroutine reset it.
        val progress = mutableIntStateOf(5)
        val dialog = mutableStateOf(false)
        val retryAllowed = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)

        fun open() = runBlocking {
            // coroutineScope: what the coroutine launches (the session load, the book's mark) is waited for
            coroutineScope {
                BookOpenWithPasswordCoroutine(
                    request, this, context, checked, mutableStateOf(true), mutableStateOf(null), db, session, password,
                    passwordKey, mutableStateOf(ReaderPrefs()), mutableStateOf(null), webtoon, opened, mutableStateOf(null),
                    decodeJob, mutableStateOf(null), progress, dialog, retryAllowed, passwordKey.value.orEmpty(), error,
                )
            }
        }
    }

    @Test
    fun protectedBookAsksRefusesAWrongPasswordAndOpensWithTheRightOne() = runBlocking {
        val file = tmp.newFile("locked.cbz").apply { writeBytes(java.util.Base64.getDecoder().decode(ZipPageSourceTest.AES_CBZ)) }
        db.bookDao().upsert(book("locked", file))
        db.repoDao().insertAll(listOf(ChapterEntity("locked", 0, "locked", Uri.fromFile(file).toString(), "", "CBZ", 2, 1, 5L)))
        val screen = Screen(file, "locked")

        // no password stored: the dialog asks, with nothing to retry, and the shelf row shows the book locked
        screen.open()
        // With nothing stored, the dialog opens but `retryAllowed` stays false, because no
        // password has been refused yet.
        assertTrue(screen.dialog.value)
        assertFalse(screen.retryAllowed.value)
        assertNull(screen.opened.value)
        // Even a failed open marks the shelf row as encrypted.
        assertTrue(db.bookDao().findById("locked")!!.encrypted)

        // a stored wrong password is refused and forgotten, and the dialog asks again
        passwords.edit().putString("locked", "wrong").commit()
        // Reset by hand, so the `true` that follows proves this second open asked again.
        screen.dialog.value = false
        screen.open()
        assertTrue(screen.dialog.value)
        assertTrue(screen.retryAllowed.value)
        assertNull(screen.opened.value)
        // A refused stored password is removed, so it is not tried on the next open.
        assertNull(passwords.getString("locked", null))

        // the right one opens the book at its saved page; an earlier decode job is cancelled
        val earlier = Job()
        screen.decodeJob.value = earlier
        // Plays the role of the password typed into the dialog. Nothing is stored in the
        // preferences at this point.
        screen.password.value = "secret"
        screen.open()
        val book = screen.opened.value!!
        // Both pages are readable after decryption; the archive fixes their widths at 40 and 20.
        assertEquals(listOf(40, 20), (0 until book.pageCount()).map { book.pageInfo(it)!!.width })
        assertFalse(screen.dialog.value)
        // The opened document is also recorded as the checked one, as the very same object.
        assertSame(book, screen.checked.value)
        val session = screen.session.value as ChapterList
        // The session starts at chapter index 0, on page 1, the saved page.
        assertEquals(0 to 1, session.index to session.current.currentPage)
        assertTrue(earlier.isCancelled)
        assertEquals(null to 0, screen.decodeJob.value to screen.progress.intValue)

        // next time the password the dialog stored under the book's key opens it without asking
        passwords.edit().putString("locked", "secret").commit()
        // A fresh `Screen` has no typed password, so only the stored preference can open the book.
        val next = Screen(file, "locked")
        next.open()
        assertEquals(2, next.opened.value!!.pageCount())
        assertFalse(next.dialog.value)
    }

    @Test
    fun anUnreadableBookReportsItsErrorWithoutAsking() = runBlocking {
        // Plain text, so the archive fails to open for a reason other than a password.
        val file = tmp.newFile("broken.cbz").apply { writeText("not a zip") }
        db.bookDao().upsert(book("broken", file))
        val screen = Screen(file, "broken")
        screen.open()
        assertTrue(screen.error.value!!.isNotEmpty())
        assertFalse(screen.dialog.value)
        assertNull(screen.opened.value)
        assertNull(screen.session.value)
        // An unreadable file is not marked encrypted, unlike a locked one.
        assertFalse(db.bookDao().findById("broken")!!.encrypted)
    }
}

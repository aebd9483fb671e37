package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites: DispatchTask5 mode 0 marks a book favourite (and unmarks it) in the program's database. */
@RunWith(RobolectricTestRunner::class)
class FavouriteToggleTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)

    @After
    fun closeDatabase() = finishStartupWork()

    private suspend fun book(id: String, title: String) = db.bookDao().upsert(
        BookEntity(
            id, "file:///comics/$title.cbz", title, "CBZ", 0L, 0L, "fp", 0, 0, 0f,
            "", "", "", 1L, 0L, 0, "", true, 1L, 0L, "", "", "", "", "", "", false, false, 0L, 0, null, 0L,
            null, null, null, null, null,
        )
    )

    private suspend fun setFavourite(id: String, favourite: Boolean) =
        performSuspending(db, false, true) { connection -> DispatchTask5(0, id, favourite).invoke(connection) }

    @Test
    fun marksOnlyThatBookAndUnmarksIt() = runBlocking {
        book("a", "Blue Harbor")
        book("b", "Night Train")

        setFavourite("a", true)
        assertTrue(db.bookDao().findById("a")!!.favorite)
        assertFalse(db.bookDao().findById("b")!!.favorite)

        setFavourite("a", false)
        assertFalse(db.bookDao().findById("a")!!.favorite)
    }
}

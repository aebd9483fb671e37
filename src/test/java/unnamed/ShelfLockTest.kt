/*
 * Exercises the shelf lock actions directly against the real database. PasswordSetupAction stores
 * a password after a matching confirmation, DispatchAction checks it on unlock, PasswordVerifier
 * removes the lock only for the right password, and TransitionRenderer switches fingerprint off.
 * Rows are inserted and read back with raw SQL on the shelves table. Actions that write launch
 * into a test scope, so awaitLaunched must run after each one before the row is read.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A shelf's password is stored as SHA-256 and checked on unlock and on removing the lock. */
@RunWith(RobolectricTestRunner::class)
class ShelfLockTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.baseMigration.getInstance(context)
    private val sql = db.openHelper.writableDatabase
    /**
     * Parent of every coroutine the actions launch in scope, so awaitLaunched can wait for their
     * writes.
     */
    private val job = Job()
    private val scope = CoroutineScope(job)

    @After
    fun closeDatabase() = finishStartupWork()

    /**
     * Joins each current child of job; the actions' database writes are done when it returns.
     */
    private fun awaitLaunched() = runBlocking { job.children.forEach { it.join() } }

    /**
     * Reads the shelf row into BookDetails and fills the unrelated fields with fixed values;
     * lockBiometric is stored as an integer, with non-zero meaning on.
     */
    private fun shelf(id: Long): BookDetails = sql.query(
        "SELECT name, createdAt, lockPassword, lockHint, lockBiometric FROM shelves WHERE id = ?", arrayOf<Any>(id),
    ).use { c ->
        c.moveToFirst()
        BookDetails(id, c.getString(0), c.getLong(1), 0, false, "", "", c.getString(2), c.getString(3), c.getInt(4) != 0)
    }

    /**
     * Runs the setup action twice on one input state, first with the new password and then with
     * its confirmation. It returns the dialog state so callers can see whether the dialog closed.
     */
    private fun setPassword(id: Long, first: String, second: String, hint: BookDetails?, error: MutableState<String>): MutableState<Boolean> {
        val input = mutableStateOf("")
        val dialog = mutableStateOf(true)
        val action = PasswordSetupAction(
            id, scope, mutableStateOf(1), input, mutableStateOf(""), mutableStateOf(hint), dialog, error, context, db, false, false,
        )
        input.value = first
        action()
        input.value = second
        action()
        awaitLaunched()
        return dialog
    }

    @Test
    fun passwordIsStoredAsSha256AndCheckedOnUnlockAndRemoval() {
        sql.execSQL("INSERT INTO shelves (name, createdAt, lockHint) VALUES (?, ?, ?)", arrayOf<Any>("Private", 1L, "birthday"))
        val error = mutableStateOf("")

        val dialog = setPassword(1, "1234", "1234", shelf(1), error)
        assertFalse(dialog.value)
        assertEquals("已开启密码保护", ShadowToast.getTextOfLatestToast())
        val locked = shelf(1)
        // The row keeps the fixed hex digest, not the typed text.
        assertEquals("03a8b86d25d6a428f0d77f506bb86cd40a0c2ffc0652853bf4ed4cd6b1577faf", locked.lockPassword)
        assertEquals("birthday", locked.lockHint)

        // Opening the shelf: a wrong password is refused, the right one unlocks.
        var opened = 0
        val unlockInput = mutableStateOf<Any?>("12345")
        val unlockError = mutableStateOf<Any?>("")
        val unlock = DispatchAction(locked.password, { opened++ }, unlockInput, unlockError)
        // 12345 is refused: the callback doesn't run and the error text is set.
        unlock()
        assertEquals(0, opened)
        assertEquals("密码不正确", unlockError.value)
        unlockInput.value = "1234"
        unlock()
        assertEquals(1, opened)

        // Removing the lock asks for the current password first.
        val current = mutableStateOf("4321")
        val switch = mutableStateOf(true)
        val remove = PasswordVerifier(scope, mutableStateOf(locked), current, db, 1, switch, error)
        // With the wrong current password the switch stays on and the stored digest is unchanged.
        remove()
        awaitLaunched()
        assertEquals("密码不正确", error.value)
        assertTrue(switch.value)
        assertEquals(locked.lockPassword, shelf(1).lockPassword)

        current.value = "1234"
        remove()
        awaitLaunched()
        // The right password turns the switch off and clears both password and hint to empty
        // strings.
        assertFalse(switch.value)
        assertEquals("" to "", shelf(1).let { it.lockPassword to it.lockHint })
    }

    @Test
    fun differentConfirmationStoresNothingAndStartsOver() {
        sql.execSQL("INSERT INTO shelves (name, createdAt) VALUES (?, ?)", arrayOf<Any>("Private", 1L))
        val error = mutableStateOf("")
        val dialog = setPassword(1, "1234", "1235", null, error)
        // A mismatch keeps the dialog open with the error message and stores nothing.
        assertTrue(dialog.value)
        assertEquals("两次输入的密码不一致，请重新输入", error.value)
        assertEquals("", shelf(1).lockPassword)
    }

    @Test
    fun switchingFingerprintOffKeepsThePassword() {
        sql.execSQL(
            "INSERT INTO shelves (name, createdAt, lockPassword, lockHint, lockBiometric) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>("Private", 1L, "03a8b86d25d6a428f0d77f506bb86cd40a0c2ffc0652853bf4ed4cd6b1577faf", "birthday", 1),
        )
        // Passing false switches fingerprint off; the password and hint stay as stored.
        TransitionRenderer(scope, mutableStateOf(shelf(1)), db, 1, context).invoke(false)
        awaitLaunched()
        val shelf = shelf(1)
        assertEquals("03a8b86d25d6a428f0d77f506bb86cd40a0c2ffc0652853bf4ed4cd6b1577faf", shelf.lockPassword)
        assertEquals("birthday", shelf.lockHint)
        assertFalse(shelf.lockBiometric)
    }
}

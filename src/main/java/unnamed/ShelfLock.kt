package unnamed

import androidx.compose.runtime.MutableState
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase

/**
 * The shelf lock's database calls. `readingDao()` is the shelves DAO ([AppDatabase.shelfDao]) under
 * the name that PasswordSetupAction and DatabaseResetAction call it by.
 */
fun AppDatabase.readingDao(): LayerPair = shelfDao()

/**
 * Stores shelf [id]'s lock: [passwordHash] (lowercase hex SHA-256 of the password, "" for none),
 * the [hint] shown while it is locked, and whether fingerprint unlock is on. PasswordSetupAction
 * sets a password with it, DatabaseResetAction clears all three.
 */
suspend fun LayerPair.scanShares(id: Long, passwordHash: String, hint: String, biometric: Boolean) {
    performSuspending(owner, false, true) { connection ->
        connection.prepare("UPDATE shelves SET lockPassword = ?, lockHint = ?, lockBiometric = ? WHERE id = ?").use { s ->
            s.bindText(1, passwordHash)
            s.bindText(2, hint)
            s.bindBoolean(3, biometric)
            s.bindLong(4, id)
            s.step()
        }
    }
}

/** The confirm action of a shelf dialog (PasswordVerifier's variant 0, which has no other name). */
typealias VoidAction = () -> Unit

/**
 * Saves the edit-shelf dialog (PasswordVerifier variant 0): the trimmed name and description and
 * whether the shelf hides its books, through the shelves DAO's `requestShare` (ShareUpdateQuery),
 * as RecordUpdater and taskCoroutineRequest do. Guess from the captured types (two texts, a switch,
 * the shelf id); what [errorState] would report is not known from the callers, so it is left as is.
 */
object ReaderComposeScreen {
    @JvmStatic
    suspend fun verifyPassword(
        database: AppDatabase,
        shelfId: Long,
        name: String,
        description: String,
        hideBooks: Boolean,
        @Suppress("UNUSED_PARAMETER") errorState: MutableState<String>,
    ) {
        database.opdsDao().requestShare(shelfId, name, description, hideBooks)
    }
}

/** The shelves DAO under the name DatabaseSyncCoroutine calls it by (as [readingDao]). */
fun AppDatabase.recentBookDao(): LayerPair = shelfDao()

/** DatabaseSyncCoroutine's name of [scanShares] (the fingerprint switch stores the lock with its flag). */
suspend fun LayerPair.update(id: Long, passwordHash: String, hint: String, biometric: Boolean) =
    scanShares(id, passwordHash, hint, biometric)

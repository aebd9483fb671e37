/*
 * Runs one database action on a key, chosen by an integer kind. Writes return Unit and reads
 * return the DAO's lookup result.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase
import unnamed.statics.ListUtils

suspend fun databaseQuery(database: AppDatabase, key: String, kind: Int): Any? =
    when (kind) {
        // Kinds 0 and 3 both upsert the key with an empty second value.
        0 -> {
            database.bookDao.upsertRecord(key, "")
            Unit
        }
        1 -> {
            // The scan target is stamped with the current time in milliseconds.
            database.opdsDao.insertScanTarget(ScanTarget(System.currentTimeMillis(), key))
            Unit
        }
        2 -> database.bookDao.findByKey(key)
        3 -> {
            database.bookDao.upsertRecord(key, "")
            Unit
        }
        4 -> database.repoDao.findByKey(key)
        5 -> {
            database.bookDao.deleteByKey(key)
            Unit
        }
        // Kind 6 reads the repo records for the key and sorts them with SortSpec(11). Kind 2 and
        // any unlisted kind fall through to the book lookup.
        6 -> ListUtils.sortByKind(database.repoDao.findByKey(key), SortSpec(11))
        else -> database.bookDao.findByKey(key)
    }

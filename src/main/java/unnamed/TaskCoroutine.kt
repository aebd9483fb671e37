/*
 * Passes id, title and the fields of details to the DAO's requestShare and returns its result.
 */
package unnamed

import unnamed.statics.FlagFactory
import com.brabenia.reader.database.AppDatabase

suspend fun taskCoroutineRequest(
    database: AppDatabase,
    id: Long,
    details: BookDetails?,
    title: String
): Any? {
    val dao = database.opdsDao()
    // Null details give an empty key and enabled false, and requestShare is still called.
    val key = details?.key ?: ""
    val enabled = details != null && details.enabled
    return dao.requestShare(id, key, title, enabled)
}

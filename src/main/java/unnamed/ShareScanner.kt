/*
 * Wraps each storage request in a query object and runs it through RoomTransactions.perform with
 * the held DispatcherHolder and the same two flags; each suspend method returns when its
 * transaction call does.
 */
package unnamed

import unnamed.dao.ComposeHelper

class ShareScanner(
    val context: DispatcherHolder
) {
    val pageState = ComposeHelper(9)
    val folderState = ComposeHelper(10)

    suspend fun startScan(record: ReadingRecord) {
        RoomTransactions.perform(RecordQuery(this, record, 13), context, false, true)
    }

    companion object {
        // Runs two separate transactions for the same id, one after the other.
        @JvmStatic
        suspend fun scanShares(scanner: ShareScanner, id: Long) {
            RoomTransactions.perform(IdQuery(18, id), scanner.context, false, true)
            // Starts only after the first call returns, so an exception from the first leaves this
            // one unrun.
            RoomTransactions.perform(IdQuery(20, id), scanner.context, false, true)
        }
    }

    suspend fun fetchFolder(path: String) {
        RoomTransactions.perform(TextQuery(path, 16), context, false, true)
    }

    suspend fun requestShare(id: Long, host: String, name: String, enabled: Boolean) {
        RoomTransactions.perform(ShareUpdateQuery(host, name, enabled, id), context, false, true)
    }
}

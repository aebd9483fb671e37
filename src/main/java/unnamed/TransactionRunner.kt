/*
 * Runs a suspend block inside a database transaction. Variant 0 passes the block to runScoped, and
 * any other variant opens the transaction directly.
 */
package unnamed

import kotlinx.coroutines.runBlocking

class TransactionRunner(
    val variant: Byte,
    val block: suspend () -> Any?,
    val transactionHost: DispatcherHolder,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (variant == 0.toByte()) {
            return transactionHost.runScoped(false, ConnectionTask(0.toByte(), null, block, transactionHost))
        }
        transactionHost.assertAccess()
        transactionHost.assertAccess()
        val openDb = transactionHost.openHelper().writableDatabase()
        // The tracker sync runs only when no transaction is open yet, and runBlocking blocks the
        // calling thread until it finishes.
        if (!openDb.isInTransaction()) {
            // Bring the change tracker up to date before the transaction starts.
            val cmts = transactionHost.changeTracker()
            val syncTask = TrackerSyncTask(cmts, null, 4.toByte())
            // Clears the thread's interrupt status before blocking.
            Thread.interrupted()
            runBlocking(block = TaskRunner(syncTask, null, 12.toByte()))
        }
        // With write-ahead logging the transaction starts non-exclusive, so readers can continue
        // during the write.
        if (openDb.delegate.isWriteAheadLoggingEnabled()) {
            openDb.beginNonExclusive()
        } else {
            openDb.begin()
        }
        try {
            val result = block()
            // Reached only when the block returns normally; if it throws, end() runs without this
            // mark and the transaction is not committed.
            transactionHost.openHelper().writableDatabase().markSuccessful()
            return result
        } finally {
            transactionHost.openHelper().writableDatabase().end()
            // Change observers are refreshed only once no transaction remains active, so nested
            // transactions do not trigger a refresh.
            if (!transactionHost.isTransactionActive()) {
                val cmts = transactionHost.changeTracker()
                cmts.refreshRunner.refreshAsync(cmts.refreshStart, cmts.refreshEnd)
            }
        }
    }
}

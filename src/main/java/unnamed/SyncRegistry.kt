package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/** The running syncs of OPDS and Komga libraries by library id; RemoteLibraries.removeLibrary drops a library's entry. */
object SyncRegistry {
    @JvmField
    val activeSyncs = ConcurrentHashMap<Long, Job>()
}

/*
 * Keeps a single process-wide import server and publishes its state to the UI through flows.
 * startServer binds the first free port in 8420 to 8429, starts the thread, fills the flows and
 * holds a partial wake lock. stopServer undoes all of this. Both methods lock this object, so
 * concurrent calls cannot start two servers.
 */
package unnamed

import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Objects
import unnamed.statics.ErrorLog

object WifiImportServer {

    val serverRunning = MutableStateFlow(false)
    val serverPort = MutableStateFlow(0)
    val serverUrls = MutableStateFlow<List<String>>(emptyList())
    val serverError = MutableStateFlow<String?>(null)
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    @JvmField
    val uploadStatus = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
    @Volatile
    var uploadCache: UploadCache? = null
    @Volatile
    var server: WifiImportServerThread? = null
    @Volatile
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * 获取/创建 WiFi 上传专用缓存。
     */
    fun getUploadCache(context: Context): UploadCache = uploadCache ?: synchronized(this) {
        // The second read inside synchronized stops two threads from each building a cache, and
        // the @Volatile field makes the published instance visible to other threads.
        val cache = uploadCache ?: File(context.applicationContext.cacheDir, "wifi_upload").let { dir ->
            UploadCache().also {
                it.dir = dir
                it.lock = Any()
                it.cache = LinkedHashMap()
                it.pageCount = MutableStateFlow(emptyList())
                it.pageCountFlow = it.pageCount.asStateFlow()
                dir.mkdirs()
            }
        }
        uploadCache = cache
        cache
    }

    fun acquireWakeLock(context: Context) {
        try {
            // Releases any lock left by an earlier start, so a repeated start does not leave the
            // old lock held.
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (_: Throwable) {}
        wakeLock = null
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bookreader:wifi-import")
            // The lock is not reference-counted, so a single release call frees it.
            lock.setReferenceCounted(false)
            lock.acquire()
            wakeLock = lock
        } catch (e: Throwable) {
            ErrorLog.log("wakelock failed: ", e.message, "WifiImport")
        }
    }

    @Synchronized
    fun startServer(context: Context) {
        // Returns early while a server exists, so a second start keeps the current port and URLs.
        if (server != null) return
        val ctx = context.applicationContext
        val handler = WifiImportServer2(Objects.requireNonNull(ctx), getUploadCache(ctx))
        val srv = WifiImportServerThread(handler)
        // Example: if 8420 and 8421 are taken, bind throws BindException twice, each of those
        // sockets is closed, and the server starts on 8422.
        for (port in 8420..8429) {
            val socket = ServerSocket()
            try {
                // reuseAddress only takes effect if it is set before bind; it lets a restart
                // rebind a port that is still in TIME_WAIT.
                socket.reuseAddress = true
                socket.bind(InetSocketAddress(port))
                srv.serverSocket = socket
                srv.port = port
            } catch (_: BindException) {
                try { socket.close() } catch (_: Throwable) {}
                continue
            }
            srv.start()
            server = srv
            serverRunning.value = true
            serverPort.value = srv.port
            serverUrls.value = NetworkAddresses.localAddresses().map { addr -> "http://$addr:${srv.port}/" }
            serverError.value = null
            acquireWakeLock(ctx)
            return
        }
        // Reached only when none of the ten ports could be bound; server stays null.
        serverError.value = "端口 8420~8429 均被占用"
    }

    @Synchronized
    fun stopServer() {
        server?.let { s ->
            s.running = true
            try { s.serverSocket?.close() } catch (_: Throwable) {}
            s.executor.shutdownNow()
        }
        // The reset runs even when no server existed, so calling stop twice leaves the same state.
        server = null
        serverRunning.value = false
        serverPort.value = 0
        serverUrls.value = emptyList()
        try {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        } catch (_: Throwable) {}
        wakeLock = null
    }

    /**
     * The libraries' writable check that BuiltInSourceRestorer kind 2 runs (MainScreen's effect over
     * the libraries): each library's flag goes into [uploadStatus] through FileCleanupCoroutine kind 1.
     */
    suspend fun restoreBuiltInImports(context: Context, libraries: List<RepoEntity>) {
        // coroutineScope suspends until the cleanup block and every child it launches have
        // finished.
        kotlinx.coroutines.coroutineScope {
            (FileCleanupCoroutine(libraries, context, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this)
        }
    }
}

package unnamed

import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.SmbConfig
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.connection.Connection
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import com.rapid7.client.dcerpc.mssrvs.ServerService
import com.rapid7.client.dcerpc.transport.SMBTransportFactories
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An SMB library (smbj): one connection to [config]'s share, opened on first use, folders listed
 * and files read at random positions (the first commit's SmbRandomAccessStream) by path relative to
 * the library's root folder. [password] is
 * the stored secret (none for an anonymous library). An anonymous library logs on as the guest:
 * smbj's anonymous (null) session fails on SMB 3 servers that flag it neither null nor guest (as
 * samba does), deriving signing keys from the session key it lacks.
 */
class SmbLibrary(private val config: SmbLibraryConfig, private val password: String?) : LibraryBookSource {
    private val client = SMBClient(SmbConfig.builder().withEncryptData(config.smb3Encryption).withTimeout(30, TimeUnit.SECONDS).build())
    private var connection: Connection? = null
    private var session: Session? = null
    private var share: DiskShare? = null

    /** The share path of [path]: the root folder and the path joined by backslashes. */
    fun sharePath(path: String): String =
        (config.rootPath.split('/', '\\') + path.split('/', '\\')).filter { it.isNotEmpty() }.joinToString("\\")

    @Synchronized
    private fun share(): DiskShare {
        share?.takeIf { it.isConnected }?.let { return it }
        return (session().connectShare(config.share) as DiskShare).also { share = it }
    }

    private fun session(): Session {
        session?.takeIf { it.connection.isConnected }?.let { return it }
        val conn = client.connect(config.host, config.port)
        connection = conn
        val auth = if (config.anonymous) AuthenticationContext.guest()
        else AuthenticationContext(config.user, (password ?: "").toCharArray(), config.domain)
        return conn.authenticate(auth).also { session = it }
    }

    /**
     * With a blank share name, the root lists the server's disk shares as folders (srvsvc NetShareEnum over
     * IPC$, com.rapid7 dcerpc), admin and IPC shares (ending in '$') left out.
     */
    @Synchronized
    private fun shares(): List<RemoteEntry> = ServerService(SMBTransportFactories.SRVSVC.getTransport(session())).shares1
        .filter { it.type and 0xFF == 0 && !it.netName.endsWith('$') }.map { RemoteEntry(it.netName, true, -1L, 0L) }

    override suspend fun lookup(path: String): List<RemoteEntry> = withContext(Dispatchers.IO) {
        if (config.share.isBlank()) return@withContext shares()
        share().list(sharePath(path)).filter { it.fileName != "." && it.fileName != ".." }.map {
            val folder = it.fileAttributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L
            RemoteEntry(it.fileName, folder, if (folder) -1L else it.endOfFile, it.lastWriteTime.toEpochMillis()).under(path)
        }
    }

    override suspend fun store(path: String): ReadableResource = withContext(Dispatchers.IO) {
        SmbRandomAccessStream(open(sharePath(path))) { filePath: Any?, action: Any? -> reopen(filePath as String, action as RecoveryAction) }
    }

    private fun open(sharePath: String): SmbFileHandle {
        val file = share().openFile(
            sharePath, EnumSet.of(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL,
            SMB2CreateDisposition.FILE_OPEN, null,
        )
        return SmbFileHandle(sharePath, file, file.fileInformation.standardInformation.endOfFile)
    }

    /** The stream's recovery after a failed read: a new connection when the old one is gone, then the file opened again. */
    private fun reopen(sharePath: String, action: RecoveryAction): SmbFileHandle {
        if (action == RecoveryAction.RECONNECT_GENERATION) disconnect()
        return open(sharePath)
    }

    @Synchronized
    private fun disconnect() {
        runCatching { share?.close() }
        runCatching { session?.close() }
        runCatching { connection?.close() }
        share = null; session = null; connection = null
    }

    @Synchronized
    override fun close() {
        disconnect()
        runCatching { client.close() }
    }
}

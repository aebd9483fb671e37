package unnamed

/**
 * ArchiveScanner's `RemoteArchives`: the remote libraries' `isRemoteUrl` and `openFile`
 * (RemoteLibraries), under the names ArchiveScanner calls; a path whose library is gone fails as a
 * missing remote file.
 */
object RemoteArchives {
    fun isRemote(path: String): Boolean = RemoteLibraries.isRemoteUrl(path)

    suspend fun open(path: String): ReadableResource =
        RemoteLibraries.openFile(path) ?: throw ReaderException(RemoteFileMissing.INSTANCE, "远程库尚未接入: $path")
}

/** `readAt(position, buffer, offset, length)` over a remote file's ranged [ReadableResource.readBytes]. */
fun ReadableResource.readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
    val data = readBytes(length, position)
    System.arraycopy(data, 0, buffer, offset, data.size)
    return data.size
}

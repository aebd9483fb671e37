package unnamed

/**
 * Stand-in, until src/main/java/unnamed/RemoteLibraries.kt is in the build (its row in
 * out-of-build.tsv says what it still needs): ArchiveScanner's `RemoteArchives` is that object's
 * `isRemoteUrl` and `openFile`. [isRemote] tells a remote library's path by the same prefixes;
 * [open] can't reach a remote library without it and fails as a missing remote file does, so the
 * scan keeps such a volume as one chapter. Delete this file when the real object comes in and point
 * ArchiveScanner's two calls at it.
 */
object RemoteArchives {
    fun isRemote(path: String): Boolean =
        path.startsWith("smb://") || path.startsWith("dav://") || path.startsWith("opds://") || path.startsWith("komga://")

    @Suppress("RedundantSuspendModifier")
    suspend fun open(path: String): ReadableResource =
        throw ReaderException(RemoteFileMissing.INSTANCE, "远程库尚未接入: $path")
}

/** `readAt(position, buffer, offset, length)` over a remote file's ranged [ReadableResource.readBytes]. */
fun ReadableResource.readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
    val data = readBytes(length, position)
    System.arraycopy(data, 0, buffer, offset, data.size)
    return data.size
}

/** The real object's `isRemoteUrl` (BookAnalyzerTask); shadowed by the member once RemoteLibraries.kt is in. */
fun RemoteLibraries.isRemoteUrl(path: String): Boolean = RemoteArchives.isRemote(path)

package unnamed

import java.util.zip.ZipEntry

/** Stored (0), deflated (8) or WinZip AES (99): the methods [ZipFiles.openEntryStream] reads. */
val ArchiveEntry.isSupportedMethod: Boolean
    get() = method == ZipEntry.STORED || method == ZipEntry.DEFLATED || method == 99

/** The entry's size once inflated. */
val ArchiveEntry.uncompressedSize: Long
    get() = size

/**
 * Stored or deflated; -1 (not set) is an entry built from a central directory whose methods
 * were already checked.
 */
val ZipEntry.isSupportedMethod: Boolean
    get() = method == -1 || method == ZipEntry.STORED || method == ZipEntry.DEFLATED

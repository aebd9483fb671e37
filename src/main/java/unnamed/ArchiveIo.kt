package unnamed

import com.brabenia.reader.nativ.NativeReaderBridge

/**
 * RAR/7z listings through the native archive reader (ArchiveScanner): a descriptor's entry table
 * and the parsing of its rows.
 */
object ArchiveIo {
    /** One row of the native entry table. */
    class Entry(val name: String, val size: Long, val isDirectory: Boolean, val encrypted: Boolean)

    /** The entries of the archive open on [fd]; [name] only names it in errors. */
    fun listFd(fd: Int, name: String): List<Entry> {
        val handle = NativeReaderBridge.INSTANCE.nativeOpenArchiveFd(fd)
        if (handle == 0L) throw ReaderException(OpenFailedError, "无法打开压缩包: $name")
        try {
            val table = NativeReaderBridge.INSTANCE.nativeEntryTable(handle)
                ?: throw ReaderException(OpenFailedError, "条目表读取失败（可能已加密或损坏）: $name")
            return table.mapNotNull { parseEntry(it) }
        } finally {
            runCatching { NativeReaderBridge.INSTANCE.nativeCloseArchive(handle) }
        }
    }

    /**
     * A row "name<TAB>size<TAB>isDirectory<TAB>encrypted" (flags 0/1; guess: the native library's
     * rows are not in the tree); null for a row that does not read so.
     */
    fun parseEntry(row: String): Entry? {
        val parts = row.split('\t')
        if (parts.size < 4 || parts[0].isEmpty()) return null
        val size = parts[1].toLongOrNull() ?: return null
        return Entry(parts[0].trimEnd('/'), size, parts[2] == "1" || parts[0].endsWith("/"), parts[3] == "1")
    }
}

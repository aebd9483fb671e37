package unnamed

/**
 * A zip volume with no top-level PDF that becomes a child book of its own
 * (ArchiveScanner.scanArchives, syncBooks): the volume, its listing and whether it is encrypted.
 */
data class ZipSubBook(val book: BookFile, val entries: List<ScanEntry>, val encrypted: Boolean)

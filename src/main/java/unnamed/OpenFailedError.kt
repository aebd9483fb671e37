package unnamed

/** An archive could not be opened or its entry table not read ("无法打开压缩包" in ArchiveScanner). */
data object OpenFailedError : RemoteErrorKind

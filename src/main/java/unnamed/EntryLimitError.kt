package unnamed

/** A file or a library's stored settings are damaged ("文件损坏" in ErrorMessages). */
data object EntryLimitError : RemoteErrorKind

package unnamed

/** The granted access to a book file was lost ("文件访问权限丢失" in ErrorMessages). */
data object FileAccessDeniedError : RemoteErrorKind

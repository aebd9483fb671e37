package unnamed

/** A remote server didn't answer in time ("连接超时" in toErrorState). */
data object TimeoutError : RemoteErrorKind

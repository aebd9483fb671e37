package unnamed

/** The server refused the credentials (HTTP 401/403); "认证失败" in ErrorMessages. */
data object AuthFailedError : RemoteErrorKind

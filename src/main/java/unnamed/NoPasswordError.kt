package unnamed

/** An encrypted archive was opened without a password; "需要密码" in ErrorMessages. */
data object NoPasswordError : RemoteErrorKind

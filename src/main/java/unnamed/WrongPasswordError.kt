package unnamed

/** The password given for an encrypted archive does not decrypt it; "密码错误" in ErrorMessages. */
data object WrongPasswordError : RemoteErrorKind

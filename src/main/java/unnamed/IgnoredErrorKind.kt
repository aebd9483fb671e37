package unnamed

/** The source can't be read at random positions (a server that ignores Range requests). */
data object IgnoredErrorKind : RemoteErrorKind

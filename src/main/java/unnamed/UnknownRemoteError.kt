package unnamed

/** A remote-library failure of no known kind (RemoteLibraries' last resort). */
data object UnknownRemoteError : RemoteErrorKind

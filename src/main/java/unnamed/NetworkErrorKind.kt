package unnamed

/** A network request of a document failed (transport error or an HTTP error status). */
data object NetworkErrorKind : RemoteErrorKind

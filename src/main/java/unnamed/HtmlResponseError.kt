package unnamed

/** The content is not a format the reader supports (for example an HTML page instead of a file). */
data object HtmlResponseError : RemoteErrorKind

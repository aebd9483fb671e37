package unnamed

/** A page too large to render safely ("页面过大" in ErrorMessages), e.g. a PDF page over 96 MP. */
data object PageTooLargeError : RemoteErrorKind

package unnamed

/** A remote request failed in a way no other kind names (an unexpected HTTP status or reply). */
data object OtherError : RemoteErrorKind

package unnamed

/** A page or chapter could not be decoded or produced no images ("解码失败" in ErrorMessages). */
data object LoadErrorKind : RemoteErrorKind

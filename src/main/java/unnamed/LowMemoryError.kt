package unnamed

/** A page could not be decoded for lack of memory ("内存不足" in ErrorMessages). */
data object LowMemoryError : RemoteErrorKind

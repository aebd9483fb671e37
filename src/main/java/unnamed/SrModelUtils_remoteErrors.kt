@file:JvmName("SrModelUtils")
@file:JvmMultifileClass
package unnamed

/**
 * A failure of a remote read as the reader reports it: a ReaderException passes unchanged, any
 * other becomes an UnknownRemoteError with its message (or its class name) and itself as cause.
 */
@JvmName("wrapError")
fun srModelUtilsWrapError(t: Throwable): Throwable =
    t as? ReaderException ?: ReaderException(UnknownRemoteError, t.message ?: t.javaClass.name, t)

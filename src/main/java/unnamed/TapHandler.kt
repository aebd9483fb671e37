package unnamed

/** A tap's receiver, as ReaderSuspendLambda's tapBlock calls it: told of a tap that was not cancelled. Written from its caller. */
fun interface TapHandler {
    fun onTap()
}

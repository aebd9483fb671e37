/*
 * Forwards default-argument calls to cancel and tryResume: a set bit in mask replaces that
 * argument with null, and a non-null superCall is rejected.
 */
package unnamed

fun Cancellable.cancelDefault(value: Throwable?, mask: Int, superCall: Any?): Boolean {
    if (superCall == null) {
        // Bit 1 marks the first argument as defaulted, for example mask 1 passes null instead of
        // value.
        return cancel(if ((mask and 1) != 0) null else value)
    }
    throwUnsupported("Super calls with default arguments not supported in this target, function: cancel")
    return false
}

fun Cancellable.tryResumeDefault(value: Any?, onCancellation: Any?, mask: Int, superCall: Any?): Any? {
    if (superCall == null) {
        // Bit 2 marks onCancellation as defaulted, so mask 2 or 3 passes null for it.
        return this.tryResume(value, if ((mask and 2) != 0) null else onCancellation)
    }
    throwUnsupported("Super calls with default arguments not supported in this target, function: tryResume")
    return null
}

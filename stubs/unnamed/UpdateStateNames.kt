package unnamed

// Adapters: the shrunk names of the update state as MainActivity.renderApp (piece N) uses them.
// `ij.b` is UpdateManager.state (its value an UpdateState?, null is idle), `fj.a` the idle state. See stubs/NAMES.md.

object ij {
    @JvmField
    val b = UpdateManager.state
}

object fj {
    @JvmField
    val a: UpdateState? = null
}

package unnamed

// Adapters: the shrunk names of the update state as MainActivity.renderApp (piece N) uses them.
// `ij.b` is UpdateManager.state, `gj` its value type (null is idle), `fj.a` the idle state. See stubs/NAMES.md.

typealias gj = UpdateState?

object ij {
    @JvmField
    val b = UpdateManager.state
}

object fj {
    @JvmField
    val a: UpdateState? = null
}

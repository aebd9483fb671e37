package unnamed

/**
 * Copy of compose-ui internals (ModifierLocalMap with the EmptyMap answers: contains is false, get
 * throws), moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */
abstract class ModifierLocalMap {
    open fun isSupported(config: ConfigWrapper): Boolean {
        return false
    }

    open fun valueFor(config: ConfigWrapper): Any? {
        // The base class always throws, so a subclass whose isSupported returns true must also
        // override this.
        throw IllegalStateException("")
    }
}

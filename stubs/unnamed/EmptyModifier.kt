package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter: `EmptyModifier` is compose-ui's empty `Modifier` (the `Modifier` companion) under a
 * shrunk name; every call hands on to it (`then(other)` gives `other`).
 */
object EmptyModifier : Modifier by Modifier {
    @JvmField val instance: EmptyModifier = this
}

/** Adapter: `st2` is compose-ui's `Modifier` under its shrunk name; `st2.a` is its empty companion. */
class st2 private constructor() : Modifier by Modifier {
    companion object {
        @JvmField val a: st2 = st2()
    }
}

/** Adapter: the composer's empty slot marker (`Composer.Empty`) under a shrunk holder name. */
object ComposerDefaults {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val empty: Any = Composer.Empty
}

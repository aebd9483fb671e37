package unnamed

import androidx.compose.ui.Modifier

/** Adapter: the empty `Modifier` (`Modifier.Companion`) under the shrunk build's name. */
object ModifierCompanion : Modifier by Modifier {
    /** The same object under the other names its callers read (`Defaults`, Kotlin's companion field `$$INSTANCE`). */
    @JvmField val Defaults: ModifierCompanion = this
    @JvmField val `$$INSTANCE`: ModifierCompanion = this
}

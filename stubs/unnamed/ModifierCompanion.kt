package unnamed

import androidx.compose.ui.Modifier

/** Adapter: the empty `Modifier` (`Modifier.Companion`) under the shrunk build's name. */
object ModifierCompanion : Modifier by Modifier {
    /** The same object under the other names its callers read (`Defaults`, Kotlin's companion field `$$INSTANCE`). */
    @JvmField val Defaults: ModifierCompanion = this
    @JvmField val `$$INSTANCE`: ModifierCompanion = this
    /** Kotlin callers reading the Java name `ModifierCompanion.INSTANCE` (FloatMath.kt); a getter, so no field clashes with the object's own. */
    val INSTANCE: ModifierCompanion get() = this
}

package unnamed

import androidx.compose.ui.Modifier

/** Adapter: the empty `Modifier` (`Modifier.Companion`) under the shrunk build's name. */
object ModifierCompanion : Modifier by Modifier

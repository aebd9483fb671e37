@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// SharedUtils (app part): static fields of the shrunk build's merged class, as properties (Java:
// getCachedIconOne()/setCachedIconOne() and the like; a multifile class holds no static field).

/** Icons that screens build on first use and keep for the rest of the process. */
var cachedIconOne: ImageVector? = null

var cachedIconTwo: ImageVector? = null

/** A shared buffer for View.getLocationInWindow on the main thread. */
val locationBuffer: IntArray = IntArray(2)

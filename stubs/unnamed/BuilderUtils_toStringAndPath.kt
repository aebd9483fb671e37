@file:JvmName("BuilderUtils")
@file:JvmMultifileClass
package unnamed

// BuilderUtils: toString steps of the shrunk build.

@JvmName("appendIntAndClose")
fun builderUtilsAppendIntAndClose(s: Any?, v: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("appendIntPair")
fun builderUtilsAppendIntPair(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("appendLongAndClose")
fun builderUtilsAppendLongAndClose(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()


/** moveAndLines(path, x, y, dx, dy): move to (x, y), then dx across and dy down (as Lerp.moveToLinesRelative). */
@JvmName("moveAndLines")
fun builderUtilsMoveAndLines(path: androidx.compose.ui.graphics.vector.PathBuilder, x: Float, y: Float, dx: Float, dy: Float) =
    lerpMoveToLinesRelative(path, x, y, dx, dy)

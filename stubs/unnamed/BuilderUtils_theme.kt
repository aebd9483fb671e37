@file:JvmName("BuilderUtils")
@file:JvmMultifileClass
package unnamed

// BuilderUtils (theme part): moveAndLines for the icon builders' own `PathBuilder` adapter.

/** moveAndLines(path, x, y, dx, dy): move to (x, y), then dx across and dy down (as Lerp.moveToLinesRelative). */
@JvmName("moveAndLines")
fun builderUtilsMoveAndLinesNodes(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) =
    lerpMoveToLinesRelativeNodes(path, x, y, dx, dy)

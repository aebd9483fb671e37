@file:JvmName("BuilderUtils")
@file:JvmMultifileClass
package unnamed

// BuilderUtils (path adapter part): moveAndLines for the icon builders' own `PathBuilder` adapter (MenuIconContent).

/** moveAndLines(path, x, y, dx, dy) on the adapter: as Lerp.moveToLinesRelative. */
@JvmName("moveAndLines")
fun builderUtilsMoveAndLinesNodes(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) =
    lerpMoveToLinesRelativeNodes(path, x, y, dx, dy)

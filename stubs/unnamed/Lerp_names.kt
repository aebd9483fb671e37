@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

// Lerp (names part): the vector path steps of Lerp_shared.kt for the icon builders' own `PathBuilder` adapter
// (`unnamed.PathBuilder`, `lt1`, `PathCommands`), which is not compose-ui's vector `PathBuilder`.

/** addRectangle(path, x, y, width, height) on the adapter: a closed rectangle, drawn relative from (x, y). */
@JvmName("addRectangle")
fun lerpAddRectangleNodes(path: PathBuilder, x: Float, y: Float, width: Float, height: Float) {
    path.moveTo(x, y)
    path.horizontalLineToRelative(width)
    path.verticalLineToRelative(height)
    path.horizontalLineToRelative(-width)
    path.close()
}

/** moveAndStep(path, x, y, dx, dy) on the adapter: move to (x, y), then a relative line by (dx, dy). */
@JvmName("moveAndStep")
fun lerpMoveAndStepNodes(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    path.moveTo(x, y)
    path.lineToRelative(dx, dy)
}

/** moveToLinesRelative(path, x, y, dx, dy) on the adapter: move to (x, y), then dx across and dy down. */
@JvmName("moveToLinesRelative")
fun lerpMoveToLinesRelativeNodes(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    path.moveTo(x, y)
    path.horizontalLineToRelative(dx)
    path.verticalLineToRelative(dy)
}

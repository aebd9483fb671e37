@file:JvmName("a40")
@file:JvmMultifileClass
package unnamed

// adapter: a40.x(path, x, y, dx, dy) -> the vector path steps moveTo(x, y), horizontalLineToRelative(dx),
// verticalLineToRelative(dy) of compose-ui's PathBuilder (an outlined run of icon path steps, on
// the PathBuilder adapter that `lt1` is).

@JvmName("x")
fun a40MoveHorizontalVertical(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    path.moveTo(x, y)
    path.horizontalLineToRelative(dx)
    path.verticalLineToRelative(dy)
}

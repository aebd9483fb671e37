@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder as ComposePathBuilder

// Lerp (pathBuilder part): the vector path steps of Lerp_steps.kt for the icon builders' own `PathBuilder` adapter
// (`unnamed.PathBuilder`, `lt1`, `PathCommands`), which is not compose-ui's vector `PathBuilder`.

/** addRectangle(path, x, y, width, height) on the adapter: Lerp_steps's steps, handed on. */
@JvmName("addRectangle")
fun lerpAddRectangleNodes(path: PathBuilder, x: Float, y: Float, width: Float, height: Float) {
    path.nodes.addAll(ComposePathBuilder().also { lerpAddRectangle(it, x, y, width, height) }.nodes)
}

/** moveAndStep(path, x, y, dx, dy) on the adapter: Lerp_steps's steps, handed on. */
@JvmName("moveAndStep")
fun lerpMoveAndStepNodes(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    path.nodes.addAll(ComposePathBuilder().also { lerpMoveAndStep(it, x, y, dx, dy) }.nodes)
}

/** moveToLinesRelative(path, x, y, dx, dy) on the adapter: Lerp_steps's steps, handed on. */
@JvmName("moveToLinesRelative")
fun lerpMoveToLinesRelativeNodes(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
    path.nodes.addAll(ComposePathBuilder().also { lerpMoveToLinesRelative(it, x, y, dx, dy) }.nodes)
}

@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass
package unnamed

// ComposeHelpers (moveThenLines part): moveThenLines on the icon builders' own `PathBuilder` adapter (BookScreenRenderer's
// delete-sweep icon: "m0-8h7v2h-7z" is moveThenLines(path, 15, 8, 7, 2) then h-7 and close).

/** moveThenLines(path, x, y, dx, dy): move to (x, y), then dx across and dy down (as Lerp.moveToLinesRelative). */
@JvmName("moveThenLines")
fun composeHelpersMoveThenLines(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) =
    lerpMoveToLinesRelativeNodes(path, x, y, dx, dy)

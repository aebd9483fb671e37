/*
 * Keeps three flags that bind reads on each draw, painting page content first and then at most one
 * full-canvas overlay; launchLoad starts a node-scope coroutine.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Draws a translucent overlay while the page is dragged, focused or hovered.
 */
class PageHighlightNode(
    val state: PageEventBus,
) : BaseEventHandler(),
    DrawCallback {

    var isDragging = false
    var isFocused = false
    var isHovered = false

    override fun launchLoad() {
        nodeScope().launch(block = NodeLaunchBlock(this, null, 1))
    }

    override fun bind(up: Event) {
        up.drawContent()
        val canvas = up.canvas
        // Dragging takes precedence, so the 0.3 fill is never stacked on the 0.1 one.
        if (isDragging) {
            up.fillRect(
                Color2.withAlpha(0.3f, Color2.overlayColor),
                size = canvas.size()
            )
        } else if (isFocused || isHovered) {
            up.fillRect(
                Color2.withAlpha(0.1f, Color2.overlayColor),
                size = canvas.size()
            )
        }
    }
}

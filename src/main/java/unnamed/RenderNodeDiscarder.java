/*
 * Singleton that forwards to RenderNode.discardDisplayList to drop the node's recorded drawing.
 */
package unnamed;

import android.view.RenderNode;

public final class RenderNodeDiscarder {
    public static final RenderNodeDiscarder INSTANCE = new RenderNodeDiscarder();

    public final void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}

package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Adapter: the shrunk build's holder of compose-ui's {@code ComposeUiNode.Companion}; its callers only
 * null-check it ({@code NodeCompanion.X.getClass()}) before the inline {@code Layout}'s node setters.
 */
public final class NodeCompanion {
    private NodeCompanion() {
    }

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}

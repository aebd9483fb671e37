package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Adapter: the shrunk build's holder of compose-ui's {@code ComposeUiNode.Companion}; its callers only
 * null-check it ({@code UiNode.X.getClass()}) before the inline {@code Layout}'s node setters.
 */
public final class UiNode {
    private UiNode() {
    }

    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion Defaults = ComposeUiNode.Companion;
}

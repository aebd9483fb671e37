package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Adapter: the shrunk build's holder of compose-ui's {@code ComposeUiNode.Companion}; its callers only
 * null-check it ({@code UiNodeFactory.X.getClass()}) before the inline {@code Layout}'s node setters.
 */
public final class UiNodeFactory {
    private UiNodeFactory() {
    }

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}

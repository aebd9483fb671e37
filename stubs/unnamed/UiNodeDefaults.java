package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Adapter: {@code UiNodeDefaults.INSTANCE} (read before a node's constructor is fetched) is compose-ui's
 * {@code ComposeUiNode.Companion}.
 */
public final class UiNodeDefaults {
    private UiNodeDefaults() {
    }

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}

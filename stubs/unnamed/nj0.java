package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Adapter: the shrunk {@code nj0.Q} (read before each node of an inlined {@code Layout}) is
 * compose-ui's {@code ComposeUiNode.Companion}, whose setters {@code mj0} holds.
 */
@SuppressWarnings("checkstyle:TypeName")
public final class nj0 {
    public static final ComposeUiNode.Companion Q = ComposeUiNode.Companion;

    private nj0() {
    }
}

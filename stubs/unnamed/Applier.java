package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * Adapter: the type the shrunk build gives compose-ui's node constructor
 * ({@code ComposeUiNode.Constructor}, a {@code Function0} handed to {@code Composer.createNode}).
 * It hands on to the real constructor; the node holders ({@link ComposeNode} ...) are of this type.
 */
public final class Applier implements NodeConstructor, NodeFactory, ComposeApplier {
    public static final Applier NODE = new Applier();

    private final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

    private Applier() {
    }

    @Override
    public ComposeUiNode invoke() {
        return constructor.invoke();
    }
}

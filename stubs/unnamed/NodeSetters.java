package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code NodeSetters} is one of the shrunk build's names for compose-ui's
 * {@code ComposeUiNode.Companion}: the node constructor and the setters the inline {@code Layout}
 * hands to the composer, under the spellings its callers use.
 */
public final class NodeSetters {
    private NodeSetters() {
    }

    public static final Applier constructor = Applier.NODE;
    public static final Applier factory = Applier.NODE;
    public static final Applier nodeFactory = Applier.NODE;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setCompositionLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setCompoundKey = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setDensity = NodeSetter.LOCALS; // its callers pass the locals map
    public static final NodeSetter setKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setLocals = NodeSetter.LOCALS;
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;
}

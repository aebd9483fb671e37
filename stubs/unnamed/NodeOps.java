package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code NodeOps} is one of the shrunk build's names for compose-ui's
 * {@code ComposeUiNode.Companion}: the node constructor and the setters the inline {@code Layout}
 * hands to the composer, under the spellings its callers use.
 */
public final class NodeOps {
    private NodeOps() {
    }

    public static final Applier CONSTRUCTOR = Applier.NODE;
    public static final NodeSetter SET_KEY_HASH = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter SET_LOCALS = NodeSetter.LOCALS;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;
    public static final Applier factory = Applier.NODE;
    public static final Applier nodeFactory = Applier.NODE;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setCompositionLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setLocalValues = NodeSetter.LOCALS;
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;
}

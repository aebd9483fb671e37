package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code mj0} is the shrunk build's name for compose-ui's {@code ComposeUiNode.Companion}:
 * b = Constructor, d = SetModifier, e = SetResolvedCompositionLocals, f = SetMeasurePolicy,
 * g = SetCompositeKeyHash (the node constructor and setters the inline {@code Layout} uses).
 */
@SuppressWarnings("checkstyle:TypeName")
public final class mj0 {
    private mj0() {
    }

    public static final Applier b = Applier.NODE;
    public static final NodeSetter d = NodeSetter.MODIFIER;
    public static final NodeSetter e = NodeSetter.LOCALS;
    public static final NodeSetter f = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter g = NodeSetter.COMPOSITE_KEY_HASH;
}

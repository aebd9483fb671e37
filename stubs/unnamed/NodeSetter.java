package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: compose-ui's node setters ({@code ComposeUiNode.SetModifier}, {@code SetMeasurePolicy},
 * {@code SetResolvedCompositionLocals}, {@code SetCompositeKeyHash}, {@code SetDensity}) under the
 * type names the shrunk build gives them; each hands on to the real setter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeSetter implements KeyHashSetter, PropertySetter, CompositeKeyHashSetter, KeyHashUpdater {
    public static final NodeSetter MODIFIER = new NodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final NodeSetter MEASURE_POLICY = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter LOCALS = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter COMPOSITE_KEY_HASH = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter DENSITY = new NodeSetter(ComposeUiNode.Companion.getSetDensity());

    private final Function2 setter;

    private NodeSetter(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        setter.invoke(node, value);
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code ComposeNodeSetters} is one of the shrunk build's names for compose-ui's
 * {@code ComposeUiNode.Companion}: the node constructor and the setters the inline {@code Layout}
 * hands to the composer, under the spellings its callers use.
 */
// Every caller hands the "density" setters (SET_DENSITY, SetDensity, setDensity) the composer's
// getCurrentCompositionLocalMap(), as the inline Layout does: they are the locals setter.
public final class ComposeNodeSetters {
    private ComposeNodeSetters() {
    }

    public static final Applier createNode = Applier.NODE;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setDensity = NodeSetter.LOCALS;
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;
}

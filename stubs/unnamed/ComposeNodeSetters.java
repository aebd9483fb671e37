package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code ComposeNodeSetters} is one of the shrunk build's names for compose-ui's
 * {@code ComposeUiNode.Companion}: the node constructor and the setters the inline {@code Layout}
 * hands to the composer, under the spellings its callers use.
 */
public final class ComposeNodeSetters {
    private ComposeNodeSetters() {
    }

    public static final Applier createNode = Applier.NODE;
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}

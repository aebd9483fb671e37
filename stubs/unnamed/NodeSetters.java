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
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}

package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code UiNodeCompanion} is one of the shrunk build's names for compose-ui's
 * {@code ComposeUiNode.Companion}: the node constructor and the setters the inline {@code Layout}
 * hands to the composer, under the spellings its callers use.
 */
public final class UiNodeCompanion {
    private UiNodeCompanion() {
    }

    public static final Applier constructor = Applier.NODE;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setCompositionLocals = NodeSetter.LOCALS;
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;
}

package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: compose-ui's {@code ComposeUiNode.Companion} (the node constructor and the setters that
 * the inline {@code Layout} hands to the composer), under the shrunk build's names (b, d, e, f, g
 * as in {@link mj0}). Kotlin-internal (published) API, so Java reads it.
 */
// Every caller hands the "density" setters (SET_DENSITY, SetDensity, setDensity) the composer's
// getCurrentCompositionLocalMap(), as the inline Layout does: they are the locals setter.
public final class ComposeNode {
    private ComposeNode() {
    }

    /** The companion object itself (ComposeNodeOwner.Defaults). */
    public static final ComposeNode INSTANCE = new ComposeNode();

    /** Java `ComposeNode.Companion` (the companion field, null-checked by callers). */
    public static final ComposeNode Companion = INSTANCE;

    public static final Applier CONSTRUCTOR = Applier.NODE;
    public static final Applier ComposeConstructor = Applier.NODE;
    public static final Applier Constructor = Applier.NODE;
    public static final NodeSetter NodeKey = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter SET_DENSITY = NodeSetter.LOCALS;
    public static final NodeSetter SET_KEY_HASH = NodeSetter.COMPOSITE_KEY_HASH;
    /** StatusLabelContent's setter handed to the key-hash update ({@code IntAppender.setIfChanged}). */
    public static final NodeSetter SET_BLOCK = NodeSetter.COMPOSITE_KEY_HASH;
    /** The node factory ({@code Function0 factory = ComposeNode.Defaults}, LoadingStateContent; elsewhere only null-checked). */
    public static final Applier Defaults = Applier.NODE;
    public static final NodeSetter SET_LOCALS = NodeSetter.LOCALS;
    public static final NodeSetter SET_LOCAL_MAP = NodeSetter.LOCALS;
    public static final NodeSetter SET_LOCAL_SCOPE = NodeSetter.LOCALS;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;
    public static final NodeSetter SetCompositeKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter SetCompositionKey = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter SetCompositionLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter SetDensity = NodeSetter.LOCALS;
    public static final NodeSetter SetKey = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter SetLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter SetMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SetModifier = NodeSetter.MODIFIER;
    public static final Applier b = Applier.NODE;
    public static final Applier constructor = Applier.NODE;
    public static final NodeSetter d = NodeSetter.MODIFIER;
    public static final NodeSetter e = NodeSetter.LOCALS;
    public static final NodeSetter f = NodeSetter.MEASURE_POLICY;
    public static final Applier factory = Applier.NODE;
    public static final NodeSetter g = NodeSetter.COMPOSITE_KEY_HASH;
    public static final Applier nodeFactory = Applier.NODE;
    public static final Applier create = Applier.NODE;
    public static final NodeSetter rowMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setCompositionLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setCompositionLocals = NodeSetter.LOCALS;
    public static final NodeSetter setCompoundHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setCompoundKey = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setCompoundKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setDensity = NodeSetter.LOCALS;
    public static final NodeSetter setKey = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setKeyHash = NodeSetter.COMPOSITE_KEY_HASH;
    public static final NodeSetter setLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setLocalValues = NodeSetter.LOCALS;
    public static final NodeSetter setLocals = NodeSetter.LOCALS;
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;
    public static final NodeSetter setPolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setResolvedCompositionLocals = NodeSetter.LOCALS;
    public static final NodeSetter setResolvedLocals = NodeSetter.LOCALS;

    /** The merged holder's Row measure policy (ComposeScreenLambda): {@code RowKt.rowMeasurePolicy}, as {@link LayoutCalls}. */
    public static LayoutPolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return LayoutCalls.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/*
 * Composable lambda taking a Composer and a changed mask, with behaviour picked by kind. Kinds 0
 * to 2 forward a packed size and a content lambda to SizedContent. Any other kind treats content
 * as a Modifier. When the size is specified it emits a layout node sized from that size around a
 * BoxContent call; otherwise it passes the modifier straight to BoxContent.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class SizedContentLambda
extends Lambda
implements Function2 {
    /**
     * 0 and 1 skip when allowed, 2 always recomposes, and any other value takes the Modifier path.
     */
    public final byte kind;
    public final long size;
    public final Object content;

    /**
     * Always builds kind 2, and the int argument is ignored.
     */
    public SizedContentLambda(long l, Function2 function2, int n) {
        super(2);
        this.kind = 2;
        this.size = l;
        this.content = function2;
    }

    public SizedContentLambda(long l, Object object, byte kind) {
        super(2);
        this.kind = kind;
        this.size = l;
        this.content = object;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        long l = this.size;
        Object content = this.content;
        switch (by) {
            case 0: {
                Composer composer = (Composer)object;
                // Low two bits equal to 2 mean no input changed. When the composer is also
                // skipping, the group is skipped instead of calling SizedContent.
                if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SizedContentKt.SizedContent(l, (Function2)content, composer, 0);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SizedContentKt.SizedContent(l, (Function2)content, composer, 0);
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                // The changed argument is ignored, and SizedContent always runs with
                // updateChangedFlags(1) as its flags.
                SizedContentKt.SizedContent(l, (Function2)content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer)object;
                if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (l != 9205357640488583168L) {
                    // A size whose two packed halves are both NaN is unspecified.
                    composer.startReplaceGroup(1828881000);
                    // Width and height are unpacked from the packed size and applied to the
                    // content modifier before it is materialized for the node.
                    Modifier sized = androidx.compose.foundation.layout.d.m((Modifier)content, DpSizeUtil.widthOf(l), DpSizeUtil.heightOf(l), 0.0F, 0.0F, 12);
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.BOX_CONTENT_ALIGNMENT, false);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materialize(composer, sized);
                    NodeConstructor constructor = ComposeUiNodeOps.CONSTRUCTOR;
                    // Node emission must keep this order: start the reusable node, create it on
                    // insertion or reuse the existing one, apply the setters, then endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeUiNodeOps.SET_MEASURE_POLICY, measurePolicy);
                    ComposeSetter.set(composer, ComposeUiNodeOps.SET_COMPOSITION_LOCALS, localMap);
                    KeyHashSetter setKeyHash = ComposeUiNodeOps.SET_COMPOSITE_KEY_HASH;
                    // The composite key hash setter runs only on insertion or when the remembered
                    // value differs from the current hash, which avoids redundant updates.
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, ComposeUiNodeOps.SET_MODIFIER, materialized);
                    BoxContentKt.BoxContent(0, 1, composer, null);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1829217412);
                    BoxContentKt.BoxContent(0, 0, composer, (Modifier)content);
                    composer.endReplaceGroup();
                }
                return unit;
            }
        }
    }
}

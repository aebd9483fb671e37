/*
 * A composable content block that reads its scope's available width and height and computes a side
 * length and top offset. It emits a box with a remembered fill painter and fills the box through
 * BookshelfUi.scatterBooks. The box node is started, created or reused, and configured with
 * measure policy, locals, compound hash and modifier. scatterBooks runs between those setters and
 * endNode. The whole body is skipped when the changed flags and the composer show nothing new.
 */
package unnamed;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.CompositionLocalMap;

public final class SizedContentLayout implements Function3 {
    public final float scaleFactor;
    public final androidx.compose.foundation.lazy.LazyListState alignment;
    public final List items;
    public final String label;
    public final Function2 content;
    public final Animatable colors;
    public final SnapshotStateMap states;

    public SizedContentLayout(float scaleFactor, androidx.compose.foundation.lazy.LazyListState alignment, List items, String label, Function2 content, Animatable colors, SnapshotStateMap states) {
        this.scaleFactor = scaleFactor;
        this.alignment = alignment;
        this.items = items;
        this.label = label;
        this.content = content;
        this.colors = colors;
        this.states = states;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.layout.c scopeCaptured = androidx.compose.foundation.layout.c.of(p0);
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;

        // When the caller gave no state for the scope, the composer is asked, adding 4 if it
        // changed and 2 if not. Masking with 19 equals 18 only when the scope is unchanged, the 16
        // bit is set and the lowest bit is clear. Together with getSkipping, this allows the body
        // to be skipped.
        if ((((changed & 6) == 0 ? changed | (composer.changed(scopeCaptured) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Width minus 24 is scaled by scaleFactor × 0.72 and capped by 24.5% of the height and
            // by 245.
            float w = scopeCaptured.b() - 24.0f;
            float side = Math.min(w * this.scaleFactor * 0.72f, Math.min(scopeCaptured.c() * 0.245f, 245.0f));
            // The side is floored at 80. Example: width 400, height 800 and factor 1 give
            // min(270.72, 196, 245) = 196, which stays above 80.
            if (side < 80.0f) {
                side = 80.0f;
            }
            // Content height is 70% of the side, centred vertically. With side 196 and height 800,
            // that gives height 137.2 and top 331.4.
            float scaledHeight = 0.7f * side;
            float top = (scopeCaptured.c() - scaledHeight) / 2.0f;

            long canvasFill = SharedUtils.moveToHighBits(4284109384L);
            // The helpers receive 1.0 and side / scaleFactor + 16 (212 in the example), and the
            // result is aligned to centre through the scope.
            Modifier result = scopeCaptured.a(
                    androidx.compose.foundation.layout.d.h(
                            androidx.compose.foundation.layout.d.f(Modifier.Companion, 1.0f),
                            side / this.scaleFactor + 16.0f),
                    Alignment.Companion.getCenter());
            // the fill painter is remembered across recompositions
            Object paintModifier = composer.rememberedValue();
            // The fill lambda is built only the first time this slot is composed and reused
            // afterward. Its captured colour is a constant, so the cached lambda stays correct.
            if (paintModifier == RememberSentinel.EMPTY) {
                paintModifier = new ColorDrawLambda((byte) 8, canvasFill);
                composer.updateRememberedValue(paintModifier);
            }
            Modifier fill = androidx.compose.ui.draw.a.a(result, (Function1) paintModifier);

            // A top-start box measure policy is used, and the false flag is passed through.
            MeasurePolicy policy = BoxLayouts.box(Alignment.Companion.getTopStart(), false);
            int compoundHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier flush = ComposedModifiers.materializeModifier(composer, fill);
            Applier factory = ComposeNode.create;
            // startNode must come before createNode or useNode. The setters then apply to that
            // node.
            composer.startNode();

            // A new node is created only while inserting. On recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, policy);
            ComposeSetter.set(composer, ComposeNode.setLocalValues, locals);
            Function2 cbKey = ComposeNode.setCompoundHash;
            // The compound hash is written only on insert or when the remembered value differs,
            // which avoids a redundant update.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundHash)) {
                CompositionHelpers.updateCompoundHash(compoundHash, composer, compoundHash, cbKey);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, flush);
            androidx.compose.ui.Modifier widthA = androidx.compose.foundation.layout.d.c;
            // Books are emitted before endNode so they become children of this box. They receive
            // the computed side and top.
            BookshelfUi.scatterBooks(this.items, this.label, this.content, this.colors, this.states, widthA, side, top,
                    this.alignment, composer);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}

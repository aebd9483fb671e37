/*
 * Composable body for a segmented selector. From the box's maxWidth it splits the width equally
 * among the items and draws a spring-animated thumb at the selected index. It then lays out a row
 * with one weighted, clickable label for each item. Each item is a Pair of label text and value; a
 * click runs a remembered DelegatingAction built from onSelect and that value. The label whose
 * value equals selectedValue gets the highlight color, and the others get the muted color. The
 * invoke arguments follow the Compose lambda convention: scope, parameter, composer, then changed
 * bits.
 */
package unnamed;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Dp;
import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

public final class SegmentedButtonContent implements FourArgFunction {
    public final List items;
    /**
     * The thumb position comes from selectedIndex, while label highlighting compares against
     * selectedValue; these are independent inputs.
     */
    public final int selectedIndex;
    public final long color;
    /**
     * Forwarded to every item's clickable modifier.
     */
    public final boolean enabled;
    public final Function1 onSelect;
    public final Object selectedValue;

    public SegmentedButtonContent(List items, int selectedIndex, long color, boolean enabled, Function1 onSelect, Object selectedValue) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.color = color;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        EdgeShape cornerShape = ComposeHelpersKt.cornerShape;
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) p1;
        Dp maxWidth = (Dp) p2;
        Composer composer = (Composer) p3;
        int changed = (Integer) p4;

        // getClass() serves as a null check on the scope argument.
        scope.getClass();

        int scene = changed;
        // When mask 48 is unset, the caller gave no change information for maxWidth, so the
        // composer is asked: 32 marks it changed and 16 marks it unchanged.
        if ((scene & 48) == 0) {
            byte state = 16;
            if (composer.changed(maxWidth.getValue())) {
                state = 32;
            }
            scene |= state;
        }
        // Skips to the group end only when nothing changed and the composer is skipping
        if ((scene & 145) != 144 || !composer.getSkipping()) {
            float totalWidth = maxWidth.getValue();
            List items = this.items;
            // For example, a maxWidth of 300 with 3 items gives 100 each; an empty list makes this
            // float division by zero, which yields Infinity or NaN instead of throwing.
            float itemWidth = totalWidth / (float) items.size();
            // For example, selectedIndex 2 with an itemWidth of 100 puts the thumb target at 200.
            float targetX = (float) this.selectedIndex * itemWidth;

            SpringSpec thumbSpec = FlagFactory.springSpec(0.0F, 600.0F, null, 5);
            // The returned State holds the offset that moves toward targetX under thumbSpec, and
            // it is read below to place the thumb.
            State indicatorAnim = AnimateUtils.animateDp(
                targetX, thumbSpec, "segThumb", composer, 432, 8);

            float indicatorX = ((Dp) indicatorAnim.getValue()).getValue();
            // The thumb modifier is built from the animated x and itemWidth, with the shadow and
            // the clip both using RoundedShapes.rounded(7.0F).
            Modifier thumbMod = ComparisonUtil.clip(Columns.shadow(
                androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.r(
                    androidx.compose.foundation.layout.a.i(Modifier.Companion, indicatorX, 0.0F, 2), itemWidth), 1.0F),
                1.5F, RoundedShapes.rounded(7.0F), 0L, 28), RoundedShapes.rounded(7.0F));
            // The thumb is emitted before the row, so in this box the labels draw on top of it.
            BoxLayout.Box(androidx.compose.foundation.a.b(
                thumbMod, this.color, cornerShape), composer, 0);

            androidx.compose.ui.Modifier fillMod = androidx.compose.foundation.layout.d.c;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = ColumnLayout.columnMeasurePolicy(
                ComposeUtils2.AnimatedSwitch, Alignments.verticalBiasTop, composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMod = FutureFactory.materializeModifier(composer, fillMod);
            Constants3.Defaults.getClass();
            Function0 rowConstructor = ComposeNode.constructor;
            // This is an inline layout-node emission: create the node when inserting, otherwise
            // reuse it, then set the measure policy, the local map and the modifier; the key hash
            // is rewritten only when inserting or when it differs from the remembered value.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
            ComposeSetter.set(composer, ComposeNode.setDensity, rowLocalMap);
            Function2 rowHashKey = ComposeNode.setCompositeKeyHash;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), rowHash)) {
                IntAppender.updateKeyHash(rowHash, composer, rowHash, rowHashKey);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, rowMod);
            composer.startReplaceGroup(-1223237017);

            for (Object obj : items) {
                Pair item = (Pair) obj;
                String text = (String) item.getFirst();
                Object itemValue = item.getSecond();
                // Each item remembers its own interaction source; Colors.Empty marks a slot with
                // nothing remembered yet, and in that case the value comes from vr.c(composer).
                Object requestState = composer.rememberedValue();
                Object emptyMarker = Colors.Empty;
                if (requestState == emptyMarker) {
                    requestState = vr.c(composer);
                }
                MutableInteractionSource eventBus = (MutableInteractionSource) requestState;

                // The pressed state from this item's source drives its background tint.
                State boolStateValue = PressInteractionKt.collectIsPressedAsState(eventBus, composer, 0);
                if (1.0f > 0.0f) {
                    // Every label gets weight 1 with fill enabled, so all items share the row
                    // width equally.
                    Modifier itemMod = androidx.compose.foundation.layout.d.c(new LayoutWeightElement(
                        !(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true), 1.0f);
                    Modifier rippleMod = ComparisonUtil.clip(itemMod, RoundedShapes.rounded(7.0F));
                    Function1 onSelect = this.onSelect;
                    // The non-short-circuit | runs both checks, since each records its argument in
                    // the composer; the action is rebuilt only when onSelect or this item's value
                    // changed, or when nothing is remembered yet.
                    boolean shouldInvalidate = composer.changed(onSelect) | composer.changedInstance(itemValue);
                    Object selectionNext = composer.rememberedValue();
                    if (shouldInvalidate || selectionNext == emptyMarker) {
                        selectionNext = new DelegatingAction(onSelect, itemValue, (byte) 4);
                        composer.updateRememberedValue(selectionNext);
                    }
                    NoArgAction onItemSelect = (NoArgAction) selectionNext;
                    Modifier pressMod = androidx.compose.foundation.a.e(
                        rippleMod, eventBus, null, this.enabled, null, onItemSelect, 24);

                    Object isPressed = boolStateValue.getValue();
                    long baseColor = ComposeHelpersKt.animatePressColor((Boolean) isPressed, composer);
                    long pressColor = ComposeHelpersKt.animatePressColor((Boolean) boolStateValue.getValue(), composer);

                    // The alpha passed on is 0.4 times the alpha of pressColor, applied with
                    // baseColor; for example, an alpha of 0.5 becomes 0.2.
                    Modifier bgMod = androidx.compose.foundation.a.b(pressMod,
                        Color2.withAlpha(Color2.alpha(pressColor) * 0.4f, baseColor), cornerShape);
                    androidx.compose.ui.layout.MeasurePolicy labelPolicy = BoxLayout.boxMeasurePolicy(Alignments.center2, false);
                    int labelHash = composer.getCompoundKeyHash();
                    CompositionLocalMap labelLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier labelMod = FutureFactory.materializeModifier(composer, bgMod);
                    Constants3.Defaults.getClass();
                    Function0 labelConstructor = ComposeNode.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(labelConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, labelPolicy);
                    ComposeSetter.set(composer, ComposeNode.setDensity, labelLocalMap);
                    Function2 labelHashKey = ComposeNode.setCompositeKeyHash;
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), labelHash)) {
                        IntAppender.updateKeyHash(labelHash, composer, labelHash, labelHashKey);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, labelMod);

                    TextStyle labelStyle = composer.consume(ld5.a).i;
                    long textColor;
                    // Null-safe equality picks highlightColor for the selected value and
                    // mutedColor for all others. Each branch reads BookStateKey.current inside its
                    // own replace group so the two branches keep distinct group keys.
                    if (SharedUtils.objectsEqualNullSafe(itemValue, this.selectedValue)) {
                        composer.startReplaceGroup(-1116832482);
                        BookState bs = composer.consume(BookStateKey.current);
                        textColor = bs.highlightColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1116728105);
                        BookState bs = composer.consume(BookStateKey.current);
                        textColor = bs.mutedColor;
                        composer.endReplaceGroup();
                    }

                    Renderer.text(text, null, textColor, 0L, null, null, null, 0L, null, 0L,
                        0, false, 1, 0, null, labelStyle, composer, 0, 3072, 57338);
                    // This closes the label node; the replace group and the row node are closed
                    // after the loop, in reverse order of opening.
                    composer.endNode();
                } else {
                    h.f(
                        IntAppender.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                    return null;
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

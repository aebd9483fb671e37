/*
 * Composable body that shows an image comparison with a settings area, in one of two layouts
 * chosen by isEnhanced. With isEnhanced true it lays out a row of two equal halves; otherwise it
 * stacks a column with the comparison on top. Both layouts emit the same content: compareImages,
 * two text lines (row only), settingsPanel, a spacer and actionButtons. Captured values pass
 * straight through, and remembered lambdas wrap the toggle state, the swipe callback and the
 * content function so recompositions reuse them. When the composer allows skipping and nothing
 * changed, the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import android.graphics.Bitmap;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;

public final class SuperResPreview implements Function3 {
    public final String $caption;
    public final Bitmap $enhancedBitmap;
    public final String $errorText;
    public final Long $endTime;
    public final boolean $isEnhanced;
    public final boolean $isLoading;
    public final boolean $isSplitVertical;
    public final boolean $isVisible;
    public final String $label;
    public final Function1 $onCompareChange;
    public final Function1 $onDismiss;
    public final Function0 $onSwipe;
    public final Bitmap $originalBitmap;
    public final int $rotationDegrees;
    public final Long $startTime;
    public final SrTuning $subtitle;
    public final String $title;
    public final Function1 $onDragChange;
    public final MutableState $dividerPosition;
    public final MutableState $dividerState;
    public final Function2 $content;
    public final Function0 $onConfirm;

    /**
     * The argument order does not follow the field names. The SrTuning lands in $subtitle, the
     * first MutableState in $dividerState and the second in $dividerPosition. invoke reads
     * $dividerState as the toggle value for settingsPanel and DelegatingContent, and uses
     * $dividerPosition only inside ToggleStateAction.
     */
    public SuperResPreview(boolean z, Bitmap bitmap, Bitmap bitmap2, boolean z2, int i, String str, Function1 function1, String str2, Function1 function12, SrTuning srTuning, Function1 function13, Function0 function0, Long l, Long l2, String str3, boolean z3, String str4, boolean z4, Function2 function2, Function0 function02, MutableState mutableState, MutableState mutableState2) {
        this.$isEnhanced = z;
        this.$originalBitmap = bitmap;
        this.$enhancedBitmap = bitmap2;
        this.$isSplitVertical = z2;
        this.$rotationDegrees = i;
        this.$label = str;
        this.$onDragChange = function1;
        this.$title = str2;
        this.$onCompareChange = function12;
        this.$subtitle = srTuning;
        this.$onDismiss = function13;
        this.$onSwipe = function0;
        this.$startTime = l;
        this.$endTime = l2;
        this.$caption = str3;
        this.$isLoading = z3;
        this.$errorText = str4;
        this.$isVisible = z4;
        this.$content = function2;
        this.$onConfirm = function02;
        this.$dividerState = mutableState;
        this.$dividerPosition = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c cVar = androidx.compose.foundation.layout.c.of(obj);
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // The body is skipped only when the flags masked with 17 equal exactly 16 and the composer
        // reports skipping. For example, flags 16 with skipping reach skipToGroupEnd, while flags
        // 17 or 0 always run the body.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            boolean z = this.$isEnhanced;
            Bitmap bitmap = this.$originalBitmap;
            Bitmap bitmap2 = this.$enhancedBitmap;
            boolean z2 = this.$isSplitVertical;
            int i2 = this.$rotationDegrees;
            String str = this.$label;
            Function1 function1 = this.$onDragChange;
            String str2 = this.$title;
            Function1 function12 = this.$onCompareChange;
            SrTuning srTuning = this.$subtitle;
            Function1 function13 = this.$onDismiss;
            Function0 function0 = this.$onSwipe;
            Long l = this.$startTime;
            Long l2 = this.$endTime;
            String str3 = this.$caption;
            boolean z3 = this.$isLoading;
            String str4 = this.$errorText;
            boolean z4 = this.$isVisible;
            Function2 function2 = this.$content;
            Function0 function02 = this.$onConfirm;
            MutableState mutableState = this.$dividerPosition;
            MutableState mutableState2 = this.$dividerState;
            // rememberedValue returns EmptyComposerState.empty for a slot with nothing stored yet.
            // Each comparison with composerState below therefore detects the first composition of
            // that slot.
            Object composerState = EmptyComposerState.empty;
            if (z) {
                // Each branch opens its group with a distinct key, and both are closed by the
                // single endReplaceGroup after the if. Flipping isEnhanced thus swaps one keyed
                // group for the other rather than mixing their contents.
                composer.startReplaceGroup(-1266535793);
                androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d.c;
                // The outer node uses RowMeasure's policy with rowArrangement and rowAlignment, so
                // its children are placed side by side.
                MeasurePolicy measurePolicyC = RowMeasure.rowPolicy(UiHelpers.rowArrangement, Alignments.rowAlignment, composer, 0);
                int i3 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                Modifier modifierK = ComposeUtils.materializeModifier(composer, fillElement);
                ComposeNode.Companion.getClass();
                Applier applier = ComposeNodeSetters.createNode;
                // Every emitted node follows the same order. First it starts a reusable node,
                // creates it when inserting or reuses the existing one otherwise, and then sets
                // the measure policy, composition locals, key hash and modifier. The setters must
                // come after createNode or useNode because they act on the current node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyC);
                ComposeSetter.set(composer, ComposeNodeSetters.setDensity, density);
                // The compound key hash is written only when the node is new or the remembered
                // hash differs from i3; otherwise the write is skipped.
                if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                    Lerp.updateKeyHash(i3, composer, i3, ComposeNodeSetters.setCompositeKeyHash);
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setModifier, modifierK);
                androidx.compose.foundation.layout.RowScopeInstance weightModifierFactory = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                // compareImages and the settings column below both take weight 1 with fill true,
                // so they split the row width evenly; for example, an 800 px row gives each 400
                // px.
                SuperResPanels.compareImages(bitmap, bitmap2, z2, i2, androidx.compose.foundation.layout.d.c(weightModifierFactory.weight(modifierCompanion, 1.0f, true), 1.0f), composer, 0);
                // The second half carries BookState.panelColor from the localColors composition
                // local and ComposeHelpersKt.cornerShape, on top of BookCoverUi.styleModifier.
                Modifier modifierB = androidx.compose.foundation.a.b(BookCoverUi.styleModifier(androidx.compose.foundation.layout.d.c(weightModifierFactory.weight(modifierCompanion, 1.0f, true), 1.0f)), ((BookState) composer.consume(ComposeKey.localColors)).panelColor, ComposeHelpersKt.cornerShape);
                // verticalScroll lets the settings column scroll when its content is taller than
                // the row, and rememberScrollState keeps the offset across recompositions.
                Modifier modifierN = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a.l(modifierB, 24.0f, 24.0f), ScrollModifiers.rememberScrollState(composer));
                // The inner column repeats the node sequence with its own key hash i4 and
                // materialized modifier, nested inside the row node.
                MeasurePolicy measurePolicyA = BoxMeasure.columnPolicy(UiHelpers.verticalArrangement, Alignments.horizontalBiasStart, composer, 48);
                int i4 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierK2 = ComposeUtils.materializeModifier(composer, modifierN);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyA);
                ComposeSetter.set(composer, ComposeNodeSetters.setDensity, density2);
                if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                    Lerp.updateKeyHash(i4, composer, i4, ComposeNodeSetters.setCompositeKeyHash);
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setModifier, modifierK2);
                // The title is bold at 32 sp, with the theme typography's titleMedium as base
                // style.
                ActionButton.text("\u8d85\u5206\u9884\u89c8", null, 0L, MathUtils.sp(32), null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(MaterialLocals.typography())).getTitleMedium(), composer, 199686, 0, 65494);
                // The second line uses BookState.hintColor and bodySmall, offset by 4 in the
                // second padding slot.
                ActionButton.text("\u62d6\u52a8\u4e2d\u95f4\u7ad6\u7ebf\u5bf9\u6bd4\u539f\u59cb\u4e0e\u589e\u5f3a", androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), ((BookState) composer.consume(ComposeKey.localColors)).hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(MaterialLocals.typography())).getBodySmall(), composer, 54, 0, 65528);
                // The toggle value is read fresh on every composition. The writer lambda is
                // created only once, but it holds the state object itself, so later writes are
                // still seen.
                boolean booleanValue = (Boolean) mutableState2.getValue();
                Object objK = composer.rememberedValue();
                if (objK == composerState) {
                    objK = new ComposeLambdaWrapperFn(mutableState2, (byte) 11);
                    composer.updateRememberedValue(objK);
                }
                Function1 onToggle = (Function1) objK;
                // The swipe wrapper is rebuilt whenever composer.changed reports a different
                // function0, so settingsPanel never receives a wrapper around an old callback.
                boolean changed = composer.changed(function0);
                Object objK2 = composer.rememberedValue();
                if (changed || objK2 == composerState) {
                    objK2 = new ToggleStateAction(function0, mutableState, (byte) 17);
                    composer.updateRememberedValue(objK2);
                }
                // Apart from the toggle value and the two remembered wrappers, every argument is a
                // captured value passed unchanged.
                SuperResPanels.settingsPanel(booleanValue, onToggle, str, function1, str2, function12, srTuning, function13, (Function0) objK2, z2, l, l2, str3, z3, str4, composer, 48);
                SpacerCalls.spacer(composer, androidx.compose.foundation.layout.d.h(modifierCompanion, 16.0f));
                // The non-short-circuit | makes both changed calls run every time. Each call uses
                // its own composer slot, so skipping one would shift the slots read after it.
                boolean changed2 = composer.changed(function2) | composer.changed(str);
                Object objK3 = composer.rememberedValue();
                if (changed2 || objK3 == composerState) {
                    objK3 = new DelegatingContent(function2, str, mutableState2, (byte) 0);
                    composer.updateRememberedValue(objK3);
                }
                // actionButtons takes isVisible, the remembered DelegatingContent and onConfirm as
                // captured.
                SuperResPanels.actionButtons(z4, (Function0) objK3, function02, composer, 0);
                // Two endNode calls close the inner column and then the outer row, the reverse of
                // the order they were started in.
                composer.endNode();
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1263758596);
                // The outer node here is a column using columnPolicy with verticalArrangement and
                // horizontalBiasStart, so compareImages sits above the settings column.
                Modifier modifierO = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 0.0f, 60.0f, 0.0f, 0.0f, 13);
                MeasurePolicy measurePolicyA2 = BoxMeasure.columnPolicy(UiHelpers.verticalArrangement, Alignments.horizontalBiasStart, composer, 0);
                int i5 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierK3 = ComposeUtils.materializeModifier(composer, modifierO);
                ComposeNode.Companion.getClass();
                Applier applier2 = ComposeNodeSetters.createNode;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier2);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyA2);
                ComposeSetter.set(composer, ComposeNodeSetters.setDensity, density3);
                if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                    Lerp.updateKeyHash(i5, composer, i5, ComposeNodeSetters.setCompositeKeyHash);
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setModifier, modifierK3);
                // Only compareImages goes through WeightModifier.applyTo. The settings column
                // below gets no weight call.
                SuperResPanels.compareImages(bitmap, bitmap2, z2, i2, WeightModifier.applyTo(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0f)), composer, 0);
                Modifier modifierK4 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0f), ((BookState) composer.consume(ComposeKey.localColors)).panelColor, ComposeHelpersKt.cornerShape), 16.0f);
                MeasurePolicy measurePolicyA3 = BoxMeasure.columnPolicy(UiHelpers.verticalArrangement, Alignments.horizontalBiasStart, composer, 0);
                int i6 = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap density4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierK5 = ComposeUtils.materializeModifier(composer, modifierK4);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(applier2);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyA3);
                ComposeSetter.set(composer, ComposeNodeSetters.setDensity, density4);
                if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                    Lerp.updateKeyHash(i6, composer, i6, ComposeNodeSetters.setCompositeKeyHash);
                }
                ComposeSetter.set(composer, ComposeNodeSetters.setModifier, modifierK5);
                // The toggle, swipe and content wrappers match the row branch, but use kinds 12,
                // 18 and 1 instead of 11, 17 and 0, so each layout selects its own variant.
                boolean booleanValue2 = (Boolean) mutableState2.getValue();
                Object objK4 = composer.rememberedValue();
                if (objK4 == composerState) {
                    objK4 = new ComposeLambdaWrapperFn(mutableState2, (byte) 12);
                    composer.updateRememberedValue(objK4);
                }
                Function1 onToggle2 = (Function1) objK4;
                boolean changed3 = composer.changed(function0);
                Object objK5 = composer.rememberedValue();
                if (changed3 || objK5 == composerState) {
                    objK5 = new ToggleStateAction(function0, mutableState, (byte) 18);
                    composer.updateRememberedValue(objK5);
                }
                SuperResPanels.settingsPanel(booleanValue2, onToggle2, str, function1, str2, function12, srTuning, function13, (Function0) objK5, z2, l, l2, str3, z3, str4, composer, 48);
                SpacerCalls.spacer(composer, androidx.compose.foundation.layout.d.h(modifierCompanion, 16.0f));
                boolean changed4 = composer.changed(function2) | composer.changed(str);
                Object objK6 = composer.rememberedValue();
                if (changed4 || objK6 == composerState) {
                    objK6 = new DelegatingContent(function2, str, mutableState2, (byte) 1);
                    composer.updateRememberedValue(objK6);
                }
                SuperResPanels.actionButtons(z4, (Function0) objK6, function02, composer, 0);
                composer.endNode();
                composer.endNode();
            }
            // This single call closes whichever replace group the branch above opened.
            composer.endReplaceGroup();
        } else {
            // skipToGroupEnd keeps everything emitted for this group in the last composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

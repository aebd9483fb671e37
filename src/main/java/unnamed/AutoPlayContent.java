/*
 * Builds a settings panel as a Compose content lambda whose behaviour depends on kind. Kind 0
 * draws a rounded surface. Its content is a second instance of this class with the same fields but
 * kind 1, and that instance lays out the body: a column holding a title, a scrollable row of two
 * weighted option columns, and a row of two text buttons. Every value and callback is fixed at
 * construction. A change in the caller's state therefore has to arrive as a new instance, and each
 * callback is passed on to the section composable that edits the matching value.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class AutoPlayContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 draws the outer surface, and every other value draws the
     * panel body inside it.
     */
    public final byte kind;
    /**
     * When true, the first option column shows scrollModeSection with text and textAmount. When
     * false, it shows intervalSettings with the primary and secondary amounts. The flag is also
     * passed to playbackAnimationSection in the second column.
     */
    public final boolean textMode;
    public final String text;
    /**
     * Each on...Change callback is handed, next to its value, to the section composable that edits
     * that value. This class never calls any of them itself.
     */
    public final Function1 onTextChange;
    public final float textAmount;
    public final Function1 onTextAmountChange;
    public final float primaryAmount;
    public final Function1 onPrimaryAmountChange;
    public final float secondaryAmount;
    public final Function1 onSecondaryAmountChange;
    public final String firstLabel;
    public final Function1 onFirstLabelChange;
    public final String secondLabel;
    public final Function1 onSecondLabelChange;
    public final boolean firstOption;
    public final boolean secondOption;
    /**
     * Run by the first and second text buttons of the bottom row respectively.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * kind comes last in the parameter list but is stored first. It is the only argument that
     * differs when case 0 builds the nested kind 1 instance from this one's fields.
     */
    public AutoPlayContent(boolean textMode, String text, Function1 onTextChange, float textAmount,
            Function1 onTextAmountChange, float primaryAmount, Function1 onPrimaryAmountChange, float secondaryAmount,
            Function1 onSecondaryAmountChange, String firstLabel, Function1 onFirstLabelChange, String secondLabel,
            Function1 onSecondLabelChange, boolean firstOption, boolean secondOption, Function0 firstAction,
            Function0 secondAction, byte kind) {
        this.kind = kind;
        this.textMode = textMode;
        this.text = text;
        this.onTextChange = onTextChange;
        this.textAmount = textAmount;
        this.onTextAmountChange = onTextAmountChange;
        this.primaryAmount = primaryAmount;
        this.onPrimaryAmountChange = onPrimaryAmountChange;
        this.secondaryAmount = secondaryAmount;
        this.onSecondaryAmountChange = onSecondaryAmountChange;
        this.firstLabel = firstLabel;
        this.onFirstLabelChange = onFirstLabelChange;
        this.secondLabel = secondLabel;
        this.onSecondLabelChange = onSecondLabelChange;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the change mask equal to 2, while the composer reports it is
                // skipping, let the whole group stay as it was composed earlier. skipToGroupEnd
                // then replaces drawing the surface.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The surface gets a rounded corner shape of 28.0 and a colour taken from the
                    // surface field of the value provided by LocalContentColor at this point of
                    // the composition.
                    RoundedCornerShape shape = CornerShapes.of(28.0F);
                    long color = ((ContentColor) composer.consume(LocalContentColor.LOCAL)).surface;
                    // The nested instance copies every field and fixes kind to 1, so the surface's
                    // content runs the default branch below with the same values. It is wrapped by
                    // ComposableLambdas.remember under a fixed integer key.
                    SurfaceKt.Surface(androidx.compose.foundation.layout.d.s(androidx.compose.foundation.layout.d.f(emptyModifier, 0.9F),
                            Float.NaN, 640.0F), shape, color, 0L, 6.0F, 0.0F, null,
                            ComposableLambdas.remember(1965866671,
                            new AutoPlayContent(this.textMode, this.text, this.onTextChange, this.textAmount,
                            this.onTextAmountChange, this.primaryAmount, onPrimaryAmountChange, this.secondaryAmount,
                            onSecondaryAmountChange, this.firstLabel, this.onFirstLabelChange, secondLabel,
                            this.onSecondLabelChange, firstOption, this.secondOption, firstAction, secondAction, (byte) 1),
                            composer), composer, 12607494, 104);
                }
                // Both branches return Unit, which is the result a two-argument content lambda
                // hands back to Compose.
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Outer column: title, option row and action buttons.
                    Modifier padded = androidx.compose.foundation.layout.a.k(emptyModifier, 24.0F);
                    androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.TOP;
                    HorizontalAlignment columnAlignment = Alignments.COLUMN_ALIGNMENT;
                    // Every layout node in this branch follows the same sequence. It builds a
                    // measure policy and reads the compound key hash, the current locals and the
                    // materialized modifier. Then it starts a reusable node, sets policy, locals,
                    // key hash and modifier, emits the children and ends the node. Each
                    // startReusableNode must be matched by exactly one endNode, in nesting order.
                    MeasurePolicy columnPolicy = ColumnPolicies.create(top, columnAlignment, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, padded);
                    UiNode.COMPANION.getClass();
                    Function0 constructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    // While inserting, a new node is made from the shared constructor. On
                    // recomposition the node already at this position is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    LayoutLambda setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    LayoutLambda setLocals = UiNodeSetters.SET_LOCALS;
                    NodeUpdater.set(composer, setLocals, locals);
                    LayoutLambda setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so an unchanged hash is not set again on every recomposition.
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        Lerp.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    LayoutLambda setModifier = UiNodeSetters.SET_MODIFIER;
                    NodeUpdater.set(composer, setModifier, materialized);
                    // Title line styled with titleMedium from the typography read through
                    // LocalTypography.
                    TextComposable.text("\u81ea\u52a8\u64ad\u653e", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, ((Typography) composer.consume(LocalTypography.LOCAL)).getTitleMedium(), composer, 6, 0, 65534);
                    // Called with 14.0 between the title and the option row, and again with 10.0
                    // between the option row and the buttons.
                    AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.h(emptyModifier, 14.0F));

                    // Scrollable row holding the two option columns.
                    Modifier scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F),
                            ScrollModifiers.rememberScrollState(composer));
                    // Children of the row are spaced 28.0 apart. The true flag and ROW_SPACING go
                    // to Arrangements.spacedAligned unchanged.
                    ArrangementValue spacing = Arrangements.spacedAligned(28.0F, true, LayoutLambda.ROW_SPACING);
                    VerticalAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
                    MeasurePolicy rowPolicy = RowPolicies.create(spacing, rowAlignment, composer, 6);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifiers.materialize(composer, scrollModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, setLocals, rowLocals);
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        Lerp.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, rowModifier);

                    androidx.compose.foundation.layout.RowScopeInstance weightModifierFactory = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    // Both columns use weight with fill set to true, 1.0 here and 1.1 for the
                    // second, so the width left after the 28.0 gap is shared 1 to 1.1. For
                    // example, 420 units left over gives 200 to this column and 220 to the second.
                    Modifier modifierWeight = weightModifierFactory.weight(emptyModifier, 1.0F, true);
                    MeasurePolicy firstColumnPolicy = ColumnPolicies.create(top, columnAlignment, composer, 0);
                    int firstKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap firstLocals = composer.getCurrentCompositionLocalMap();
                    Modifier firstModifier = ComposedModifiers.materialize(composer, modifierWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, firstColumnPolicy);
                    NodeUpdater.set(composer, setLocals, firstLocals);
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), firstKeyHash)) {
                        Lerp.applyKeyHash(firstKeyHash, composer, firstKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, firstModifier);
                    boolean isTextMode = this.textMode;
                    String currentText = this.text;
                    // The two branches use separate replace groups with distinct keys. Switching
                    // textMode therefore drops the previous section's slots instead of reusing
                    // them for the other composable.
                    if (isTextMode) {
                        composer.startReplaceGroup(1373703734);
                        PageTurnUtils.scrollModeSection(currentText, this.onTextChange, this.textAmount, this.onTextAmountChange, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1374006821);
                        PageTurnUtils.intervalSettings(this.primaryAmount, onPrimaryAmountChange, this.secondaryAmount,
                                onSecondaryAmountChange, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the first option column. The second column is then opened as a
                    // sibling inside the same row.
                    composer.endNode();

                    Modifier modifierWeight2 = weightModifierFactory.weight(emptyModifier, 1.1F, true);
                    MeasurePolicy secondColumnPolicy = ColumnPolicies.create(top, columnAlignment, composer, 0);
                    int secondKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap secondLocals = composer.getCurrentCompositionLocalMap();
                    Modifier secondModifier = ComposedModifiers.materialize(composer, modifierWeight2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, secondColumnPolicy);
                    NodeUpdater.set(composer, setLocals, secondLocals);
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), secondKeyHash)) {
                        Lerp.applyKeyHash(secondKeyHash, composer, secondKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, secondModifier);
                    // The second column receives both labels with their callbacks and both option
                    // flags. It also receives textMode and the current text, the same values used
                    // to pick the first column's section.
                    PageTurnUtils.playbackAnimationSection(this.firstLabel, this.onFirstLabelChange, secondLabel, this.onSecondLabelChange,
                            firstOption, isTextMode, this.secondOption, currentText, composer, 0);
                    composer.endNode();
                    // Two consecutive endNode calls close the second option column and then the
                    // scrollable row.
                    composer.endNode();
                    AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.h(emptyModifier, 10.0F));

                    // Action buttons row.
                    HorizontalAlignment buttonsAlignment = Alignments.BUTTONS_ALIGNMENT;
                    // The button row is placed horizontally by BUTTONS_ALIGNMENT through a
                    // HorizontalAlignElement modifier, and its measure policy arranges the buttons
                    // from the start.
                    HorizontalAlignElement horizontalAlignElement = new HorizontalAlignElement(buttonsAlignment);
                    MeasurePolicy buttonsPolicy = RowPolicies.create(Arrangements.START, rowAlignment, composer, 0);
                    int buttonsKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonsModifier = ComposedModifiers.materialize(composer, horizontalAlignElement);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, buttonsPolicy);
                    NodeUpdater.set(composer, setLocals, buttonsLocals);
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), buttonsKeyHash)) {
                        Lerp.applyKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, buttonsModifier);
                    androidx.compose.runtime.internal.ComposableLambda firstContent = Constants.getFirstButtonContent();
                    // The buttons are emitted in order: firstAction with the first content lambda
                    // from Constants, then secondAction with the second.
                    FlagFactory.textButton(firstAction, null, false, null, null, null, firstContent, composer, 805306368, 510);
                    androidx.compose.runtime.internal.ComposableLambda secondContent = Constants.getSecondButtonContent();
                    FlagFactory.textButton(secondAction, null, false, null, null, null, secondContent, composer, 805306368, 510);
                    composer.endNode();
                    // This last endNode closes the outer column. It matches the first
                    // startReusableNode in this branch, after the button row was closed just
                    // above.
                    composer.endNode();
                }
                return unit;
            }
        }
    }
}

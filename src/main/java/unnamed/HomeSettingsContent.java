/*
 * Builds the Compose UI for several sections of a settings screen: one instance per section,
 * picked by the type byte, and run by the Compose runtime through invoke(first, second, third).
 * Each branch takes the Composer from the second argument and a changed-flag Integer from the
 * third, and skips when the flags and the composer allow it. Otherwise it reads each setting's
 * starting value into a remembered MutableState once, on first composition, mostly from
 * AppSettings preferences. Type 2 lays out the page and nests new instances of this class with
 * types 3 and 4 as section bodies, so the class renders itself recursively. Toggle rows pair a
 * title and a caption with a material3 call whose Function1 is a remembered PreferenceUpdater;
 * types 0 and 1 hand their rows to ComposeHelpersKt.SettingsItem with ContentSwitchLambda contents
 * instead.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A Function3 whose invoke is the composable body, so an instance can be wrapped by
 * ComposeLambdaFactory.composableLambda, as type 2 does with types 3 and 4. Both fields are fixed
 * at construction, so one instance always renders the same section for the same Context.
 */
public final class HomeSettingsContent implements Function3
{
    /**
     * Selects the branch in invoke. 0 gives the home_initial_tab and reader items, 1 gives the
     * shelf_privacy_auto_hide items, 2 gives the page layout, 3 gives the isLabOpenAnim row and 4
     * gives experimentalShelfContent. Any other value, including a negative byte, falls to the
     * default toggle row.
     */
    public final byte type;
    /**
     * Used to build AppSettings for starting values and handed to every ContentSwitchLambda and
     * PreferenceUpdater. It is also passed to composer.changed, so the remembered updaters are
     * rebuilt whenever a different Context instance arrives.
     */
    public final Context context;

    /**
     * Stores both values without checks and does no other work; no preference is read until invoke
     * runs inside a composition.
     */
    public HomeSettingsContent(Context context, byte type)
    {
        this.type = type;
        this.context = context;
    }

    // Shelf experiments: one row per lab toggle, each with a title, a hint and a switch
    private final Object experimentalShelfContent(Object first, Object second, Object third)
    {
        // The structural equality policy counts a write as a change only when the new value is not
        // equals() to the old one, so setting a Boolean to its current value causes no
        // recomposition.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        Composer composer = (Composer) second;
        int intValue = ((Integer) third).intValue();
        // 0x11 is 17, which tests bits 0 and 4 together. third = 16 gives 16 & 17 = 16, so the
        // body is skipped if composer.getSkipping() is also true. third = 17 gives 17 and third =
        // 0 gives 0, so in those cases all six rows are emitted.
        if ((intValue & 0x11) == 16 && composer.getSkipping())
        {
            // skipToGroupEnd keeps every remembered state and node from the previous pass, which
            // is why no slot is read on this path.
            composer.skipToGroupEnd();
        }
        else
        {
            // Remembered slots are handed out in call order, so this read always pairs with the
            // first row's state and the row order must stay stable. emptyValue marks a slot that
            // has never been filled; that happens only on first composition, so the preference is
            // read once and later outside changes are not picked up while this composition lives.
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            Object empty = EmptyComposerState.emptyValue;
            if (rememberedValue == empty) {
                // The AppSettings instance exists only for this one read and is not kept; true is
                // used when the lab_card_shelf key is absent.
                rememberedValue = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("lab_card_shelf", true), policy);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // All six rows build the same modifier chain from the companion, with 1.0F, then 16.0F
            // and 6.0F. The default branch uses 10.0F in place of 6.0F.
            Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 6.0F);
            VerticalAlignment verticalAlignment = Alignments.verticalBiasCenter;
            HorizontalArrangement horizontalArrangement = ComposeUtils2.AnimatedSwitch;
            // Measure policy for the row's outer node, built from a horizontal arrangement and the
            // centered vertical alignment, with the flag 48 passed as given. The inner node below
            // takes a RowScopeInstance weight, which places it as a weighted child of this node.
            MeasurePolicy measurePolicy = ColumnLayout.measure(horizontalArrangement, verticalAlignment, composer, 48);
            // The compound key hash and the composition-local map are read before startNode,
            // because the setters after it apply them to the node being started.
            int i = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            Modifier itemModifier = FutureFactory.materialize(composer, modifier);
            Constants3.Defaults.getClass();
            Applier applier = ComposeNode.constructor;
            // On the first pass at this position getInserting is true and the applier creates a
            // new node; later passes call useNode to reuse it. Every startNode must be matched by
            // endNode in the same nesting order, or the node tree and slot table fall out of step.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
            // ComposeSetter.set applies the measure policy, the locals and the modifier to the
            // current node. The hash is reapplied only when the node is new or the value read from
            // the slot differs from i.
            ComposeSetter.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setDensity = ComposeNode.setDensity;
            ComposeSetter.set(composer, setDensity, density);
            Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i)) {
                IntAppender.updateHash(i, composer, i, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNode.setModifier;
            ComposeSetter.set(composer, setModifier, itemModifier);
            androidx.compose.foundation.layout.RowScopeInstance weightModifierFactory = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // A weight of 1.0F with fill true gives this text node all the width the control
            // leaves over, so the control ends up at the far end of the row.
            Modifier modifier2 = weightModifierFactory.weight(modifierCompanion, 1.0F, true);
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = ComposeUtils2.layoutCache;
            HorizontalAlignment horizontalAlignment = Alignments.horizontalBiasStart;
            // The inner node's policy uses the vertical arrangement layoutCache and start
            // horizontal alignment, so the title and the caption share one node that sits before
            // the control.
            androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measure(verticalArrangement, horizontalAlignment, composer, 0);
            int i1 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = FutureFactory.materialize(composer, modifier2);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, boxScope);
            ComposeSetter.set(composer, setDensity, density2);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i1)) {
                IntAppender.updateHash(i1, composer, i1, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, modifier3);
            // Title text styled with currentShapes(composer).titleStyle. Its last flag, 65534,
            // differs from the caption's 65530 by 4, the bit of the third argument, which only the
            // caption supplies as the currentTheme color.
            ActionButton.show("\u5212\u5361", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.currentShapes(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle textStyle = UiDefaults.currentShapes(composer).captionStyle;
            ActionButton.show("\u9996\u9875 \u22ef \u589e\u52a0\u5165\u53e3\uff1b\u968f\u673a\u5361\u7247\u6311\u6f2b\u753b", null, UiDefaults.currentTheme(composer).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
            // Closes the inner text node, so the material3 call below becomes the outer node's
            // second child.
            composer.endNode();
            boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            // composer.changed compares the Context with the value it stored on the last pass and
            // stores the new one; this takes a slot of its own, so it must keep its place just
            // before the updater's slot.
            boolean changed = composer.changed(context);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                // The updater is rebuilt only when the Context changed or the slot is still empty,
                // so the Function1 never keeps an old Context. Tag 7 marks this first row, and
                // each later row passes its own byte.
                rememberedValue2 = new PreferenceUpdater(context, mutableState, (byte) 7);
                composer.updateRememberedValue(rememberedValue2);
            }
            long primaryColor = UiDefaults.currentTheme(composer).primaryColor;
            // Receives the current value, the remembered updater as its Function1, and colors from
            // SwitchStyles.switchColors using the currentTheme onPrimaryColor and primaryColor.
            // mutableState was read just above, so a change to it recomposes this scope.
            androidx.compose.material3.a.a(booleanValue, (Function1) rememberedValue2, null, false, SwitchStyles.switchColors(UiDefaults.currentTheme(composer).onPrimaryColor, primaryColor, composer), composer, 0, 92);
            // Closes the outer node of the first row; the next row starts at the same depth.
            composer.endNode();

            // Second row: the starting value comes from AppSettings.isLabFlipShelf() rather than a
            // direct key read, and its updater gets tag 8.
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = AppUtils2.createMutableState(new AppSettings(context).isLabFlipShelf(), policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState2 = (MutableState) rememberedValue3;
            Modifier modifier4 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 6.0F);
            MeasurePolicy measurePolicy2 = ColumnLayout.measure(horizontalArrangement, verticalAlignment, composer, 48);
            int i2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density3 = composer.getCurrentCompositionLocalMap();
            Modifier materialize3 = FutureFactory.materialize(composer, modifier4);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, measurePolicy2);
            ComposeSetter.set(composer, setDensity, density3);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i2)) {
                IntAppender.updateHash(i2, composer, i2, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, materialize3);
            Modifier modifier5 = weightModifierFactory.weight(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy boxScope2 = BoxMeasure.measure(verticalArrangement, horizontalAlignment, composer, 0);
            int i3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier6 = FutureFactory.materialize(composer, modifier5);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, boxScope2);
            ComposeSetter.set(composer, setDensity, density4);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i3)) {
                IntAppender.updateHash(i3, composer, i3, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, modifier6);
            ActionButton.show("\u7ffb\u677f", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.currentShapes(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle textStyle2 = UiDefaults.currentShapes(composer).captionStyle;
            ActionButton.show("\u9996\u9875 \u22ef \u589e\u52a0\u5165\u53e3\uff1b\u6a2a\u5c4f\u5de6\u53f3\u6ed1\uff0c\u7ad6\u5c4f\u4e0a\u4e0b\u6ed1", null, UiDefaults.currentTheme(composer).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 0, 65530);
            composer.endNode();
            boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
            boolean changed2 = composer.changed(context);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed2 || rememberedValue4 == empty) {
                rememberedValue4 = new PreferenceUpdater(context, mutableState2, (byte) 8);
                composer.updateRememberedValue(rememberedValue4);
            }
            long primaryColor2 = UiDefaults.currentTheme(composer).primaryColor;
            androidx.compose.material3.a.a(booleanValue2, (Function1) rememberedValue4, null, false, SwitchStyles.switchColors(UiDefaults.currentTheme(composer).onPrimaryColor, primaryColor2, composer), composer, 0, 92);
            composer.endNode();

            // Third row: lab_memory_board, false when absent, with updater tag 9.
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("lab_memory_board", false), policy);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState mutableState3 = (MutableState) rememberedValue5;
            Modifier modifier7 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 6.0F);
            MeasurePolicy measurePolicy3 = ColumnLayout.measure(horizontalArrangement, verticalAlignment, composer, 48);
            int i4 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density5 = composer.getCurrentCompositionLocalMap();
            Modifier materialize5 = FutureFactory.materialize(composer, modifier7);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, measurePolicy3);
            ComposeSetter.set(composer, setDensity, density5);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i4)) {
                IntAppender.updateHash(i4, composer, i4, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, materialize5);
            Modifier modifier8 = weightModifierFactory.weight(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy boxScope3 = BoxMeasure.measure(verticalArrangement, horizontalAlignment, composer, 0);
            int i5 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density6 = composer.getCurrentCompositionLocalMap();
            Modifier modifier9 = FutureFactory.materialize(composer, modifier8);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, boxScope3);
            ComposeSetter.set(composer, setDensity, density6);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i5)) {
                IntAppender.updateHash(i5, composer, i5, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, modifier9);
            ActionButton.show("\u62fe\u5149", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.currentShapes(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle textStyle3 = UiDefaults.currentShapes(composer).captionStyle;
            ActionButton.show("\u9996\u9875 \u22ef \u589e\u52a0\u5165\u53e3\uff1b\u8bb0\u5fc6\u753b\u5e03\u6f2b\u6e38\u6f2b\u753b\u4e0e\u4e66\u7b7e", null, UiDefaults.currentTheme(composer).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 6, 0, 65530);
            composer.endNode();
            boolean booleanValue3 = ((Boolean) mutableState3.getValue()).booleanValue();
            boolean changed3 = composer.changed(context);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed3 || rememberedValue6 == empty) {
                rememberedValue6 = new PreferenceUpdater(context, mutableState3, (byte) 9);
                composer.updateRememberedValue(rememberedValue6);
            }
            long primaryColor3 = UiDefaults.currentTheme(composer).primaryColor;
            androidx.compose.material3.a.a(booleanValue3, (Function1) rememberedValue6, null, false, SwitchStyles.switchColors(UiDefaults.currentTheme(composer).onPrimaryColor, primaryColor3, composer), composer, 0, 92);
            composer.endNode();

            // Fourth row: lab_evidence_board, false when absent, with updater tag 10.
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("lab_evidence_board", false), policy);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableState mutableState4 = (MutableState) rememberedValue7;
            Modifier modifier10 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 6.0F);
            MeasurePolicy measurePolicy4 = ColumnLayout.measure(horizontalArrangement, verticalAlignment, composer, 48);
            int i6 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density7 = composer.getCurrentCompositionLocalMap();
            Modifier materialize7 = FutureFactory.materialize(composer, modifier10);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, measurePolicy4);
            ComposeSetter.set(composer, setDensity, density7);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i6)) {
                IntAppender.updateHash(i6, composer, i6, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, materialize7);
            Modifier modifier11 = weightModifierFactory.weight(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy boxScope4 = BoxMeasure.measure(verticalArrangement, horizontalAlignment, composer, 0);
            int i7 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density8 = composer.getCurrentCompositionLocalMap();
            Modifier modifier12 = FutureFactory.materialize(composer, modifier11);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, boxScope4);
            ComposeSetter.set(composer, setDensity, density8);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i7)) {
                IntAppender.updateHash(i7, composer, i7, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, modifier12);
            ActionButton.show("\u8c03\u67e5\u677f", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.currentShapes(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle textStyle4 = UiDefaults.currentShapes(composer).captionStyle;
            ActionButton.show("\u9996\u9875 \u22ef \u589e\u52a0\u5165\u53e3\uff1b\u7167\u7247\u3001\u4fbf\u7b7e\u4e0e\u7ea2\u7ebf\u7684\u7ebf\u7d22\u677f", null, UiDefaults.currentTheme(composer).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer, 6, 0, 65530);
            composer.endNode();
            boolean booleanValue4 = ((Boolean) mutableState4.getValue()).booleanValue();
            boolean changed4 = composer.changed(context);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed4 || rememberedValue8 == empty) {
                rememberedValue8 = new PreferenceUpdater(context, mutableState4, (byte) 10);
                composer.updateRememberedValue(rememberedValue8);
            }
            long primaryColor4 = UiDefaults.currentTheme(composer).primaryColor;
            androidx.compose.material3.a.a(booleanValue4, (Function1) rememberedValue8, null, false, SwitchStyles.switchColors(UiDefaults.currentTheme(composer).onPrimaryColor, primaryColor4, composer), composer, 0, 92);
            composer.endNode();

            // Fifth row: lab_lazy_shelf, false when absent, with updater tag 11.
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("lab_lazy_shelf", false), policy);
                composer.updateRememberedValue(rememberedValue9);
            }
            MutableState mutableState5 = (MutableState) rememberedValue9;
            Modifier modifier13 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 6.0F);
            MeasurePolicy measurePolicy5 = ColumnLayout.measure(horizontalArrangement, verticalAlignment, composer, 48);
            int i8 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density9 = composer.getCurrentCompositionLocalMap();
            Modifier materialize9 = FutureFactory.materialize(composer, modifier13);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, measurePolicy5);
            ComposeSetter.set(composer, setDensity, density9);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i8)) {
                IntAppender.updateHash(i8, composer, i8, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, materialize9);
            Modifier modifier14 = weightModifierFactory.weight(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy boxScope5 = BoxMeasure.measure(verticalArrangement, horizontalAlignment, composer, 0);
            int i9 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density10 = composer.getCurrentCompositionLocalMap();
            Modifier modifier15 = FutureFactory.materialize(composer, modifier14);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, boxScope5);
            ComposeSetter.set(composer, setDensity, density10);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i9)) {
                IntAppender.updateHash(i9, composer, i9, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, modifier15);
            ActionButton.show("\u6742\u5fd7", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.currentShapes(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle textStyle5 = UiDefaults.currentShapes(composer).captionStyle;
            ActionButton.show("\u9996\u9875 \u22ef \u589e\u52a0\u5165\u53e3\uff1b\u6563\u843d\u6216\u6574\u6d01\u7684\u5b9e\u4f53\u4e66\u684c\uff0c\u70b9\u4e66\u7ffb\u8d77\u5373\u8bfb", null, UiDefaults.currentTheme(composer).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle5, composer, 6, 0, 65530);
            composer.endNode();
            boolean booleanValue5 = ((Boolean) mutableState5.getValue()).booleanValue();
            boolean changed5 = composer.changed(context);
            Object rememberedValue10 = composer.rememberedValue();
            if (changed5 || rememberedValue10 == empty) {
                rememberedValue10 = new PreferenceUpdater(context, mutableState5, (byte) 11);
                composer.updateRememberedValue(rememberedValue10);
            }
            long primaryColor5 = UiDefaults.currentTheme(composer).primaryColor;
            androidx.compose.material3.a.a(booleanValue5, (Function1) rememberedValue10, null, false, SwitchStyles.switchColors(UiDefaults.currentTheme(composer).onPrimaryColor, primaryColor5, composer), composer, 0, 92);
            composer.endNode();

            // Sixth and last row: lab_book_pile, false when absent. Its updater gets tag 5, not
            // the next number in the 7 to 11 run of the rows above.
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == empty)
            {
                rememberedValue11 = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("lab_book_pile", false), policy);
                composer.updateRememberedValue(rememberedValue11);
            }
            MutableState mutableState6 = (MutableState) rememberedValue11;
            Modifier modifier16 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 6.0F);
            MeasurePolicy measurePolicy6 = ColumnLayout.measure(horizontalArrangement, verticalAlignment, composer, 48);
            int i10 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density11 = composer.getCurrentCompositionLocalMap();
            Modifier materialize11 = FutureFactory.materialize(composer, modifier16);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, measurePolicy6);
            ComposeSetter.set(composer, setDensity, density11);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i10)) {
                IntAppender.updateHash(i10, composer, i10, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, materialize11);
            Modifier modifier17 = weightModifierFactory.weight(modifierCompanion, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy boxScope6 = BoxMeasure.measure(verticalArrangement, horizontalAlignment, composer, 0);
            int i11 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density12 = composer.getCurrentCompositionLocalMap();
            Modifier modifier18 = FutureFactory.materialize(composer, modifier17);
            composer.startNode();
            if (composer.getInserting())
            {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, boxScope6);
            ComposeSetter.set(composer, setDensity, density12);
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), i11)) {
                IntAppender.updateHash(i11, composer, i11, setCompositeKeyHash);
            }
            ComposeSetter.set(composer, setModifier, modifier18);
            ActionButton.show("\u4e66\u5806", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.currentShapes(composer).titleStyle, composer, 6, 0, 65534);
            TextStyle textStyle6 = UiDefaults.currentShapes(composer).captionStyle;
            ActionButton.show("\u9996\u9875 \u22ef \u589e\u52a0\u5165\u53e3\uff1b\u4e71\u5806\u4e66\u5806\uff0c\u6447\u4e00\u6447\u91cd\u65b0\u968f\u673a", null, UiDefaults.currentTheme(composer).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle6, composer, 6, 0, 65530);
            composer.endNode();
            boolean booleanValue6 = ((Boolean) mutableState6.getValue()).booleanValue();
            boolean changed6 = composer.changed(context);
            Object rememberedValue12 = composer.rememberedValue();
            if (changed6 || rememberedValue12 == empty) {
                rememberedValue12 = new PreferenceUpdater(context, mutableState6, (byte) 5);
                composer.updateRememberedValue(rememberedValue12);
            }
            long primaryColor6 = UiDefaults.currentTheme(composer).primaryColor;
            androidx.compose.material3.a.a(booleanValue6, (Function1) rememberedValue12, null, false, SwitchStyles.switchColors(UiDefaults.currentTheme(composer).onPrimaryColor, primaryColor6, composer), composer, 0, 92);
            composer.endNode();
        }
        // Both the skip path and the full path end here, returning Unit.INSTANCE as the Function3
        // result.
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on type. Each branch either skips or composes its section, then returns
     * Unit.INSTANCE. Only type 2 reads the first argument, and it must be a PaddingValues.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third)
    {
        // Read only by the type 3 branch, where it becomes the LayoutWeightElement weight.
        float weight = 1.0F;
        switch (type)
        {

            // Type 0 emits three SettingsItem rows in a fixed order: the starting-tab choice, then
            // the reader clock and reading-direction toggles.
            case 0:
            {
                SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                Context context = this.context;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                // Same bit test as experimentalShelfContent: third = 16 skips if the composer
                // allows it, while 17 or 0 always composes.
                if ((intValue & 0x11) == 16 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = EmptyComposerState.emptyValue;
                    if (rememberedValue == empty) {
                        // getString returns "recent" when the key is absent. The null check below
                        // also turns a null result into "recent", so the state never holds null.
                        String string = new AppSettings(context).prefs.getString("home_initial_tab", "recent");
                        rememberedValue = AppUtils2.createMutableState(string != null ? string : "recent", policy);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    // The first two items pass true as the eighth argument with flags 12607878 and
                    // 874; the third passes false with 24966 and 1002. The composableLambda keys
                    // are fixed constants, one per item, and ContentSwitchLambda gets the item's
                    // state and tag 0, 1 or 2.
                    ComposeHelpersKt.SettingsItem("\u9996\u9875\u663e\u793a", null,
                            "\u5e94\u7528\u542f\u52a8\u65f6\u663e\u793a\u7684\u9996\u9875\u9875\u9762\uff08\u4f7f\u7528\u4e2d\u8fd4\u56de\u4ecd\u56de\u9000\u51fa\u524d\u9875\u9762\uff09",
                            null, ComposeLambdaFactory.composableLambda(-446148633, new ContentSwitchLambda(context, mutableState, (byte) 0), composer), null, false, true, 0L, false, composer,
                            12607878, 874);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        // reader_show_clock is true when absent, and its content lambda gets tag
                        // 1.
                        rememberedValue2 = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("reader_show_clock", true), policy);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    MutableState mutableState2 = (MutableState) rememberedValue2;
                    ComposeHelpersKt.SettingsItem("\u663e\u793a\u7cfb\u7edf\u65f6\u95f4", null,
                            "\u9605\u8bfb\u65f6\u5de6\u4e0a\u89d2\u5e38\u9a7b\u663e\u793a\u7cfb\u7edf\u65f6\u95f4",
                            null, ComposeLambdaFactory.composableLambda(-807203888, new ContentSwitchLambda(context, mutableState2, (byte) 1), composer), null, false, true, 0L, false, composer,
                            12607878, 874);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        // reader_show_reading_direction is true when absent, and its content
                        // lambda gets tag 2.
                        rememberedValue3 = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("reader_show_reading_direction", true), policy);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    MutableState mutableState3 = (MutableState) rememberedValue3;
                    ComposeHelpersKt.SettingsItem("\u663e\u793a\u9605\u8bfb\u65b9\u5411", null,
                            "\u9605\u8bfb\u65f6\u5de6\u4e0a\u89d2\u5e38\u9a7b\u7bad\u5934\u6307\u793a\u5f53\u524d\u65b9\u5411\uff08\u2190 \u53f3\u5f00 / \u2192 \u5de6\u5f00 / \u2193 \u6761\u6f2b\uff09",
                            null, ComposeLambdaFactory.composableLambda(-575535377, new ContentSwitchLambda(context, mutableState3, (byte) 2), composer), null, false, false, 0L, false, composer,
                            24966, 1002);
                }
                return Unit.INSTANCE;
            }
            // Type 1 shows the shelf_privacy_auto_hide toggle, and adds a level choice beneath it
            // only while the toggle is on.
            case 1:
            {
                SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                Context context = this.context;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                if ((intValue & 0x11) == 16 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = EmptyComposerState.emptyValue;
                    if (rememberedValue == empty) {
                        // shelf_privacy_auto_hide is true when absent, so the level item appears
                        // on first launch.
                        rememberedValue = AppUtils2.createMutableState(new AppSettings(context).prefs.getBoolean("shelf_privacy_auto_hide", true), policy);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    // The eighth argument is the toggle's current value, so the item's output
                    // follows the state. Reading the state here also makes this scope recompose
                    // when it flips.
                    ComposeHelpersKt.SettingsItem("\u81ea\u52a8\u9690\u85cf", null,
                            "\u9690\u79c1\u4e66\u67b6\u663e\u793a\u540e\u6309\u300c\u9690\u85cf\u65f6\u673a\u300d\u81ea\u52a8\u9690\u85cf\uff1b\u957f\u6309\u9996\u9875\u300c\u4e66\u67b6\u300d\u9875\u7b7e\u53ef\u518d\u6b21\u663e\u793a",
                            null, ComposeLambdaFactory.composableLambda(-1390143451, new ContentSwitchLambda(context, mutableState, (byte) 3), composer), null, false,
                            ((Boolean) mutableState.getValue()).booleanValue(), 0L, false, composer, 24966, 874);
                    // Each branch opens a replace group with its own key. When the toggle turns
                    // off, the level group and the state remembered inside it are dropped, so
                    // turning it back on reads shelf_privacy_auto_hide_level from preferences
                    // again.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(860221610);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == empty) {
                            // How the level is resolved: an absent key gives "shelf_exit", a
                            // stored value not in exitTargets also gives "shelf_exit",
                            // and a listed value is kept. For example, a stored "foo" yields
                            // "shelf_exit".
                            String string = new AppSettings(context).prefs.getString("shelf_privacy_auto_hide_level", null);
                            if (string != null) {
                                // Unknown stored levels fall back to the default
                                if (!AppSettings.exitTargets.contains(string)) {
                                    string = null;
                                }
                                // Reached after an unlisted value was set to null above; this is
                                // where that null becomes "shelf_exit".
                                if (string == null) {
                                    string = "shelf_exit";
                                }
                            } else {
                                string = "shelf_exit";
                            }
                            // The resolved level seeds the state, and the level item's
                            // ContentSwitchLambda gets it with tag 4.
                            rememberedValue2 = AppUtils2.createMutableState(string, policy);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        MutableState mutableState2 = (MutableState) rememberedValue2;
                        ComposeHelpersKt.SettingsItem("\u9690\u85cf\u65f6\u673a", null,
                                "\u300c\u9000\u51fa\u4e66\u67b6\u300d=\u5207\u51fa\u4e66\u67b6\u9875\u7b7e\uff0c\u6216\u4ece\u4efb\u4e00\u4e66\u67b6\u8be6\u60c5\u9875\u8fd4\u56de\uff1b\u8d8a\u9760\u524d\u9690\u85cf\u8d8a\u53ca\u65f6",
                                null, ComposeLambdaFactory.composableLambda(103950186, new ContentSwitchLambda(context, mutableState2, (byte) 4), composer), null, false, false, 0L, false,
                                composer, 24966, 1002);
                        // Closes the group opened for the on branch; the off branch opens and
                        // closes its own empty group, so both paths stay balanced.
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(861287359);
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }

            // Type 2 lays out the page. first must be a PaddingValues, and its top value drives
            // both the skip check and the node's modifier.
            case 2:
            {
                Context context = this.context;
                androidx.compose.foundation.layout.PaddingValues densityScope = (androidx.compose.foundation.layout.PaddingValues) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                int i;
                // When bits 1 and 2 (mask 6) are both clear, the caller has not reported on the
                // padding, so this branch works it out. It sets 4 if Paddings.top changed since
                // the last pass and 2 if not, and composer.changed stores the new top.
                if ((intValue & 6) == 0)
                {
                    if (composer.changed(Paddings.top(densityScope))) {
                        i = 4;
                    } else {
                        i = 2;
                    }
                    intValue |= i;
                }
                // 19 is 0b10011 and 18 is 0b10010. With third = 16 and an unchanged top, intValue
                // becomes 18 and 18 & 19 = 18, so the branch may skip. A changed top makes it 20,
                // and 20 & 19 = 16, so the page recomposes.
                if ((intValue & 19) == 18 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

                    // The modifier starts from d.c combined with the current layout direction.
                    // Paddings.top goes in the helper's second float slot, the same value whose
                    // change was checked above.
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.o(MathUtils.combineDirection(androidx.compose.foundation.layout.d.c, MathUtils.currentLayoutDirection(composer)), 0.0F, Paddings.top(densityScope), 0.0F, 0.0F, 13);

                    // One node holds the whole page; its policy is built from the vertical
                    // arrangement layoutCache and start horizontal alignment.
                    androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);

                    int hash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = FutureFactory.materialize(composer, paddedModifier);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.constructor;
                    // Only one node is started in this branch, closed by the endNode after the
                    // footer text; the nested sections open their own nodes inside it.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, boxScope);
                    ComposeSetter.set(composer, ComposeNode.setDensity, density2);
                    Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                    if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), hash)) {
                        IntAppender.updateHash(hash, composer, hash, setCompositeKeyHash);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialize);
                    // A section label, then a SectionContainer whose content is a new type 3
                    // instance. The type 3 branch therefore runs nested inside this page node,
                    // under the fixed key -723194832.
                    ComposeHelpersKt.AlignedLabel("打开体验", null, composer, 6, 6);
                    ComposeHelpersKt.SectionContainer(null, ComposeLambdaFactory.composableLambda(-723194832, new HomeSettingsContent(context, (byte) 3), composer), composer, 48, 1);

                    // Second section: the same label-and-container pair with a type 4 instance, so
                    // experimentalShelfContent runs as this container's content.
                    ComposeHelpersKt.AlignedLabel("书架实验", null, composer, 6, 6);
                    ComposeHelpersKt.SectionContainer(null, ComposeLambdaFactory.composableLambda(-99550631, new HomeSettingsContent(context, (byte) 4), composer), composer, 48, 1);

                    // Typography and BookState are consumed from composition locals, which makes
                    // this branch recompose when either local provides a new value.
                    Typography typography = composer.consume(MaterialLocals.typography());
                    TextStyle textStyle = typography.getBodySmall();
                    BookState bookState = composer.consume(BookStateKey.key);
                    long j = bookState.color;
                    // The footer passes a modifier built with 20.0F and 10.0F. Its flags are 54 in
                    // place of 6 and 65528 in place of 65530, the extra bit of 2 marking the
                    // supplied second argument.
                    ActionButton.show("实验性功能的效果与去留会随时调整，遇到问题可在联系作者反馈", androidx.compose.foundation.layout.a.l(modifierCompanion, 20.0F, 10.0F), j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65528);
                    // Closes the page node started above.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }

            // Type 3 emits one toggle row seeded from AppSettings.isLabOpenAnim. It has the same
            // two-node shape as the rows in experimentalShelfContent, but builds its weight
            // element directly.
            case 3:
            {
                Context context2 = this.context;
                Composer composer2 = (Composer) second;
                int j3 = ((Integer) third).intValue();
                if ((j3 & 0x11) == 16 && composer2.getSkipping())
                {
                    composer2.skipToGroupEnd();
                }
                else
                {
                    Object rememberedValue = composer2.rememberedValue();
                    Object empty = EmptyComposerState.emptyValue;
                    if (rememberedValue == empty) {
                        // The default comes from AppSettings.isLabOpenAnim and is read
                        // only on first composition.
                        rememberedValue = AppUtils2.createMutableState(new AppSettings(context2).isLabOpenAnim(), SnapshotStateKt.structuralEqualityPolicy());
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    // Same modifier chain as the type 4 rows, with 1.0F, 16.0F and 6.0F.
                    Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0F), 16.0F, 6.0F);
                    VerticalAlignment verticalAlignment = Alignments.verticalBiasCenter;
                    MeasurePolicy measurePolicy = ColumnLayout.measure(ComposeUtils2.AnimatedSwitch, verticalAlignment, composer2, 48);
                    int i1 = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density = composer2.getCurrentCompositionLocalMap();
                    Modifier itemModifier = FutureFactory.materialize(composer2, modifier);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.constructor;
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(applier);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeSetter.set(composer2, setMeasurePolicy, measurePolicy);
                    Function2 setDensity = ComposeNode.setDensity;
                    ComposeSetter.set(composer2, setDensity, density);
                    Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                    if (composer2.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer2.rememberedValue(), i1)) {
                        IntAppender.updateHash(i1, composer2, i1, setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeNode.setModifier;
                    ComposeSetter.set(composer2, setModifier, itemModifier);
                    if (!(1.0F > 0.0)) {
                        ArgumentErrors.raise(IntAppender.joinMessage("invalid weight ", 1.0F, "; must be greater than zero"));
                        return null;
                    }
                    // The ternary caps the weight at Float.MAX_VALUE. With 1.0F the comparison is
                    // false, so the element gets weight 1.0F and fill true, the same values the
                    // RowScopeInstance.weight calls pass in experimentalShelfContent.
                    LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer2, 0);
                    int i2 = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density2 = composer2.getCurrentCompositionLocalMap();
                    // The weight element is materialized on its own rather than chained onto the
                    // companion, so it is the inner node's whole modifier.
                    Modifier modifier2 = FutureFactory.materialize(composer2, element);
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(applier);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.set(composer2, setMeasurePolicy, boxScope);
                    ComposeSetter.set(composer2, setDensity, density2);
                    if (composer2.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer2.rememberedValue(), i2)) {
                        IntAppender.updateHash(i2, composer2, i2, setCompositeKeyHash);
                    }
                    ComposeSetter.set(composer2, setModifier, modifier2);
                    CompositionLocal typographyKey = MaterialLocals.typography();
                    // The title uses the MaterialLocals titleMedium style, and the caption below
                    // uses bodySmall with BookState.color. The type 4 rows take their styles and
                    // colors from UiDefaults instead.
                    ActionButton.show("\u6eb6\u89e3\u6253\u5f00\u52a8\u753b", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyKey)).getTitleMedium(), composer2, 6, 0, 65534);
                    TextStyle textStyle = ((Typography) composer2.consume(typographyKey)).getBodySmall();
                    CompositionLocal themeKey = BookStateKey.key;
                    ActionButton.show("\u70b9\u5f00\u4e66\u7c4d\u65f6\u754c\u9762\u6eb6\u89e3\u6210\u5c01\u9762\uff08\u5f53\u524d\u4ec5\u300c\u7ee7\u7eed\u300d\u5165\u53e3\uff09", null, ((BookState) composer2.consume(themeKey)).color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 6, 0, 65530);
                    composer2.endNode();
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    // The same rebuild-on-new-Context rule as the type 4 rows applies; this
                    // updater gets tag 6.
                    boolean changed = composer2.changed(context2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new PreferenceUpdater(context2, mutableState, (byte) 6);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    long primaryColor = ((BookState) composer2.consume(themeKey)).primaryColor;
                    // The control's colors come from the BookState onPrimaryColor and
                    // primaryColor, which are consumed here as well as for the caption.
                    androidx.compose.material3.a.a(booleanValue, (Function1) rememberedValue2, null, false, SwitchStyles.switchColors(((BookState) composer2.consume(themeKey)).onPrimaryColor, primaryColor, composer2), composer2, 0, 92);
                    // Closes the outer row node; the inner text node was closed before the
                    // control.
                    composer2.endNode();
                }
                return Unit.INSTANCE;
            }
            case 4:
                // All three arguments are passed on unchanged, so experimentalShelfContent does
                // its own skip check.
                return experimentalShelfContent(first, second, third);
            // Handles every type value not matched above. It emits one toggle row like type 3, but
            // its starting value does not come from preferences.
            default:
            {
                Context context3 = this.context;
                Composer composer3 = (Composer) second;
                int intValue = ((Integer) third).intValue();
                if ((intValue & 0x11) == 16 && composer3.getSkipping())
                {
                    composer3.skipToGroupEnd();
                }
                else
                {
                    Object rememberedValue = composer3.rememberedValue();
                    Object empty = EmptyComposerState.emptyValue;
                    if (rememberedValue == empty) {
                        // Unlike the other toggles, the starting value comes from the in-memory
                        // featureEnabled flag (SrModelUtilsState.kt) rather than preferences. It is taken once,
                        // on first composition.
                        rememberedValue = AppUtils2.createMutableState(SrModelUtilsStateKt.featureEnabled, SnapshotStateKt.structuralEqualityPolicy());
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The last value here is 10.0F, where the other toggle rows use 6.0F.
                    Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 10.0F);
                    VerticalAlignment verticalAlignment = Alignments.verticalBiasCenter;
                    MeasurePolicy measurePolicy = ColumnLayout.measure(ComposeUtils2.AnimatedSwitch, verticalAlignment, composer3, 48);
                    int i1 = composer3.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density = composer3.getCurrentCompositionLocalMap();
                    Modifier itemModifier = FutureFactory.materialize(composer3, modifier);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.constructor;
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(applier);
                    } else {
                        composer3.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeSetter.set(composer3, setMeasurePolicy, measurePolicy);
                    Function2 setDensity = ComposeNode.setDensity;
                    ComposeSetter.set(composer3, setDensity, density);
                    Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                    if (composer3.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer3.rememberedValue(), i1)) {
                        IntAppender.updateHash(i1, composer3, i1, setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeNode.setModifier;
                    ComposeSetter.set(composer3, setModifier, itemModifier);
                    if (!(1.0F > 0.0)) {
                        ArgumentErrors.raise(IntAppender.joinMessage("invalid weight ", 1.0F, "; must be greater than zero"));
                        return null;
                    }
                    // The same weight cap as type 3: 1.0F is not above Float.MAX_VALUE, so the
                    // weight stays 1.0F with fill true.
                    LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer3, 0);
                    int i2 = composer3.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density2 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier2 = FutureFactory.materialize(composer3, element);
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(applier);
                    } else {
                        composer3.useNode();
                    }
                    ComposeSetter.set(composer3, setMeasurePolicy, boxScope);
                    ComposeSetter.set(composer3, setDensity, density2);
                    if (composer3.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer3.rememberedValue(), i2)) {
                        IntAppender.updateHash(i2, composer3, i2, setCompositeKeyHash);
                    }
                    ComposeSetter.set(composer3, setModifier, modifier2);
                    CompositionLocal typographyKey = MaterialLocals.typography();
                    ActionButton.show("ZIP \u5feb\u901f\u76f4\u8bfb", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, ((Typography) composer3.consume(typographyKey)).getTitleMedium(), composer3, 6, 0, 65534);
                    TextStyle textStyle = ((Typography) composer3.consume(typographyKey)).getBodySmall();
                    CompositionLocal themeKey = BookStateKey.key;
                    long color = ((BookState) composer3.consume(themeKey)).color;
                    // The caption gets its own modifier from the companion with 2.0F in the second
                    // float slot. The flags 54 and 65528 mark the supplied modifier argument, as
                    // in the type 2 footer.
                    ActionButton.show("\u5168\u5c40 \u00b7 \u5173\u95ed\u540e ZIP \u8bfb\u53d6\u56de\u9000\u517c\u5bb9\u8def\u5f84\uff08\u6392\u969c\u7528\uff09\uff0c\u7acb\u5373\u751f\u6548",
                            androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0F, 2.0F, 0.0F, 0.0F, 13), color, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer3, 54, 0, 65528);
                    composer3.endNode();
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    // The same rule again: the updater is rebuilt when the Context changes or the
                    // slot is empty. This one gets tag 13.
                    boolean changed = composer3.changed(context3);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new PreferenceUpdater(context3, mutableState, (byte) 13);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    long primaryColor = ((BookState) composer3.consume(themeKey)).primaryColor;
                    // The colors are taken from BookState as in type 3. mutableState was read just
                    // above, so a change to it recomposes this scope.
                    androidx.compose.material3.a.a(booleanValue, (Function1) rememberedValue2, null, false, SwitchStyles.switchColors(((BookState) composer3.consume(themeKey)).onPrimaryColor, primaryColor, composer3),
                            composer3, 0, 92);
                    // Closes the outer row node, balancing the two startNode calls in this branch.
                    composer3.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

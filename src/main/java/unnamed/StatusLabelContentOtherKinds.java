package unnamed;
import kotlin.enums.EnumEntries;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;

/*
 * Cases 0 and 1 (the page's SR and colourize badges) of StatusLabelContent.invoke, moved unchanged out of StatusLabelContent.java while the names they
 * need are missing (see its row in out-of-build.tsv); they go back into its switch when they compile.
 */
final class StatusLabelContentOtherKinds {
    // The fields and constructor as StatusLabelContent declares them.
    public final byte caseId;
    public final boolean isTrial;
    public final Object state;
    public final Object secondaryState;

    StatusLabelContentOtherKinds(byte caseId, Object state, Object secondaryState, boolean isTrial) {
        this.caseId = caseId;
        this.isTrial = isTrial;
        this.state = state;
        this.secondaryState = secondaryState;
    }

    public final Object invoke(Object scope, Object composer, Object changed) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object secondaryState = this.secondaryState;
        Object state = this.state;
        boolean isTrial = this.isTrial;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (caseId) {
            case 0:
                // Both holders must hold Strings (or null). The casts throw ClassCastException if
                // another type is stored.
                MutableState stateHolder = (MutableState) state;
                MutableState secondaryHolder = (MutableState) secondaryState;
                ColumnScope columnScope = (ColumnScope) scope;
                Composer currentComposer = (Composer) composer;
                int flags = (Integer) changed;
                // Forces a NullPointerException on a null scope before anything is composed.
                columnScope.getClass();
                // Skips the whole body only when flag bit 0x10 is set, bit 0x01 is clear, and the
                // composer reports it can skip. Otherwise the node below is always emitted.
                if ((flags & 0x11) == 16 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                } else {
                    VerticalAlignment alignment = Alignments.verticalBiasCenter;
                    Modifier padded = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(modifier, Color2.withAlpha(0.5F, Color2.borderColor), DpValues.of(4.0F)), 6.0F, 2.0F);
                    androidx.compose.ui.layout.MeasurePolicy measure = ColumnLayout.measure(ComposeUtils2.AnimatedSwitch, alignment, currentComposer, 48);
                    int compoundKeyHash = currentComposer.getCompoundKeyHash();
                    CompositionLocalMap density = currentComposer.getCurrentCompositionLocalMap();
                    Modifier paddedModifier = FutureFactory.applyModifier(currentComposer, padded);
                    Applier constructor = ComposeNode.CONSTRUCTOR;
                    // A new node is created while inserting. Otherwise the existing one is reused,
                    // and the setters below update it in place.
                    currentComposer.startReusableNode();
                    if (currentComposer.getInserting()) {
                        currentComposer.createNode(constructor);
                    } else {
                        currentComposer.useNode();
                    }
                    ComposeSetter.set(currentComposer, ComposeNode.SET_MEASURE_POLICY, measure);
                    ComposeSetter.set(currentComposer, ComposeNode.SET_DENSITY, density);
                    Function2 setBlock = ComposeNode.SET_BLOCK;
                    // The key hash is written again only on insert or when the stored slot
                    // differs, so an unchanged node is not touched.
                    if (currentComposer.getInserting() || !SharedUtils.objectsEqualNullSafe(currentComposer.rememberedValue(), compoundKeyHash)) {
                        IntAppender.setIfChanged(compoundKeyHash, currentComposer, compoundKeyHash, setBlock);
                    }
                    ComposeSetter.set(currentComposer, ComposeNode.SET_MODIFIER, paddedModifier);
                    // The spinner shows only while the state is "ing" and isTrial is false, so
                    // trial mode drops the spinner but keeps the label.
                    if (SharedUtils.objectsEqualNullSafe((String) stateHolder.getValue(), "ing") && !isTrial) {
                        // Every branch opens its own keyed group, even when empty. This keeps the
                        // slot layout stable when the state switches between branches.
                        currentComposer.startReplaceableGroup(444825230);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 11.0F), SharedUtils.moveToHighBits(4278249078L), 1.5F, 0L, 0, currentComposer, 438, 24);
                        AppUtils.applyCompositionState(currentComposer, androidx.compose.foundation.layout.d.r(modifier, 5.0F));
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceableGroup(445131789);
                        currentComposer.endReplaceGroup();
                    }
                    if (SharedUtils.objectsEqualNullSafe((String) stateHolder.getValue(), "done")) {
                        currentComposer.startReplaceableGroup(445190782);
                        ReaderTextComposables.ReaderText(ComposeHelpersKt.getAutoAwesomeIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 11.0F), Color2.withAlpha(0.9F, Color2.textColor), currentComposer, 3504, 0);
                        AppUtils.applyCompositionState(currentComposer, androidx.compose.foundation.layout.d.r(modifier, 5.0F));
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceableGroup(445635725);
                        currentComposer.endReplaceGroup();
                    }
                    // "ing" gives the in-progress text. "skip" appends the secondary text, or
                    // nothing if it is null. Any other value gives the finished text, with the
                    // secondary text appended after a space when it is non-null.
                    String value = (String) stateHolder.getValue();
                    String s;
                    if (SharedUtils.objectsEqualNullSafe(value, "ing")) {
                        s = "超分中";
                    } else if (SharedUtils.objectsEqualNullSafe(value, "skip")) {
                        String value1 = (String) secondaryHolder.getValue();
                        s = "已跳过 · ".concat(value1 == null ? "" : value1);
                    } else {
                        s = (String) secondaryHolder.getValue() != null ? AnimatorHelper.concatStrings("已超分 ", (String) secondaryHolder.getValue()) : "已超分";
                    }
                    ActionButton.draw(s, null, Color2.withAlpha(0.9F, Color2.textColor), MathUtils.sp(11), null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 1, 0, null, null, currentComposer, 200064, 3072, 122834);
                    // Closes the node opened by startReusableNode; the inner groups were already
                    // closed with false.
                    currentComposer.endNode();
                }
                return unit;

            case 1:
                MutableState stateHolder1 = (MutableState) state;
                MutableState secondaryHolder1 = (MutableState) secondaryState;
                ColumnScope columnScope1 = (ColumnScope) scope;
                Composer currentComposer1 = (Composer) composer;
                int flags1 = (Integer) changed;
                columnScope1.getClass();
                if ((flags1 & 0x11) == 16 && currentComposer1.getSkipping()) {
                    currentComposer1.skipToGroupEnd();
                } else {
                    VerticalAlignment alignment1 = Alignments.verticalBiasCenter;
                    Modifier padded = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(modifier, Color2.withAlpha(0.5F, Color2.borderColor), DpValues.of(4.0F)), 6.0F, 2.0F);
                    androidx.compose.ui.layout.MeasurePolicy measure1 = ColumnLayout.measure(ComposeUtils2.AnimatedSwitch, alignment1, currentComposer1, 48);
                    int compoundKeyHash1 = currentComposer1.getCompoundKeyHash();
                    CompositionLocalMap density = currentComposer1.getCurrentCompositionLocalMap();
                    Modifier paddedModifier = FutureFactory.applyModifier(currentComposer1, padded);
                    Applier constructor = ComposeNode.CONSTRUCTOR;
                    currentComposer1.startReusableNode();
                    if (currentComposer1.getInserting()) {
                        currentComposer1.createNode(constructor);
                    } else {
                        currentComposer1.useNode();
                    }
                    ComposeSetter.set(currentComposer1, ComposeNode.SET_MEASURE_POLICY, measure1);
                    ComposeSetter.set(currentComposer1, ComposeNode.SET_DENSITY, density);
                    Function2 setBlock = ComposeNode.SET_BLOCK;
                    if (currentComposer1.getInserting() || !SharedUtils.objectsEqualNullSafe(currentComposer1.rememberedValue(), compoundKeyHash1)) {
                        IntAppender.setIfChanged(compoundKeyHash1, currentComposer1, compoundKeyHash1, setBlock);
                    }
                    ComposeSetter.set(currentComposer1, ComposeNode.SET_MODIFIER, paddedModifier);
                    // Same layout as case 0, but there is no "skip" state: anything other than
                    // "ing" shows the finished text.
                    if (SharedUtils.objectsEqualNullSafe((String) stateHolder1.getValue(), "ing") && !isTrial) {
                        currentComposer1.startReplaceableGroup(-841666729);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 11.0F), SharedUtils.moveToHighBits(4278249078L), 1.5F, 0L, 0, currentComposer1, 438, 24);
                        AppUtils.applyCompositionState(currentComposer1, androidx.compose.foundation.layout.d.r(modifier, 5.0F));
                        currentComposer1.endReplaceGroup();
                    } else {
                        currentComposer1.startReplaceableGroup(-841360170);
                        currentComposer1.endReplaceGroup();
                    }
                    if (SharedUtils.objectsEqualNullSafe((String) stateHolder1.getValue(), "done")) {
                        currentComposer1.startReplaceableGroup(-841298108);
                        ReaderTextComposables.ReaderText(ComposeHelpersKt.getAutoAwesomeIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 11.0F), Color2.withAlpha(0.9F, Color2.textColor), currentComposer1, 3504, 0);
                        AppUtils.applyCompositionState(currentComposer1, androidx.compose.foundation.layout.d.r(modifier, 5.0F));
                        currentComposer1.endReplaceGroup();
                    } else {
                        currentComposer1.startReplaceableGroup(-840942538);
                        currentComposer1.endReplaceGroup();
                    }
                    ActionButton.draw(SharedUtils.objectsEqualNullSafe((String) stateHolder1.getValue(), "ing") ? "上色中" : (String) secondaryHolder1.getValue() != null ? AnimatorHelper.concatStrings("已上色 ", (String) secondaryHolder1.getValue()) : "已上色", null, Color2.withAlpha(0.9F, Color2.textColor), MathUtils.sp(11), null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 1, 0, null, null, currentComposer1, 200064, 3072, 122834);
                    currentComposer1.endNode();
                }
                return unit;

            // The default (the icon picker list) is back in StatusLabelContent.java.
            default:
                throw new IllegalStateException("StatusLabelContent case " + caseId);
        }
    }
}

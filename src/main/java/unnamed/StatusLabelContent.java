/*
 * Supplies the content of four Compose UI blocks from one Function3 taking a layout scope, the
 * Composer and the change flags. caseId chooses the block, and the two Object fields and isTrial
 * are reinterpreted per block. Cases 0 and 1 emit a bordered container holding an optional
 * spinner, an optional icon and a status label read from two MutableStates. Case 2 shows either an
 * estimating spinner or a render button label. Any other caseId emits a settings section listing
 * every AppIconAlias with a remembered select callback, then a hint line. Each block first checks
 * the change flags and skips itself when the composer allows.
 */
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

public final class StatusLabelContent implements Function3 {
    public final byte caseId;
    /**
     * In cases 0 and 1 a true value hides the in-progress spinner. In case 2 it forces the
     * re-render label, and in the default case it picks the locked hint.
     */
    public final boolean isTrial;
    /**
     * Typed as Object because its meaning depends on caseId: a MutableState in cases 0 to 2 and a
     * Function1 callback in the default case.
     */
    public final Object state;
    /**
     * A MutableState in cases 0 to 2, and the currently selected AppIconAlias in the default case.
     */
    public final Object secondaryState;

    /**
     * Parameter order differs from field order, with isTrial last here.
     */
    public StatusLabelContent(byte caseId, Object state, Object secondaryState, boolean isTrial) {
        this.caseId = caseId;
        this.isTrial = isTrial;
        this.state = state;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object secondaryState = this.secondaryState;
        Object state = this.state;
        boolean isTrial = this.isTrial;
        // One modifier start point shared by all cases, each building its own chain from it.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (caseId) {
            case 0:
                // Here state holds a String status compared against "ing", "done" and "skip", and
                // secondaryState holds an optional String detail appended to the label.
                MutableState stateHolder = (MutableState) state;
                MutableState secondaryHolder = (MutableState) secondaryState;
                ColumnScope columnScope = (ColumnScope) scope;
                Composer currentComposer = (Composer) composer;
                int flags = (Integer) changed;
                // getClass() acts as a null check on the scope, throwing NullPointerException
                // before anything is emitted.
                columnScope.getClass();
                // Skips only when the masked flags equal 16, meaning bit 0x10 is set and bit 0x01
                // is clear, and the composer allows skipping. For example, flags 0x10 give 16 and
                // skip, while flags 0x11 give 17 and re-emit.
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
                    // startReusableNode opens a layout node that the endNode call below must
                    // close. createNode builds the node on first insertion, and useNode reuses the
                    // existing one on recomposition.
                    currentComposer.startReusableNode();
                    if (currentComposer.getInserting()) {
                        currentComposer.createNode(constructor);
                    } else {
                        currentComposer.useNode();
                    }
                    // The node receives its measure policy and composition locals here, and its
                    // modifier further down. The compound key hash is written only when inserting
                    // or when the remembered value differs.
                    ComposeSetter.set(currentComposer, ComposeNode.SET_MEASURE_POLICY, measure);
                    ComposeSetter.set(currentComposer, ComposeNode.SET_DENSITY, density);
                    Function2 setBlock = ComposeNode.SET_BLOCK;
                    if (currentComposer.getInserting() || !SharedUtils.objectsEqualNullSafe(currentComposer.rememberedValue(), compoundKeyHash)) {
                        IntAppender.setIfChanged(compoundKeyHash, currentComposer, compoundKeyHash, setBlock);
                    }
                    ComposeSetter.set(currentComposer, ComposeNode.SET_MODIFIER, paddedModifier);
                    // The spinner needs status "ing" and a non-trial build. A null status compares
                    // unequal instead of throwing, so nothing is drawn.
                    if (SharedUtils.objectsEqualNullSafe((String) stateHolder.getValue(), "ing") && !isTrial) {
                        // Each branch opens its own group key, and the empty else group keeps the
                        // slot structure balanced, so a status change replaces the group instead
                        // of misaligning later slots.
                        currentComposer.startReplaceableGroup(444825230);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 11.0F), SharedUtils.moveToHighBits(4278249078L), 1.5F, 0L, 0, currentComposer, 438, 24);
                        AppUtils.applyCompositionState(currentComposer, androidx.compose.foundation.layout.d.r(modifier, 5.0F));
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceableGroup(445131789);
                        currentComposer.endReplaceGroup();
                    }
                    // The icon appears only for status "done", tested separately from the spinner
                    // condition above.
                    if (SharedUtils.objectsEqualNullSafe((String) stateHolder.getValue(), "done")) {
                        currentComposer.startReplaceableGroup(445190782);
                        ReaderTextComposables.ReaderText(ComposeHelpersKt.getAutoAwesomeIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 11.0F), Color2.withAlpha(0.9F, Color2.textColor), currentComposer, 3504, 0);
                        AppUtils.applyCompositionState(currentComposer, androidx.compose.foundation.layout.d.r(modifier, 5.0F));
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceableGroup(445635725);
                        currentComposer.endReplaceGroup();
                    }
                    // Label choice, traced: "ing" gives the in-progress text, and "skip" with a
                    // null detail gives the skipped prefix followed by an empty string. Any other
                    // status, "done" included, gives the finished text plus a space and the detail
                    // when it is non-null, so detail "2x" yields "已超分 2x". A null detail gives the
                    // bare finished text.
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
                    // Closes the node opened by startReusableNode, which every non-skipped path of
                    // this case reaches.
                    currentComposer.endNode();
                }
                return unit;

            // Case 1 mirrors case 0 with different group keys and label texts. Its label has no
            // "skip" branch: "ing" gives the in-progress text, and every other status gives the
            // finished text plus the detail when it is non-null.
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
                    // Label example: status "ing" ignores the detail, status "done" with detail
                    // "4x" gives "已上色 4x", and a null status with a null detail gives "已上色".
                    ActionButton.draw(SharedUtils.objectsEqualNullSafe((String) stateHolder1.getValue(), "ing") ? "上色中" : (String) secondaryHolder1.getValue() != null ? AnimatorHelper.concatStrings("已上色 ", (String) secondaryHolder1.getValue()) : "已上色", null, Color2.withAlpha(0.9F, Color2.textColor), MathUtils.sp(11), null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 1, 0, null, null, currentComposer1, 200064, 3072, 122834);
                    currentComposer1.endNode();
                }
                return unit;

            // Case 2 runs in a RowScope and emits no layout node of its own, so unlike the other
            // cases it has no startReusableNode or endNode.
            case 2:
                MutableState stateHolder2 = (MutableState) state;
                MutableState secondaryHolder2 = (MutableState) secondaryState;
                // Here state must hold a non-null Boolean, because it is unboxed below and null
                // would throw a NullPointerException. secondaryState must hold an SrManifest or
                // null.
                RowScope context = (RowScope) scope;
                Composer currentComposer2 = (Composer) composer;
                int flags2 = (Integer) changed;
                context.getClass();
                if ((flags2 & 0x11) == 16 && currentComposer2.getSkipping()) {
                    currentComposer2.skipToGroupEnd();
                } else if ((Boolean) stateHolder2.getValue()) {
                    currentComposer2.startReplaceableGroup(2110464188);
                    ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 14.0F), 0L, 1.5F, 0L, 0, currentComposer2, 390, 26);
                    AppUtils.applyCompositionState(currentComposer2, androidx.compose.foundation.layout.d.r(modifier, 8.0F));
                    ActionButton.draw("估算中…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, currentComposer2, 6, 0, 131070);
                    currentComposer2.endReplaceGroup();
                } else {
                    currentComposer2.startReplaceableGroup(2110711103);
                    // isTrial takes priority. A non-null SrManifest then picks the
                    // re-render-with-new-parameters text, and null picks the start text.
                    ActionButton.draw(isTrial ? "重新渲染" : (SrManifest) secondaryHolder2.getValue() != null ? "换参数重渲染" : "开始渲染", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, currentComposer2, 0, 0, 131070);
                    currentComposer2.endReplaceGroup();
                }
                return unit;

            default:
                // In this case state is the selection callback, secondaryState the currently
                // selected AppIconAlias, and scope the sheet's ColumnScope.
                Function1 onSelect = (Function1) state;
                AppIconAlias selectedTab = (AppIconAlias) secondaryState;
                ColumnScope recomposeScope = (ColumnScope) scope;
                Composer currentComposer3 = (Composer) composer;
                int flags3 = (Integer) changed;
                recomposeScope.getClass();
                if ((flags3 & 0x11) == 16 && currentComposer3.getSkipping()) {
                    currentComposer3.skipToGroupEnd();
                } else {
                    Modifier padded = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                    // The section's children are measured by a box policy aligned to horizontal
                    // start.
                    androidx.compose.ui.layout.MeasurePolicy boxScope = BoxMeasure.measureBox(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, currentComposer3, 0);
                    int compoundKeyHash2 = currentComposer3.getCompoundKeyHash();
                    CompositionLocalMap density = currentComposer3.getCurrentCompositionLocalMap();
                    Modifier paddedModifier = FutureFactory.applyModifier(currentComposer3, padded);
                    Applier constructor = ComposeNode.CONSTRUCTOR;
                    currentComposer3.startReusableNode();
                    if (currentComposer3.getInserting()) {
                        currentComposer3.createNode(constructor);
                    } else {
                        currentComposer3.useNode();
                    }
                    ComposeSetter.set(currentComposer3, ComposeNode.SET_MEASURE_POLICY, boxScope);
                    ComposeSetter.set(currentComposer3, ComposeNode.SET_DENSITY, density);
                    Function2 setBlock = ComposeNode.SET_BLOCK;
                    if (currentComposer3.getInserting() || !SharedUtils.objectsEqualNullSafe(currentComposer3.rememberedValue(), compoundKeyHash2)) {
                        IntAppender.setIfChanged(compoundKeyHash2, currentComposer3, compoundKeyHash2, setBlock);
                    }
                    ComposeSetter.set(currentComposer3, ComposeNode.SET_MODIFIER, paddedModifier);
                    // The section title takes the titleMedium style from the typography read out
                    // of the composition.
                    ActionButton.draw("图标与名称", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer3.consume(MaterialLocals.typography()).getTitleMedium(), currentComposer3, 6, 0, 65534);
                    // One replaceable group wraps the whole loop, so all per-entry slots live
                    // inside it.
                    currentComposer3.startReplaceableGroup(190330006);
                    // getEntries yields the AppIconAlias constants, and each one becomes one
                    // settings item.
                    EnumEntries entries = AppIconAlias.getEntries();
                    for (AppIconAlias tab : (Iterable<AppIconAlias>) entries) {
                        String label = AppUtils.getStringResource(tab.labelResId, currentComposer3);
                        // Both composable lambdas use fixed keys and capture the current tab, and
                        // the second also receives selectedTab.
                        androidx.compose.runtime.internal.ComposableLambda contentOne = ComposableLambdas.createComposableLambda(1682154165, new ContentLambda7(tab, (byte) 15), currentComposer3);
                        androidx.compose.runtime.internal.ComposableLambda contentTwo = ComposableLambdas.createComposableLambda(38205396, new ComposeActionLambda(tab, selectedTab, (byte) 16), currentComposer3);
                        // Bitwise | rather than || makes both changed() calls run on every pass.
                        // Each call reads a slot, and short-circuiting would skip the second read
                        // and shift later slots.
                        boolean changedTab = currentComposer3.changed(onSelect) | currentComposer3.changed(tab.ordinal());
                        Object onSelectValue = currentComposer3.rememberedValue();
                        // The select callback is rebuilt only when onSelect or the tab's ordinal
                        // changed, or when the remembered value is EMPTY. Otherwise the cached
                        // instance is reused, so SettingsItem receives the same object across
                        // recompositions.
                        if (changedTab || onSelectValue == EmptyComposerState.EMPTY) {
                            onSelectValue = new DispatchAction2(onSelect, tab, (byte) 13);
                            currentComposer3.updateRememberedValue(onSelectValue);
                        }
                        // The boolean argument is true for every entry except the last. With three
                        // entries, the first two pass true and the final one passes false.
                        ComposeHelpersKt.SettingsItem(label, null, null, contentOne, contentTwo, (Function0) onSelectValue, false, tab != ListUtils.lastOf(entries), 0L, false, currentComposer3, 27648, 838);
                    }
                    currentComposer3.endReplaceGroup();
                    // isTrial picks the locked-in-trial hint over the refresh-delay hint.
                    String label1 = isTrial ? "试用版锁定——激活正式版后解锁切换" : "切换后桌面图标可能延迟几秒刷新";
                    TextStyle style = currentComposer3.consume(MaterialLocals.typography()).getBodySmall();
                    // The hint color comes from the composition local keyed by BookStateKey.KEY,
                    // and the cast requires that local to hold ThemeColors.
                    long color = ((ThemeColors) currentComposer3.consume(BookStateKey.KEY)).color;
                    ActionButton.draw(label1, androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, currentComposer3, 48, 0, 65528);
                    // Closes the box node opened above, after the title, items and hint have been
                    // emitted as its children.
                    currentComposer3.endNode();
                }
                return unit;
        }
    }
}

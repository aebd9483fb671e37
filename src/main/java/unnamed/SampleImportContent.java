/*
 * Renders an import screen as a three-argument composable whose body depends on which constructor
 * built it. The second constructor stores state holders, a coroutine scope and a context in the
 * shared Object fields, and invoke casts them back. It then reads a list from the first state and
 * shows a loading indicator while the list is null, an empty-state view when it is empty, or a
 * layout node with an imported section and a built-in section. Mode 0 only throws here.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class SampleImportContent implements Function3 {
    // Selects which of the two composable bodies invoke() renders.
    public final byte mode;
    /**
     * Fields hold different types in each mode. In mode 1 this holds the state whose value is the
     * imported list.
     */
    public final Object firstContent;
    /**
     * Holds a String in mode 0. In mode 1 it holds the showDeleteConfirm state, which is handed to
     * the built-in section.
     */
    public final Object tag;
    public final Object secondContent;
    public final Object thirdContent;
    public final Object fourthContent;
    /**
     * In mode 1 this holds the isLoading state, which the empty-state action receives.
     */
    public final MutableState onAction;

    public SampleImportContent(
            NoArgAction firstContent,
            String tag,
            NoArgAction secondContent,
            NoArgAction thirdContent,
            NoArgAction fourthContent,
            MutableState onAction) {
        this.mode = 0;
        this.firstContent = firstContent;
        this.tag = tag;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.fourthContent = fourthContent;
        this.onAction = onAction;
    }

    /**
     * Parameters are stored crosswise, such as isLoading into onAction and showDeleteConfirm into
     * tag. The casts in invoke depend on this exact mapping.
     */
    public SampleImportContent(
            MutableState contentStack,
            MutableState isLoading,
            CoroutineScope scope,
            Context activityContext,
            MutableState showDialog,
            MutableState showDeleteConfirm) {
        this.mode = 1;
        this.firstContent = contentStack;
        this.onAction = isLoading;
        this.secondContent = scope;
        this.thirdContent = activityContext;
        this.fourthContent = showDialog;
        this.tag = showDeleteConfirm;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = Colors.EMPTY_MARKER;
        Object fourthContent = this.fourthContent;
        // 4 and 2 are the changed and unchanged codes for the first argument in the change flags.
        int i = 4;
        Object tag = this.tag;
        Object thirdContent = this.thirdContent;
        Object secondContent = this.secondContent;
        MutableState onAction = this.onAction;
        Object firstContent = this.firstContent;
        switch (mode) {
            case 0:
                // Mode 0 (a book's overflow menu) is in SampleImportContentOtherKinds (out of the build).
                throw new IllegalStateException("SampleImportContent mode 0");
            default:
                State readableState = (State) firstContent;
                CoroutineScope coroutineScope = (CoroutineScope) secondContent;
                Context context = (Context) thirdContent;
                MutableState mutableState = (MutableState) fourthContent;
                MutableState mutableState2 = (MutableState) tag;
                androidx.compose.foundation.layout.PaddingValues densityScope = (androidx.compose.foundation.layout.PaddingValues) scope;
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Integer) flags).intValue();
                // When the caller left the first argument's bits (mask 6) unset, they are filled
                // in from whether the padding's top value changed: 4 if it did, 2 if not.
                if ((intValue2 & 6) == 0) {
                    if (!composer3.changed(Paddings.top(densityScope))) {
                        i = 2;
                    }
                    intValue2 |= i;
                }
                // Skipping needs bit 16 set, bit 1 clear and the first argument marked unchanged.
                // For example, flags 16 plus an unchanged top gives 18, so a skipping composer
                // jumps over the whole body.
                if ((intValue2 & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // Each of the three list cases gets its own replace group with a distinct key.
                // Switching between cases therefore replaces the emitted content instead of
                // reusing the wrong slots.
                List list = (List) readableState.getValue();
                if (list == null) {
                    composer3.startReplaceGroup(-1440455082);
                    UiHelpers2.LoadingIndicator(0, composer3);
                    composer3.endReplaceGroup();
                } else if (list.isEmpty()) {
                    composer3.startReplaceGroup(-1440453527);
                    Object rememberedValue5 = composer3.rememberedValue();
                    // EMPTY_MARKER means this slot has no remembered value yet, so the action is
                    // built once and kept for later recompositions.
                    if (rememberedValue5 == emptyMarker2) {
                        rememberedValue5 = new ImportEmptyStateAction(onAction, (byte) 15);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    UiHelpers2.ImportEmptyState((NoArgAction) rememberedValue5, composer3, 6);
                    composer3.endReplaceGroup();
                } else {
                    composer3.startReplaceGroup(-1440449270);
                    Modifier combinableO = androidx.compose.foundation.layout.a.o(
                            MathUtils.columnAlignment(androidx.compose.foundation.layout.d.c, MathUtils.currentLocalConfig(composer3)), 0.0f, Paddings.top(densityScope), 0.0f, 0.0f, 13);
                    androidx.compose.ui.layout.MeasurePolicy boxScopeMeasure = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer3, 0);
                    int i2 = composer3.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap densityCurrentDensity = composer3.getCurrentCompositionLocalMap();
                    Modifier combinableMaterialize = FutureFactory.materialize(composer3, combinableO);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.ComposeConstructor;
                    // The layout node is created on first insertion and reused afterwards. Its
                    // measure policy, composition locals and modifier are then set on it.
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(applier);
                    } else {
                        composer3.useNode();
                    }
                    ComposeSetter.set(composer3, ComposeNode.SetMeasurePolicy, boxScopeMeasure);
                    ComposeSetter.set(composer3, ComposeNode.SetDensity, densityCurrentDensity);
                    Function2 composeKey = ComposeNode.NodeKey;
                    // The compound key hash is written only on insertion or when the remembered
                    // value differs from it.
                    if (composer3.getInserting() || !SharedUtils.objectsEqualNullSafe(composer3.rememberedValue(), Integer.valueOf(i2))) {
                        Lerp.setIfNotEqual(i2, composer3, i2, composeKey);
                    }
                    ComposeSetter.set(composer3, ComposeNode.SetModifier, combinableMaterialize);
                    ComposeHelpersKt.AlignedLabel(ObjectUtils.concatIntString(list.size(), "已导入 · "), null, composer3, 0, 6);
                    // Each section lambda is remembered under a fixed key. The imported section
                    // captures the list, the scope, the context and the fourthContent state.
                    ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(479291472, new ReaderPanelLambda(list, coroutineScope, context, mutableState, (byte) 4), composer3), composer3, 48, 1);
                    ComposeHelpersKt.AlignedLabel("内置", null, composer3, 6, 6);
                    ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-1611008057, new ComposedScreenLambda(coroutineScope, context, mutableState2, (byte) 5), composer3), composer3, 48, 1);
                    AppUtils.applyCompositionState(composer3, androidx.compose.foundation.layout.d.h(Modifier.Companion, 40.0f));
                    // The node and the replace group close in reverse order of opening, and the
                    // composer requires these calls to be balanced.
                    composer3.endNode();
                    composer3.endReplaceGroup();
                }
                return unit;
        }
    }
}

/*
 * Renders the menu items of mode 0 from the SampleImportContent it wraps, reading every input from
 * that object's fields on each call. The first item depends on the first action and the tag, the
 * second and third items depend together on the second action, and the last item is always drawn.
 * Each item's click handler is a ToggleStateAction built from that item's action, the shared
 * onAction state and a kind byte from 4 to 7. These handlers are kept in the composer's remembered
 * slots, so a recomposition reuses them until their action changes.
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

/**
 * Mode 0 of SampleImportContent (a book's overflow menu), moved unchanged out of its invoke while
 * the names it uses are missing (out of the build: see its row in out-of-build.tsv).
 */
final class SampleImportContentOtherKinds {
    /**
     * Holds every input that invoke reads: the mode, the tag, the four actions and the onAction
     * state.
     */
    final SampleImportContent content;

    SampleImportContentOtherKinds(SampleImportContent content) {
        this.content = content;
    }

    /**
     * Takes the RecomposeScope, the Composer and the Integer change flags as plain Objects and
     * returns Unit; any mode other than 0 throws IllegalStateException.
     */
    public Object invoke(Object scope, Object composer, Object flags) {
        byte mode = content.mode;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = Colors.EMPTY_MARKER;
        Object fourthContent = content.fourthContent;
        int i = 4;
        Object tag = content.tag;
        Object thirdContent = content.thirdContent;
        Object secondContent = content.secondContent;
        MutableState onAction = content.onAction;
        Object firstContent = content.firstContent;
        switch (mode) {
            case 0:
                NoArgAction noArgAction = (NoArgAction) firstContent;
                String str = (String) tag;
                NoArgAction noArgAction2 = (NoArgAction) secondContent;
                NoArgAction noArgAction3 = (NoArgAction) thirdContent;
                NoArgAction noArgAction4 = (NoArgAction) fourthContent;
                RecomposeScope recomposeScope = (RecomposeScope) scope;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) flags).intValue();
                recomposeScope.getClass();
                // Skips the whole group when the flags masked with 17 equal 16, which marks the
                // call's inputs as unchanged, and the composer is skipping; what was drawn before
                // stays.
                if ((intValue & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // Leaves the first item out when its action is null or the tag equals "SAMPLE"
                // (null-safe compare). The empty replace group has its own key, so the slot
                // layouts of the two branches stay apart.
                if (noArgAction == null || SharedUtils.objectsEqualNullSafe(str, "SAMPLE")) {
                    composer2.startReplaceGroup(-68283932);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-69014850);
                    TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                    // Holds the negation of TrialLimiter.isTrialActive() and goes into the
                    // argument slot where the other three items pass false.
                    boolean z = !TrialLimiter.isTrialActive();
                    androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper = ComposeUtils2.decodeString;
                    boolean zChanged = composer2.changed(noArgAction);
                    Object rememberedValue = composer2.rememberedValue();
                    // Rebuilds the handler only when the action instance changes or the slot still
                    // holds Colors.EMPTY_MARKER, so recompositions reuse one ToggleStateAction,
                    // here with kind byte 4.
                    if (zChanged || rememberedValue == emptyMarker2) {
                        rememberedValue = new ToggleStateAction(noArgAction, onAction, (byte) 4);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    MaterialMenus.dropdownMenuItem(
                            composableLambdaWrapper,
                            (NoArgAction) rememberedValue,
                            null,
                            ComposeUtils2.tableBodyRule,
                            z,
                            null,
                            null,
                            composer2,
                            3078,
                            468);
                    composer2.endReplaceGroup();
                }
                // Tests only the second action, and that one check covers both the second and the
                // third item: when it is non-null, both are drawn whatever the third action holds.
                if (noArgAction2 != null) {
                    composer2.startReplaceGroup(-68110146);
                    androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper2 = ComposeUtils2.computeSpacing;
                    boolean zChanged2 = composer2.changed(noArgAction2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (zChanged2 || rememberedValue2 == emptyMarker2) {
                        rememberedValue2 = new ToggleStateAction(noArgAction2, onAction, (byte) 5);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    MaterialMenus.dropdownMenuItem(
                            composableLambdaWrapper2,
                            (NoArgAction) rememberedValue2,
                            null,
                            ComposeUtils2.isRtl,
                            false,
                            null,
                            null,
                            composer2,
                            3078,
                            500);
                    androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper3 = ComposeUtils2.onAppend;
                    // Remembered the same way as the items above, keyed on the third action and
                    // built with kind byte 6.
                    boolean zChanged3 = composer2.changed(noArgAction3);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (zChanged3 || rememberedValue3 == emptyMarker2) {
                        rememberedValue3 = new ToggleStateAction(noArgAction3, onAction, (byte) 6);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    MaterialMenus.dropdownMenuItem(
                            composableLambdaWrapper3,
                            (NoArgAction) rememberedValue3,
                            null,
                            ComposeUtils2.onEvent,
                            false,
                            null,
                            null,
                            composer2,
                            3078,
                            500);
                    composer2.endReplaceGroup();
                } else {
                    // An empty group with a distinct key stands in for the missing pair, so the
                    // slots of the item after it keep their place.
                    composer2.startReplaceGroup(-66874300);
                    composer2.endReplaceGroup();
                }
                // Draws the fourth item with no condition in every mode-0 call; its handler is
                // remembered on the fourth action with kind byte 7.
                androidx.compose.runtime.internal.ComposableLambda composableLambdaWrapper4 = ComposeUtils2.layoutPages;
                boolean zChanged4 = composer2.changed(noArgAction4);
                Object rememberedValue4 = composer2.rememberedValue();
                if (zChanged4 || rememberedValue4 == emptyMarker2) {
                    rememberedValue4 = new ToggleStateAction(noArgAction4, onAction, (byte) 7);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                MaterialMenus.dropdownMenuItem(
                        composableLambdaWrapper4,
                        (NoArgAction) rememberedValue4,
                        null,
                        ComposeUtils2.computeOverlappingPages,
                        false,
                        null,
                        null,
                        composer2,
                        3078,
                        500);
                return unit;
            default:
                // Only mode 0 is handled here, so any other mode value fails at this point.
                throw new IllegalStateException();
        }
    }
}

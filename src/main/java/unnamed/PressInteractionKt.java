package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

/**
 * Copy of compose-foundation internals: PressInteractionKt.collectIsPressedAsState (guess: pressed,
 * not hovered/focused; its caller SegmentedButtonContent feeds it to the button's press colour),
 * moved unchanged out of UiHelpersReader (first UiHelpers); out of the build: the caller calls the
 * real collectIsPressedAsState.
 */
public final class PressInteractionKt {

    /**
     * The event handler is remembered per pageEventBus, and the effect is keyed on pageEventBus.
     */
    public static final StateHolder rememberFlagState(PageEventBus pageEventBus, Composer composer) {
        Object rememberedValue = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        if (rememberedValue == empty) {
            rememberedValue = AppUtils2.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        StateHolder state = (StateHolder) rememberedValue;
        boolean busChanged = composer.changed(pageEventBus);
        Object rememberedValue2 = composer.rememberedValue();
        if (busChanged || rememberedValue2 == empty) {
            rememberedValue2 = new EventHandlerLambda(pageEventBus, state, null, (byte) 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        Constants.launchedEffect(composer, (Function2) rememberedValue2, pageEventBus);
        return state;
    }
}

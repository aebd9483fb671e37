package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Button content chosen by variant. Variant 0 is enabled only for non-blank text; 1 and every
 * other value are always disabled. Each variant caches its click lambda in the composer.
 */
public final class ChipRenderer implements Function2 {
    public final byte variant;
    public final Function1 action;
    public final MutableState textState;

    public ChipRenderer(Function1 action, MutableState textState, byte variant) {
        this.variant = variant;
        this.action = action;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object cacheKey = EmptyComposerState.EMPTY;
        MutableState textState = this.textState;
        Function1 action = this.action;
        // Variant 0 builds ChipAction kind 0, variant 1 builds kind 7, and every other value
        // builds kind 8.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int mask = (Integer) p2;
                if ((mask & 3) != 2 || !composer.getSkipping()) {
                    // Empty or blank text, as judged by isBlank, disables the button.
                    boolean enabled = !StringUtils.isBlank((String) textState.getValue());
                    boolean actionChanged = composer.changed(action);
                    Object cachedLambda = composer.rememberedValue();
                    // The lambda is rebuilt only when action changed or the slot still holds the
                    // empty marker. textState is not compared, so new text alone reuses the cached
                    // lambda.
                    if (actionChanged || cachedLambda == cacheKey) {
                        cachedLambda = new ChipAction(action, textState, (byte) 0);
                        composer.updateRememberedValue(cachedLambda);
                    }
                    ComposeHelper.button((Function0) cachedLambda, null, enabled, null, null, null, FlowTableObserver.confirmContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int mask = (Integer) p2;
                if ((mask & 3) != 2 || !composer.getSkipping()) {
                    boolean actionChanged = composer.changed(action);
                    Object cachedLambda = composer.rememberedValue();
                    if (actionChanged || cachedLambda == cacheKey) {
                        cachedLambda = new ChipAction(action, textState, (byte) 7);
                        composer.updateRememberedValue(cachedLambda);
                    }
                    // Always disabled, whatever the text holds.
                    ComposeHelper.button((Function0) cachedLambda, null, false, null, null, null, ComposeUtils2.fontRule, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every variant other than 0 and 1 lands here.
            default: {
                Composer composer = (Composer) p1;
                int mask = (Integer) p2;
                if ((mask & 3) != 2 || !composer.getSkipping()) {
                    boolean actionChanged = composer.changed(action);
                    Object cachedLambda = composer.rememberedValue();
                    if (actionChanged || cachedLambda == cacheKey) {
                        cachedLambda = new ChipAction(action, textState, (byte) 8);
                        composer.updateRememberedValue(cachedLambda);
                    }
                    ComposeHelper.button((Function0) cachedLambda, null, false, null, null, null, ComposeHelpersKt.previewChip, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

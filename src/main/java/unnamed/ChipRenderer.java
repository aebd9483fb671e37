package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Button content chosen by variant. Variant 0 is enabled only for non-blank text; 1 and every
 * other value leave enabled at its default (mask bit 4), so they are always enabled. Each variant
 * caches its click lambda in the composer.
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
            // Variant 0 and the other variants are in ChipRendererOtherKinds, out of the build.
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
                    // Always enabled (the default), whatever the text holds.
                    ComposeHelper.button((Function0) cachedLambda, null, false, null, null, null, new TextLambda("\u5bfc\u5165", (byte) 13), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                throw new IllegalStateException("ChipRenderer variant " + variant);
        }
    }
}

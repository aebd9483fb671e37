/*
 * Builds the content of a chip button, chosen by chip.variant. Variant 0 shows a confirm button
 * that is enabled only while textState holds non-blank text. Every other variant shows a disabled
 * previewChip button. Both remember a ChipAction built from the chip's action and textState,
 * rebuilt only when the action changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Variant 0 and the variants other than 1 of ChipRenderer, moved unchanged out of its invoke while
 * the names they use are missing (out of the build: see its row in out-of-build.tsv).
 */
final class ChipRendererOtherKinds {
    final ChipRenderer chip;

    ChipRendererOtherKinds(ChipRenderer chip) {
        this.chip = chip;
    }

    /**
     * p1 is the Composer and p2 the change mask; the result is always Unit.
     */
    public final Object invoke(Object p1, Object p2) {
        byte variant = chip.variant;
        Unit unit = Unit.INSTANCE;
        Object cacheKey = EmptyComposerState.EMPTY;
        MutableState textState = chip.textState;
        Function1 action = chip.action;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int mask = (Integer) p2;
                // (mask & 3) == 2 means nothing changed, so the body is skipped only when that
                // holds and the composer allows skipping.
                if ((mask & 3) != 2 || !composer.getSkipping()) {
                    // Reading textState here ties this content to the text, so the enabled flag is
                    // recomputed when the text changes.
                    boolean enabled = !StringUtils.isBlank((String) textState.getValue());
                    boolean actionChanged = composer.changed(action);
                    Object cachedLambda = composer.rememberedValue();
                    // Only the action is compared. textState is captured as the same state object,
                    // so text edits do not rebuild the ChipAction.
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
            default: {
                Composer composer = (Composer) p1;
                int mask = (Integer) p2;
                if ((mask & 3) != 2 || !composer.getSkipping()) {
                    boolean actionChanged = composer.changed(action);
                    Object cachedLambda = composer.rememberedValue();
                    if (actionChanged || cachedLambda == cacheKey) {
                        // This branch builds its ChipAction with kind 8 rather than 0, but the
                        // button below is passed false for enabled.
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

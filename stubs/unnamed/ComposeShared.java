package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Adapter: {@code ComposeShared.backHandler(enabled, onBack, composer, changed)} (UiHelpers3's
 * scanner screen) -> activity-compose {@code BackHandler(onBack)}. The shrunk call lost BackHandler's
 * default mask; guess: the {@code false} in its first slot is the placeholder of a defaulted
 * {@code enabled}, so the handler is enabled (default mask bit 1).
 */
public final class ComposeShared {
    private ComposeShared() {
    }

    @SuppressWarnings("unchecked")
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 1);
    }
}

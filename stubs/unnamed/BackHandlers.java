package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Adapter: {@code BackHandlers.handle(enabled, onBack, composer, changed)} (ColorizeSettingsPanels) ->
 * activity-compose {@code BackHandler(onBack)}, as {@link ComposeShared#backHandler} (the same call shape).
 */
public final class BackHandlers {
    private BackHandlers() {
    }

    public static void handle(boolean enabled, Function0 onBack, Composer composer, int changed) {
        ComposeShared.backHandler(enabled, onBack, composer, changed);
    }
}

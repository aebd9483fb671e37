package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Adapter: {@code BackHandlers.handle(enabled, onBack, composer, changed)} (ColorizeSettingsPanels) ->
 * activity-compose {@code BackHandler(onBack)}, as {@link ComposeShared#backHandler} (the same call shape);
 * {@code handleBack} is the same call under the name UiHelpersSheets.showOverlays uses.
 */
public final class BackHandlers {
    private BackHandlers() {
    }

    public static void handle(boolean enabled, Function0 onBack, Composer composer, int changed) {
        ComposeShared.backHandler(enabled, onBack, composer, changed);
    }

    public static void handleBack(boolean enabled, Function0 onBack, Composer composer, int changed) {
        handle(enabled, onBack, composer, changed);
    }
}

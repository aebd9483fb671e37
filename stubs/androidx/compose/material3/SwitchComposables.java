package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * Adapter: {@code SwitchComposables.Switch(checked, onCheckedChange, modifier, enabled, colors, composer,
 * changed, defaults)} (ListPanelContent, which imports it from this package) is the same five-argument call of
 * material3 {@code Switch} as {@link a#a}.
 */
public final class SwitchComposables {
    private SwitchComposables() {
    }

    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        a.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}

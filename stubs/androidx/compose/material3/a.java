package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import unnamed.MaterialSwitch;

/**
 * Adapter: {@code a.a} is the shrunk build's call of material3 {@code Switch(checked,
 * onCheckedChange, modifier, enabled, colors)} (thumb content and interaction source left out,
 * as the callers never set them). The {@code $changed} / {@code $default} masks are Switch's own.
 */
@SuppressWarnings("checkstyle:TypeName")
public final class a {
    private a() {
    }

    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            SwitchColors colors, Composer composer, int changed, int defaults) {
        MaterialSwitch.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed, defaults);
    }
}

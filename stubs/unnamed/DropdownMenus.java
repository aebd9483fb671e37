package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: {@code DropdownMenus.menu(expanded, onDismiss, modifier, offset, scrollState, properties, shape,
 * containerColor, tonalElevation, content, composer, changed)} (ColorizeSettingsPanels) -> material3
 * {@code DropdownMenu}, as {@link MaterialMenus#dropdownMenu} (same arguments).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DropdownMenus {
    private DropdownMenus() {
    }

    public static void menu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor,
            float tonalElevation, Function3 content, Composer composer, int changed) {
        MaterialMenus.dropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
                containerColor, tonalElevation, content, composer, changed);
    }
}

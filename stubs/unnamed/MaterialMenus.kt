package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties

/**
 * Adapter: material3 `DropdownMenu` and `DropdownMenuItem` as the shrunk build calls them (its copy
 * `ComposePanels.Card`/`menuBox`/`Header`, which stays out of the build). The menu's callers always
 * leave offset, scroll state, properties, shape, colour and elevation at their defaults, so the
 * copy takes no mask for them; the item's mask is DropdownMenuItem's own (trailing icon and
 * interaction source are not passed).
 */
object MaterialMenus {
    /** `DropdownMenu(expanded, onDismissRequest, content)`; the other arguments are its defaults. */
    @JvmStatic
    fun dropdownMenu(expanded: Boolean, onDismissRequest: Function0<Unit>, modifier: Modifier?, offset: Long,
                     scrollState: ScrollState?, properties: PopupProperties?, shape: Shape?, containerColor: Long,
                     tonalElevation: Float, content: Function3<ColumnScope, Composer, Int, *>,
                     composer: Composer, changed: Int) {
        runComposable(composer) {
            DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier, content = content.composable())
        }
    }

    /**
     * `DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding)`;
     * mask bits 4 modifier, 8 leading icon, 32 enabled, 64 colors, 128 padding leave the default.
     */
    @JvmStatic
    fun dropdownMenuItem(text: Function2<Composer, Int, *>, onClick: Function0<Unit>, modifier: Modifier?,
                         leadingIcon: Function2<Composer, Int, *>?, enabled: Boolean, colors: MenuItemColors?,
                         contentPadding: PaddingValues?, composer: Composer, changed: Int, mask: Int) {
        runComposable(composer) {
            DropdownMenuItem(
                text = text.composable(),
                onClick = onClick,
                modifier = if (mask and 4 != 0 || modifier == null) Modifier else modifier,
                leadingIcon = if (mask and 8 != 0) null else leadingIcon?.composable(),
                enabled = if (mask and 32 != 0) true else enabled,
                colors = if (mask and 64 != 0 || colors == null) MenuDefaults.itemColors() else colors,
                contentPadding = if (mask and 128 != 0 || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
    }
}

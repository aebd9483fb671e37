@file:JvmName("MaterialSwitch")
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter: material3 `Switch` under a Java name, parameters in its order so the callers'
 * `$changed` / `$default` bits keep their meaning; the thumb content arrives as a composable
 * lambda typed for Java (see [composable]).
 */
@Composable
@JvmName("Switch")
fun materialSwitchAdapter(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier? = Modifier,
    thumbContent: Function2<Composer, Int, *>? = null,
    enabled: Boolean = true,
    colors: SwitchColors? = SwitchDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    Switch(checked, onCheckedChange, modifier ?: Modifier, thumbContent?.composable(), enabled,
        colors ?: SwitchDefaults.colors(), interactionSource)
}

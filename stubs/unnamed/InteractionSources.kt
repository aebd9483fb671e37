package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/**
 * Adapter: InteractionSources.create(composer) is the shrunk build's inlined
 * `remember { MutableInteractionSource() }` after an empty slot (ListPanelContent kind 1): it makes
 * the source and stores it in the slot.
 */
object InteractionSources {
    @JvmStatic
    fun create(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}

package unnamed

// adapter: vr.c (shrunk merged holder) -> the body of `remember { MutableInteractionSource() }` (the caller has read the slot; this fills it)

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object vr {
    /** A new MutableInteractionSource, stored as the composer's current remembered value. */
    @JvmStatic fun c(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}

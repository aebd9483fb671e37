package unnamed

// adapter: vr.c (shrunk merged holder) -> the body of `remember { MutableInteractionSource() }` (the caller has read the slot; this fills it);
// vr.v / vr.r -> R8-outlined null checks and StringBuilder appends

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object vr {
    /** A new MutableInteractionSource, stored as the composer's current remembered value. */
    @JvmStatic fun c(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** Outlined null checks of five values: NullPointerException for the first null one. */
    @JvmStatic fun v(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) {
        a!!; b!!; c!!; d!!; e!!
    }

    /** Outlined `StringBuilder().append(a)...append(e)`. */
    @JvmStatic fun r(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** A string-template step: message prefix, the number, then the suffix. */
    @JvmStatic fun g(prefix: String, value: Int, suffix: String): String = prefix + value + suffix

    /** A string-template step: the prefix, then the value (OnlineBookScreenContent's error message). */
    @JvmStatic fun h(prefix: String, value: String?): String = prefix + value
}

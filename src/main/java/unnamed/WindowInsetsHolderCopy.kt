package unnamed

import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.Composer

// copy of compose-foundation internals (foundation 1.7.6 WindowInsetsHolder.Companion.current(): the holder per
// LocalView in viewMap, with its DisposableEffect); a companion member of the merged FloatMath, moved unchanged
// out of FloatMath.kt. Stays out of the build. No app caller.

object WindowInsetsHolderCopy {
        @JvmStatic
        fun rememberViewState(composer: Composer): FlagFactory {
            val hostView = composer.consume(LocalView) as View
            val holders = FlagFactory.holdersByView
            val insets = synchronized(holders) {
                // There is one FlagFactory per View, shared by every composition on that view. The
                // map is locked while it is read and filled.
                var existing = holders.get(hostView)
                if (existing == null) {
                    existing = FlagFactory(hostView)
                    holders.put(hostView, existing)
                }
                existing as FlagFactory
            }
            val invalid = composer.changedInstance(insets) or composer.changedInstance(hostView)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerCompanion.Empty) {
                remembered = ViewStateEffect(insets, hostView, 20.toByte())
                composer.updateRememberedValue(remembered)
            }
            Effects.disposableEffect(insets, remembered as (Any?) -> Any?, composer)
            return insets
        }
}

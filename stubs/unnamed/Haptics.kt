@file:JvmName("HapticCalls")

package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Adapter: Haptics, PlatformHaptics (`.perform(type)`) -> compose-ui HapticFeedback.performHapticFeedback(HapticFeedbackType(type)).

typealias Haptics = HapticFeedback
typealias PlatformHaptics = HapticFeedback

/** `performHapticFeedback(HapticFeedbackType(type))`; type 0 is the long press. Java: `HapticCalls.perform(feedback, type)`. */
fun HapticFeedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))

@file:JvmName("HapticCalls")

package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Adapter: `.perform(type)` on compose-ui HapticFeedback -> HapticFeedback.performHapticFeedback(HapticFeedbackType(type)).

/** `performHapticFeedback(HapticFeedbackType(type))`; type 0 is the long press. Java: `HapticCalls.perform(feedback, type)`. */
fun HapticFeedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))

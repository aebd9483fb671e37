@file:JvmName("StateChecks")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.MutableState

/** A check box's state (ToggleStateAction): checked when it holds true. */
fun isChecked(state: MutableState<*>): Boolean = state.value == true

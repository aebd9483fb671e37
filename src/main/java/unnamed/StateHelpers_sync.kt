@file:JvmName("StateHelpers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.MutableState

/** Syncs [target] with [source]: the target takes the source's current value (ResetSettingsAction2). */
fun sync(source: MutableState<*>, target: MutableState<Any?>) {
    target.value = source.value
}

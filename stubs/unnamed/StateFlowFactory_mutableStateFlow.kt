@file:JvmName("StateFlowFactory")
@file:JvmMultifileClass
package unnamed

// adapter: StateFlowFactory (merged statics) -> kotlinx.coroutines.flow. See stubs/NAMES.md.

@JvmName("MutableStateFlow")
fun <T> stateFlowFactoryMutableStateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

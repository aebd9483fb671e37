package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A snapshot state that a settings holder keeps (FeatureFlags.enabled, FeatureFlags.config). */
class StateValue<T>(initial: T) : MutableState<T> by mutableStateOf(initial)

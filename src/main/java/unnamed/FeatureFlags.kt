package unnamed

import androidx.compose.runtime.mutableIntStateOf

/** The experimental-features switch and its option set, as the settings reset and turn them off. */
object FeatureFlags {
    /** Whether the experimental features are on. */
    @JvmField
    val enabled = StateValue(false)

    /** The options being edited. */
    @JvmField
    val config = StateValue(FlagConfig())

    /** Counts commits, so readers of [config] see a committed change. */
    @JvmField
    val revision = mutableIntStateOf(0)

    @JvmStatic
    fun isEnabled(): Boolean = enabled.value

    /** Publishes the edited [config]. */
    @JvmStatic
    fun commit() {
        revision.intValue = revision.intValue + 1
    }
}

/** The experimental features' options; a new one holds the defaults. */
class FlagConfig

/** The process-wide shared instance that ThunkSupplier kind 6 hands out. */
object SharedInstances {
    @JvmStatic
    fun get(): SharedInstances = this
}

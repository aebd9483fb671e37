/*
 * Chooses the main coroutine dispatcher once, when this object is first initialized. It picks the
 * highest-priority factory from the built-in Android list. It falls back to
 * createMissingDispatcher when no factory yields a dispatcher or when any step throws.
 */
package unnamed

import java.util.ServiceConfigurationError

public object MainDispatcherLoader {
    private const val FAST_SERVICE_LOADER_PROPERTY_NAME: String = "kotlinx.coroutines.fast.service.loader"

    // Read only; the factory list below is always the built-in one.
    private val FAST_SERVICE_LOADER_ENABLED: Boolean = systemProp(FAST_SERVICE_LOADER_PROPERTY_NAME, true)

    @JvmField
    public val dispatcher: MainCoroutineDispatcher

    init {
        dispatcher = loadMainDispatcher()
    }

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val iterator = try {
                // Platform dependent
                listOf(AndroidDispatcherFactory()).iterator()
            } catch (e: Throwable) {
                // The wrapped error is caught by the outer catch, so a failing factory list still
                // ends in createMissingDispatcher(e).
                throw ServiceConfigurationError(e.message, e)
            }
            val factories = iterator.asSequence().toList()
            val mainFactory = factories.maxByOrNull { it.loadPriority }
            // The winning factory receives the full list. The return here leaves the function
            // directly, and a null result still yields a missing dispatcher.
            return mainFactory?.tryCreateDispatcher(factories) ?: createMissingDispatcher()
        } catch (e: Throwable) {
            createMissingDispatcher(e)
        }
    }
}

package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * variant chooses the load, and every variant does its work on the IO dispatcher.
 */
class ItemsLoader private constructor(
    val variant: Byte,
    val appContext: Context,
    val sourceState: MutableState<*>?,
    val itemsState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        sourceState: MutableState<*>,
        itemsState: MutableState<Any?>,
        appContext: Context,
    ) : this(0, appContext, sourceState, itemsState)

    /**
     * sourceState is null here, and branch 0 would throw on it.
     */
    constructor(
        appContext: Context,
        itemsState: MutableState<Any?>,
        variant: Byte,
    ) : this(variant, appContext, null, itemsState)

    constructor(
        appContext: Context,
        sourceState: MutableState<*>,
        itemsState: MutableState<Any?>,
        variant: Byte,
    ) : this(variant, appContext, sourceState, itemsState)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                // An empty source list skips the load and leaves itemsState unchanged.
                if (!(sourceState!!.value as List<*>).isEmpty()) {
                    withContext(Dispatchers.IO, CacheUsageLoader(sourceState, itemsState, appContext))
                }
            }

            // The result is assigned after withContext returns, back on the caller's context.
            1 -> itemsState.value = withContext(Dispatchers.IO, ContextListTask(appContext, 9))

            2 -> itemsState.value = withContext(Dispatchers.IO, ContextValueTask(appContext, 7))

            // This task writes itemsState itself.
            3 -> withContext(Dispatchers.IO, StateSyncTask(appContext, sourceState, itemsState, 7))

            else -> withContext(Dispatchers.IO, CacheUsageLoader(appContext, sourceState, itemsState, 3))
        }
    }
}

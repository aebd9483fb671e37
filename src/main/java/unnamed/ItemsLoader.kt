/*
 * Wraps one of several loading jobs as a suspend function of a coroutine scope, chosen by the
 * variant byte that each public constructor fixes. invoke branches on that byte and runs the
 * chosen job on the IO dispatcher: a CacheUsageLoader for variant 0 and for unlisted variants, or
 * a ModelSetupCoroutine whose result is written into itemsState.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemsLoader private constructor(
    val variant: Byte,
    val appContext: Context,
    val sourceState: MutableState<*>?,
    val itemsState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Variant 0 always gets a non-null sourceState, which invoke dereferences with !! in that
     * branch.
     */
    constructor(
        sourceState: MutableState<*>,
        itemsState: MutableState<Any?>,
        appContext: Context,
    ) : this(0, appContext, sourceState, itemsState)

    /**
     * Leaves sourceState null, so variant 0 built this way would throw NullPointerException in
     * invoke.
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
                // sourceState must hold a List or the cast throws; an empty list skips loading and
                // leaves itemsState untouched.
                if (!(sourceState!!.value as List<*>).isEmpty()) {
                    withContext(Dispatchers.IO, CacheUsageLoader(sourceState, itemsState, appContext))
                }
            }

            // Variants 1 and 3 are in ItemsLoaderKinds.kt, out of the build until ContextListTask
            // and StateSyncTask exist.
            1, 3 -> Unit

            // The NPU card's HTP state read again (ModelSetupCoroutine kind 7) after importNpu.
            2 -> itemsState.value = withContext(Dispatchers.IO, ModelSetupCoroutine(appContext, null, 7) as suspend CoroutineScope.() -> Any?)

            else -> withContext(Dispatchers.IO, CacheUsageLoader(appContext, sourceState, itemsState, 3))
        }
    }
}

package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/*
 * Adapter: CacheUsageLoader (Java, a SuspendLambda) as the Kotlin callers write it, a suspend block
 * built without its continuation (ItemsLoader). Hands on to the app's own CacheUsageLoader.
 */

@Suppress("UNCHECKED_CAST")
fun CacheUsageLoader(sourceState: MutableState<*>?, itemsState: MutableState<*>?, appContext: Context): suspend CoroutineScope.() -> Unit =
    CacheUsageLoader(null, sourceState, itemsState, appContext) as suspend CoroutineScope.() -> Unit

@Suppress("UNCHECKED_CAST")
fun CacheUsageLoader(appContext: Context, sourceState: MutableState<*>?, itemsState: MutableState<*>?, mode: Byte): suspend CoroutineScope.() -> Unit =
    CacheUsageLoader(appContext, sourceState, itemsState, null, mode) as suspend CoroutineScope.() -> Unit

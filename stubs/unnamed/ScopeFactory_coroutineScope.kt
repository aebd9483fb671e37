@file:JvmName("ScopeFactory")
@file:JvmMultifileClass
package unnamed

// adapter: ScopeFactory.create(context, composer) -> the remember step of compose-runtime's rememberCoroutineScope:
// createCompositionCoroutineScope(context, composer) wrapped in its canceller (StateHolder3) and remembered

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

@OptIn(InternalComposeApi::class)
fun create(context: CoroutineContext, composer: Composer): StateHolder3 {
    val applyContext = composer.applyCoroutineContext
    val scope = CoroutineScope(applyContext + Job(applyContext[Job]) + context)
    val holder = StateHolder3(scope)
    composer.updateRememberedValue(holder)
    return holder
}

@file:JvmName("FlowCollectorRunner")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// FlowCollectorRunner (coroutineScope part): the scope `rememberCoroutineScope()` makes before remembering it
// (compose-runtime's createCompositionCoroutineScope with an empty context): the composition's apply
// context with a child Job.

@OptIn(InternalComposeApi::class)
@JvmName("rememberCoroutineScope")
fun flowCollectorRunnerRememberCoroutineScope(composer: Composer): CoroutineScope {
    val applyContext = composer.applyCoroutineContext
    return CoroutineScope(applyContext + Job(applyContext[Job]))
}

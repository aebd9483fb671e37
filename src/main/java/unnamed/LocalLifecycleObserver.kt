package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 1 (ReaderActionLambda2 kind 3 adds it to the lazy shelf's lifecycle as its
 * `AnimationLifecycleObserver`; CleanupDisposable kind 4 removes it): when the screen resumes, as
 * after the opened book, the lifted copy goes: the lift snaps back to 0 and no slot is selected.
 */
class LocalLifecycleObserver(
    private val lift: Animatable<Float, AnimationVector1D>,
    private val selected: MutableState<Any?>,
    private val kind: Byte,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind.toInt() != 1) throw IllegalStateException("LocalLifecycleObserver kind $kind")
        if (event == Lifecycle.Event.ON_RESUME) {
            selected.value = null
            CoroutineScope(Dispatchers.Main.immediate).launch { lift.snapTo(0f) }
        }
    }
}

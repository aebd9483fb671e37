package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 9 (the only one built, by `BookshelfUi.BookRow`): the lifted copy's dismiss (a tap on its
 * surface): the lift runs back to 0 on the main thread.
 */
class FrameWakeup(private val lift: Animatable<Float, AnimationVector1D>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any? {
        if (kind.toInt() != 9) throw IllegalStateException("FrameWakeup kind $kind")
        CoroutineScope(Dispatchers.Main.immediate).launch { lift.animateTo(0f, tween(durationMillis = 320)) }
        return Unit
    }
}

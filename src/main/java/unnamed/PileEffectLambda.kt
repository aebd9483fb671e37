package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Effects of the book pile (PhotoGridComposable keys them on the dropped pile). Kind 5 runs the
 * drop: frame by frame (ReaderActionLambda2 kind 2) until the drop time reaches the pile's
 * duration, each frame counted in [ticks] so the cards' layers draw again.
 */
class PileEffectLambda(
    private val pile: Any?,
    private val ticks: Any?,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            5 -> {
                val pileSet = pile as PileSet
                val lastFrame = Ref.LongRef().apply { element = -1L }
                val step = ReaderActionLambda2(lastFrame, pileSet, ticks, 2)
                while (pileSet.scrollPosition < pileSet.duration) {
                    withFrameNanos { step(it) }
                }
            }
            else -> throw IllegalStateException("PileEffectLambda kind $kind not known")
        }
    }
}

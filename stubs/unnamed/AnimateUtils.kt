package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Adapter: `AnimateUtils.animateDp(targetValue, animationSpec, label, composer, changed, mask)`
 * (ComposeLambda, SegmentedButtonContent) -> compose-animation `animateDpAsState(targetValue,
 * animationSpec, label)` (its JVM name is mangled: a Dp argument). The target comes as the dp float;
 * a set mask bit (1 spec, 2 label) leaves that argument at its default. The state holds a `Dp`.
 */
object AnimateUtils {
    private val defaultSpec = spring(visibilityThreshold = Dp.VisibilityThreshold)

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun animateDp(targetValue: Float, animationSpec: Any?, label: String?, composer: Composer, changed: Int,
                  mask: Int): State<Dp> {
        val spec = if (mask and 2 != 0 || animationSpec == null) defaultSpec else animationSpec as AnimationSpec<Dp>
        val name = if (mask and 4 != 0 || label == null) "DpAnimation" else label
        val block: @Composable () -> State<Dp> = { animateDpAsState(Dp(targetValue), spec, name) }
        return (block as Function2<Composer, Int, State<Dp>>).invoke(composer, 0)
    }
}

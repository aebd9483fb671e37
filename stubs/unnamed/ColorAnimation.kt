package unnamed

// adapter: ColorAnimation.animateColor(target, spec, label, composer, changed, mask) (BookshelfUi.BookRow's glow) -> animation
// animateColorAsState, as ml4.a

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object ColorAnimation {
    @JvmStatic
    fun animateColor(target: Long, spec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, mask: Int): State<Color> =
        ml4AnimateColorAsState(target, spec, label, composer, changed, mask)
}

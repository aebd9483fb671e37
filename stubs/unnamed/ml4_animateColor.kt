@file:JvmName("ml4")
@file:JvmMultifileClass
package unnamed

// adapter: ml4.a(target, animationSpec, label, composer, changed, mask) -> animation-core
// animateColorAsState(target, animationSpec, label) in the caller's composer (the finished listener,
// bit 3 of the mask, stays at its default; the Color value class gives a mangled JVM name).

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@JvmName("a")
fun ml4AnimateColorAsState(
    target: Long,
    animationSpec: AnimationSpec<Color>,
    label: String,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): State<Color> = runComposable(composer) { animateColorAsState(Color(target.toULong()), animationSpec, label) }

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/*
 * Copy of compose-foundation-layout internals (Spacer: Layout with the spacer measure policy),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object SpacerCopy {
  @Composable
  @JvmStatic
  public fun applyCompositionState(modifier: Modifier) {
    Layout(modifier = modifier, measurePolicy = c9.k)
  }
}

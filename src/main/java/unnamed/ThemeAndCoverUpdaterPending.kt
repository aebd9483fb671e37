package unnamed

import androidx.compose.runtime.MutableState

/**
 * ThemeAndCoverUpdater.applyTheme (the reader's system bars), moved unchanged out of
 * ThemeAndCoverUpdater.kt (in the build, for its saveCover) with the constructor it reads, to go
 * back into that class once the names it needs exist: see this file's row in out-of-build.tsv.
 */
class ThemeAndCoverUpdaterPending(
    private val window: android.view.Window?,
    private val view: android.view.View,
    private val isLight: Boolean,
    private val settings: EffectiveReaderSettings,
    private val saveToFile: Boolean,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
) {
    fun applyTheme() {
        // Without a window there are no system bars to style.
        if (window == null) return
        val controller = ViewInsetsHandle(view)
        // The controller depends on the SDK level: 35 and up, 30 to 34, and below 30.
        val nullController = if (android.os.Build.VERSION.SDK_INT >= 35) {
            NullWindowInsetsController(window, controller, 1)
        } else if (android.os.Build.VERSION.SDK_INT >= 30) {
            SystemBarsController(window, controller, 1)
        } else {
            SystemBarsController(window, controller, 0)
        }

        val counter = PageBoundaryRenderer.instanceCounter
        // When flagOne is set the bars follow isLight. Otherwise they are light only for a "white"
        // background.
        val lightStatus = if (flagOne.value) {
            isLight
        } else {
            settings.background == "white"
        }

        nullController.setLightStatusBars(lightStatus)
        nullController.setLightNavigationBars(lightStatus)

        // flagTwo or flagThree take priority. saveToFile forces the middle branch even when
        // flagFour or flagOne is set.
        if (flagTwo.value || flagThree.value) {
            nullController.applySystemBarsMask(7)
        } else if (!(flagFour.value || flagOne.value) || saveToFile) {
            nullController.setSystemBarsBehavior(2)
            nullController.applySystemBarsMask(1)
        } else {
            nullController.setSystemBarsBehavior(7)
        }
    }

}

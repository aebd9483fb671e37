package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

// adapter: ViewInsetsHandle, SystemBarsController, NullWindowInsetsController (ThemeAndCoverUpdater.applyTheme)
// -> androidx.core WindowInsetsControllerCompat(window, view), whose constructor the code has inlined.

/** androidx.core's SoftwareKeyboardControllerCompat(view), the handle the inlined constructor gives each impl; it keeps the view. */
class ViewInsetsHandle(@JvmField val view: View)

/**
 * WindowInsetsControllerCompat's impl for the window (Impl35 as [NullWindowInsetsController], Impl30
 * and Impl26 as kinds 1 and 0): the real WindowInsetsControllerCompat(window, view) makes the same
 * choice by SDK level, so [kind] is not needed.
 */
class SystemBarsController(window: Window, handle: ViewInsetsHandle, @Suppress("UNUSED_PARAMETER") kind: Int) {
    private val compat = WindowInsetsControllerCompat(window, handle.view)

    fun setLightStatusBars(light: Boolean) { compat.isAppearanceLightStatusBars = light }

    fun setLightNavigationBars(light: Boolean) { compat.isAppearanceLightNavigationBars = light }

    /** The impl's hide(types) (7 is WindowInsetsCompat.Type.systemBars(), 1 statusBars()). */
    fun applySystemBarsMask(types: Int) = compat.hide(types)

    /** The impl's show(types) (2 is navigationBars(), 7 systemBars(); 7 is no bars behaviour). */
    fun setSystemBarsBehavior(types: Int) = compat.show(types)
}

/** Impl35: the same controller as [SystemBarsController]. */
typealias NullWindowInsetsController = SystemBarsController

package unnamed

import androidx.compose.runtime.Composer

/**
 * Adapter: `bx.a(books, onItemClick, onBack, composer, changed)` (MainActivity.renderRoute, the book
 * pile route `ra4`) is the app's [PileScreenKt.PileScreen]; renderRoute hands a PopStateAction
 * (a NoArgAction) typed as `Function0` for onBack.
 */
object bx {
    @JvmStatic
    fun a(books: List<*>?, onItemClick: Function1<*, *>, onBack: Function0<*>, composer: Composer, changed: Int) =
        PileScreenKt.PileScreen(books, onItemClick, onBack as NoArgAction, composer, changed)
}

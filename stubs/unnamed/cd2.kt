package unnamed

// adapter: cd2.d(books, onOpenBook, onBack, composer, changed) (MainActivity.renderRoute, the lazy shelf za4) ->
// the app's BookshelfUi.BookshelfScreen (onBack is renderRoute's PopStateAction, a NoArgAction)

import androidx.compose.runtime.Composer

object cd2 {
    @JvmStatic
    fun d(books: List<*>?, onOpenBook: (Any?) -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) =
        BookshelfUi.BookshelfScreen(books, onOpenBook, onBack as NoArgAction, composer, changed)
}

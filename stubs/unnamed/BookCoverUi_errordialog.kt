@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// BookCoverUi (error dialog part): `BookCoverUi.HeaderContainer(modifier, content, composer, changed)`
// (DiagnosticContent kind 2, around the report's detail) is foundation `SelectionContainer(modifier,
// content)` (guess from its one content slot and a detail meant to be copied).

@JvmName("HeaderContainer")
fun bookCoverUiHeaderContainer(modifier: Modifier?, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { SelectionContainer(modifier ?: Modifier, content.composable()) }
    @Suppress("UNCHECKED_CAST")
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

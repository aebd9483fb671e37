@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

// BookCoverUi (system bars part): `BookCoverUi.withInsets(m)` (BookshelfUi.BookRow's portrait row) is
// foundation-layout `Modifier.systemBarsPadding()`.

@JvmName("withInsets")
fun bookCoverUiWithInsets(modifier: Modifier): Modifier = modifier.systemBarsPadding()

@file:JvmName("InsetModifiers")
package unnamed

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

// InsetModifiers: `InsetModifiers.systemBarsPadding(m)` (ReaderPagerContent's bar column) is
// foundation-layout `Modifier.systemBarsPadding()`.

fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

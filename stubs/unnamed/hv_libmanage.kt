@file:JvmName("hv")
@file:JvmMultifileClass
package unnamed

// adapter: hv.l (shrunk merged statics) -> material3 TextButton (with its content padding)

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content) with its `$default` mask. The sixth
 * argument is the content padding (BookmarkSheetContent passes `new ua3(10, 4, 10, 4)` exactly where its mask clears
 * TextButton's contentPadding bit 7; every other caller passes null with that bit set), so it takes no default here:
 * null means TextButton's own padding.
 */
@Composable
@JvmName("l")
fun hvL(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    contentPadding: PaddingValues?,
    content: Function3<RowScope, Composer, Int, *>,
) = TextButton(
    onClick, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.textShape,
    colors ?: ButtonDefaults.textButtonColors(), null, null, contentPadding ?: ButtonDefaults.TextButtonContentPadding,
    content = content.composable(),
)

/**
 * `hv.e(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, …)` (BookmarkSheetContent):
 * material3 `Button`, as FlagFactory's eight-argument `filledButton` (its changed bits put content at Button's index 9).
 */
@Composable
@JvmName("e")
fun hvE(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: androidx.compose.foundation.BorderStroke? = null,
    contentPadding: androidx.compose.foundation.layout.PaddingValues? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = flagFactoryFilledButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)

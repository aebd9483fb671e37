@file:JvmName("hv")
@file:JvmMultifileClass
package unnamed

// adapter: hv.l (shrunk merged statics) -> material3 TextButton, as Buttons.button calls it

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** TextButton(onClick, modifier, enabled, shape, colors, elevation, content) with its `$default` mask (as [textButtonAdapter]). */
@Composable
@JvmName("l")
fun hvL(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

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

@file:JvmName("pt2")
@file:JvmMultifileClass
package unnamed

// adapter: pt2.f(changed, mask, composer) -> material3 rememberModalBottomSheetState(skipPartiallyExpanded
// = true) (the shrunk call keeps only the flags: parameter 0 passed as a static value, the confirm
// callback defaulted); pt2.a(...) -> material3 ModalBottomSheet(...) with its `$default` mask bits
// (Dp and Color value classes give mangled JVM names), both in the caller's composer.

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@JvmName("f")
fun pt2RememberSheetState(@Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") mask: Int, composer: Composer): SheetState =
    runComposable(composer) { rememberModalBottomSheetState(skipPartiallyExpanded = true) }

/**
 * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
 * contentColor, scrimColor, dragHandle, windowInsets, properties, content); a set mask bit (the real
 * parameter positions: 1 modifier, 3 sheetMaxWidth, 4 shape, 5 containerColor, 6 contentColor,
 * 8 scrimColor, 9 dragHandle, 10 insets, 11 properties) takes the parameter's default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("a")
fun pt2ModalBottomSheet(
    onDismissRequest: Function0<Unit>,
    modifier: Modifier?,
    sheetState: SheetState?,
    sheetMaxWidth: Float,
    shape: Shape?,
    containerColor: Long,
    contentColor: Long,
    scrimColor: Long,
    dragHandle: Function2<Composer, Int, *>?,
    @Suppress("UNUSED_PARAMETER") windowInsets: Any?,
    properties: ModalBottomSheetProperties?,
    content: Function3<ColumnScope, Composer, Int, *>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    mask: Int,
) {
    runComposable(composer) {
        val defaultDragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
        val container = if (mask and 32 != 0) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong())
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier ?: Modifier,
            sheetState = sheetState ?: rememberModalBottomSheetState(),
            sheetMaxWidth = if (mask and 8 != 0) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
            shape = if (mask and 16 != 0 || shape == null) BottomSheetDefaults.ExpandedShape else shape,
            containerColor = container,
            contentColor = if (mask and 64 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            scrimColor = if (mask and 256 != 0) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
            dragHandle = if (mask and 512 != 0) defaultDragHandle else dragHandle?.composable(),
            properties = if (mask and 2048 != 0 || properties == null) ModalBottomSheetDefaults.properties else properties,
            content = content.composable(),
        )
    }
}

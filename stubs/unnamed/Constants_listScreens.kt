@file:JvmName("Constants")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.CoroutineScope

// Constants part: foundation Modifier.border (packed color, dp width), the scope
// rememberCoroutineScope() makes, LaunchedEffect(*keys) and the three-value key hash of the list screens.

/** foundation `Modifier.border(width.dp, Color(packed), shape)`. */
@JvmName("border")
fun constantsBorder(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    Borders.border(modifier, width, color, shape)

/** The scope rememberCoroutineScope() makes before remembering it (as FlowCollectorRunner.rememberCoroutineScope). */
@JvmName("getScope")
fun constantsGetScope(composer: Composer): CoroutineScope = flowCollectorRunnerRememberCoroutineScope(composer)

/** As [constantsGetScope]. */
@JvmName("compositionContext")
fun constantsCompositionContext(composer: Composer): CoroutineScope = flowCollectorRunnerRememberCoroutineScope(composer)

/** As [constantsGetScope]. */
@JvmName("currentCoroutineContext")
fun constantsCurrentCoroutineContext(composer: Composer): CoroutineScope = flowCollectorRunnerRememberCoroutineScope(composer)

/** LaunchedEffect(*keys, block) (as h8.v). */
@JvmName("rememberCached")
fun constantsRememberCached(keys: Array<Any?>, block: Function2<*, *, *>, composer: Composer) =
    h8LaunchedEffectKeys(keys, block, composer)

/** guess: a list slot's key hash from flags, an id hash and a label, in the data-class hashCode steps (31). */
@JvmName("combineHash")
fun constantsCombineHash(flags: Int, idHash: Int, label: String): Int = (flags * 31 + idHash) * 31 + label.hashCode()

/** guess: `Icons.Filled.GridView` (the reader's "grid" / "grid4" view-mode icon beside the list icon). */
@JvmName("getGridIcon")
fun constantsGridIcon(): ImageVector = Icons.Filled.GridView

/** As [constantsGridIcon] (another outlined copy). */
@JvmName("getGrid4Icon")
fun constantsGrid4Icon(): ImageVector = Icons.Filled.GridView

/** guess: `Icons.Outlined.Info` (a muted 18 dp info mark beside book details). */
@JvmName("infoIcon")
fun constantsInfoIcon(): ImageVector = Icons.Outlined.Info

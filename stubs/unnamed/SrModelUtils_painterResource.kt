@file:JvmName("SrModelUtils")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

// SrModelUtils (painterResource part): adapter -> compose-ui painterResource(id) (through p82.v, which
// calls it with the composer), under the name its Java callers use (BookmarkListItem,
// ReaderModeIconContent).

fun loadPainterResource(id: Int, composer: Composer): Painter = p82.v(id, composer)

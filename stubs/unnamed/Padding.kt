package unnamed

// adapter: Padding (`new Padding(start, top, end, bottom)`, dp floats) -> foundation-layout `PaddingValues(start, top, end, bottom)`

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Adapter: foundation-layout `PaddingValues` built from dp floats, under the invented name its callers use. */
open class Padding(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

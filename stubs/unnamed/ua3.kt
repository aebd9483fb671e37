package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Adapter: `ua3` is foundation-layout's PaddingValuesImpl under its shrunk name (Kotlin-internal):
 * `PaddingValues(start, top, end, bottom)` built from dp floats.
 */
class ua3(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

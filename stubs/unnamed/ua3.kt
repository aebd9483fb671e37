package unnamed

/** Adapter: `ua3`, the shrunk name of foundation-layout's `PaddingValues(start, top, end, bottom)` (see [Padding]). */
class ua3(start: Float, top: Float, end: Float, bottom: Float) : Padding(start, top, end, bottom)

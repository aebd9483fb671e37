package unnamed

/** A tile's bitmap size in pixels. */
class TileSize(val w: Int, val h: Int)

/** A tile's place on the page in tile widths and heights (fractional for a clipped edge tile). */
class TileIndex(val col: Float, val row: Float)

/** The page of the tile (PdfRendererSource's name for [TileRequest.page]). */
val TileRequest.pageIndex: Int get() = page

/** Page units to tile pixels: the target width over the source width. */
val TileRequest.renderScale: Float get() = if (sourceWidth > 0) targetWidth.toFloat() / sourceWidth else 1f

val TileRequest.tileSize: TileSize get() = TileSize(targetWidth, targetHeight)

/** col * tile width is the tile's left edge in scaled pixels (sourceX * [renderScale]); row likewise. */
val TileRequest.tileIndex: TileIndex
    get() = TileIndex(
        if (sourceWidth > 0) sourceX / sourceWidth.toFloat() else 0f,
        if (sourceHeight > 0) sourceY / sourceHeight.toFloat() else 0f,
    )

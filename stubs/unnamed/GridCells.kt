package unnamed

// adapter: `new GridCells(count)` / `new GridCells(minSizeDp)` -> foundation `GridCells.Fixed(count)` / `GridCells.Adaptive(minSize.dp)`

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.GridCells as LazyGridCells

/** Adapter: a lazy grid's columns under the invented name: a fixed count (Int) or an adaptive minimum width (dp Float). */
class GridCells private constructor(private val cells: LazyGridCells) : LazyGridCells by cells {
    constructor(count: Int) : this(LazyGridCells.Fixed(count))

    constructor(minSize: Float) : this(LazyGridCells.Adaptive(minSize.dp))

    override fun equals(other: Any?): Boolean = other is GridCells && other.cells == cells

    override fun hashCode(): Int = cells.hashCode()
}

/** Adapter: `new PaddingInsets(start, top, end, bottom)` (dp floats) -> foundation-layout `PaddingValues` (see [Padding]). */
class PaddingInsets(start: Float, top: Float, end: Float, bottom: Float) : Padding(start, top, end, bottom)

package unnamed

// adapter: ho2 (shrunk merged holder) fields b, d_2 -> foundation-layout Arrangement.Start, Arrangement.Top (as Arrangements values)

object ho2 {
    /** Arrangement.Start (a Row's default), as the xj-typed value. */
    @JvmField val b: HorizontalArrangementValue = Arrangements.Start

    /** Arrangement.Top (a Column's default), as the yj-typed value. */
    @JvmField val d_2: VerticalArrangementValue = Arrangements.Top
}

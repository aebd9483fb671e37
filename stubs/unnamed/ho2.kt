package unnamed

// adapter: ho2 (shrunk merged holder) fields b, c, d_2 -> foundation-layout Arrangement.Start, Arrangement.End, Arrangement.Top (as Arrangements values)

object ho2 {
    /** Arrangement.Start (a Row's default), as the xj-typed value. */
    @JvmField val b: HorizontalArrangementValue = Arrangements.Start

    /** Arrangement.End (the field after Start in Arrangement's order), as the xj-typed value. */
    @JvmField val c: HorizontalArrangementValue = Arrangements.End

    /** Arrangement.Top (a Column's default), as the yj-typed value. */
    @JvmField val d_2: VerticalArrangementValue = Arrangements.Top
}

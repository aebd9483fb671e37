package unnamed

// adapter: LayoutSupport.top (UiHelpers3's columns) -> foundation-layout Arrangement.Top (as the Arrangements value)

object LayoutSupport {
    @JvmField val top = Arrangements.top
}

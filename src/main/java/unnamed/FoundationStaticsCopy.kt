package unnamed

/*
 * Copy of compose-foundation internals (text selection Rect.containsInclusive; a lazy layout item's main-axis size from its packed size),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object FoundationStaticsCopy {
  @JvmStatic
  public fun containsPoint(rect: pz3, x: Float, y: Float): Boolean =
    x in rect.a..rect.c && y in rect.b..rect.d

  @JvmStatic
  public fun getSizeAlongAxis(item: f92, orientation: e93): Int =
    if (orientation == e93.Vertical) item.t.toInt() else (item.t shr 32).toInt()
}

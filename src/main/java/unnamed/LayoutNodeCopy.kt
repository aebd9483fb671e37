package unnamed

/*
 * Copy of compose-ui internals (guess: LayoutNode's placement state walked up the parents, "no parent for idle node", and the children's delegates chosen by it),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object LayoutNodeCopy {
  @JvmStatic
  public fun isNodeVisibleRecursive(v: s72): Boolean {
    // States 1 and 3 are visible and 0 and 2 are not. State 4 takes its answer from v.t()
    // recursively and is false when that is null. Other states go through h.a() and give false.
    return when (a40.D(v.z.c)) {
      1,
      3 -> true

      0,
      2 -> false
      4 -> {
        val s = v.t()
        if (s != null) isNodeVisibleRecursive(s)
        else {
          h.A("no parent for idle node")
          false
        }
      }
      else -> {
        h.a()
        false
      }
    }
  }

  @JvmStatic
  public fun r12.collectChildBounds(): ArrayList<*> {
    val s = (this as fl2).F0()
    val isVisible = isNodeVisibleRecursive(s)
    val children = s.p()
    val result = ArrayList<Any?>(children.size)
    for (i in 0 until children.size) {
      val child = children[i]
      // Visibility is computed once for the node and chooses l() or m() for every child.
      result.add(if (isVisible) child.l() else child.m())
    }
    return result
  }
}

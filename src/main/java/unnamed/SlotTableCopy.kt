package unnamed

import unnamed.statics.jf0

/*
 * Copy of compose-runtime internals (SlotTable: the group fields of the five-int group records
 * (node/object-key/aux flags, node count, group size, slot anchor) and the anchor list's
 * search/locationOf over k5 = Anchor), moved unchanged out of the merged AppUtils.kt (app code
 * calls none of it; its callers are the SlotWriter and ContainerHelpersKt copies). The real library
 * is used; this stays out of the build.
 */
object SlotTableCopy {
  /**
   * Nodes are records of five ints. Field 1 keeps a 26-bit value in its low bits and flags in the
   * top six; this tests bit 26 of node i.
   */
  @JvmStatic
  public fun hasNodeFlag26(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x4000000) != 0

  /**
   * Gives the index of key when present, otherwise the position that keeps the order. Example: a
   * miss returned as -3 gives 2.
   */
  @JvmStatic
  public fun insertionPoint(list: ArrayList<*>, key: Int, sp: Int): Int {
    val index = binarySearchSegment(list, key, sp)
    return if (index >= 0) index else -(index + 1)
  }

  /**
   * list must hold k5 elements sorted by effective key. A negative a counts from sp, so a = -3
   * with sp 10 compares as 7. Returns the index, or -(insertion point + 1).
   */
  @JvmStatic
  public fun binarySearchSegment(list: ArrayList<*>, key: Int, sp: Int): Int {
    var low = 0
    var high = list.size - 1

    while (low <= high) {
      val mid = (low + high).ushr(1) // safe from overflows
      val midVal = (list[mid] as k5).a
      val cmp = (if (midVal < 0) midVal + sp else midVal).compareTo(key)

      when {
        cmp < 0 -> low = mid + 1
        cmp > 0 -> high = mid - 1
        else -> return mid // key found
      }
    }
    return -(low + 1) // key not found
  }

  @JvmStatic
  public fun getLineSpan(i: Int, ints: IntArray): Int {
    val spanStart = ints[i * 5 + 4]
    // Counts the set bits among bits 28 to 30 of field 1: 5 (bits 28 and 30) gives 2 and 7 gives
    // 3. A value with bit 31 set shifts to a negative number and also gives 3. The count is added
    // to field 4.
    val spanEnd = when (ints[i * 5 + 1] shr 28) {
      0 -> 0
      1, 2, 4 -> 1
      3, 5, 6 -> 2
      else -> 3
    }
    return spanStart + spanEnd
  }

  /**
   * Returns the low 26 bits of field 1 of node pos.
   */
  @JvmStatic
  public fun getNodeValue(pos: Int, ints: IntArray): Int =
    ints[pos * 5 +  1] and 0x3ffffff

  /**
   * Writes field 3 of node i; the condition passed to jf0.f0 requires a non-negative length.
   */
  @JvmStatic
  public fun setNodeLength(i: Int, length: Int, ints: IntArray) {
    jf0.f0(length >= 0)
    ints[i * 5 +  3] = length
  }

  /**
   * The condition passed to jf0.f0 is 0 <= value < 0x3ffffff. The low 26 bits are replaced and the
   * six flag bits kept.
   */
  @JvmStatic
  public fun setNodeValue(i: Int, value: Int, ints: IntArray) {
    jf0.f0(value >= 0 && value < 0x3ffffff)
    ints[i * 5 +  1] = value or (ints[i * 5 +  1] and 0xfc000000.toInt())
  }

  @JvmStatic
  public fun hasNodeFlag30(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x40000000) != 0

  @JvmStatic
  public fun hasNodeFlag28(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x10000000) != 0

  @JvmStatic
  public fun hasNodeFlag29(i: Int, ints: IntArray): Boolean =
    (ints[i * 5 +  1] and 0x20000000) != 0
}

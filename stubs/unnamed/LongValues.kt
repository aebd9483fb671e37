// adapter: LongValues.areEqual -> equality of packed compose values (Color/Offset/Size equals-impl0)
package unnamed

object LongValues {
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b
}

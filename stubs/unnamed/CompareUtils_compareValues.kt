@file:JvmName("CompareUtils")
@file:JvmMultifileClass
package unnamed

// CompareUtils: kotlin.comparisons.compareValues.

@JvmName("compareValues")
fun compareUtilsCompareValues(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)


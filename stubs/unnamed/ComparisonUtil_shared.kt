@file:JvmName("ComparisonUtil")
@file:JvmMultifileClass
package unnamed

// ComparisonUtil (shared part): kotlin comparisons under a merged name.

@JvmName("compareInts")
fun comparisonUtilCompareInts(a: Int, b: Int): Int = a.compareTo(b)

@JvmName("compareValues")
fun comparisonUtilCompareValues(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)


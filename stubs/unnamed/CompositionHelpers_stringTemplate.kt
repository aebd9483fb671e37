@file:JvmName("CompositionHelpers")
@file:JvmMultifileClass
package unnamed

// adapter: CompositionHelpers (merged statics), more members -> outlined string templates. See stubs/NAMES.md.

/** An outlined string template "$s1$value$s2" (e.g. "invalid weight 1.0; must be greater than zero"). */
@JvmName("concat")
fun compositionHelpersConcatK2(s1: String?, value: Float, s2: String?): String = "$s1$value$s2"

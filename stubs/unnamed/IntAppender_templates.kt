@file:JvmName("IntAppender")
@file:JvmMultifileClass
package unnamed

// adapter: IntAppender (merged statics), more members -> outlined string templates and toString steps. See stubs/NAMES.md.

/** An outlined string template "$s1$value$s2" (e.g. "invalid weight 1.0; must be greater than zero"). */
@JvmName("concatFloat")
fun intAppenderConcatFloatK2(s1: String?, value: Float, s2: String?): String = "$s1$value$s2"

/** An outlined string template "$s1$value$s2" (e.g. "invalid weight 1.0; must be greater than zero"). */
@JvmName("concat")
fun intAppenderConcatK2(s1: String?, value: Float, s2: String?): String = "$s1$value$s2"

/** An outlined string template "$s1$value$s2" (e.g. "invalid weight 1.0; must be greater than zero"). */
@JvmName("joinMessage")
fun intAppenderJoinMessageK2(s1: String?, value: Float, s2: String?): String = "$s1$value$s2"

/** An outlined string template "$s1$value$s2" (e.g. "invalid weight 1.0; must be greater than zero"). */
@JvmName("concatWithFloat")
fun intAppenderConcatWithFloatK2(s1: String?, value: Float, s2: String?): String = "$s1$value$s2"

/** An outlined string template "$s1$value$s2" (e.g. "invalid weight 1.0; must be greater than zero"). */
@JvmName("describe")
fun intAppenderDescribeK2(s1: String?, value: Float, s2: String?): String = "$s1$value$s2"

@JvmName("appendInts")
fun intAppenderAppendIntsK2(sb: StringBuilder, v1: Int, s1: String?, v2: Int, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

/** A toString ending: the value and the end appended, the string returned. */
@JvmName("appendAndBuild")
fun intAppenderAppendAndBuildK2(value: Any?, end: String?, sb: StringBuilder): String = sb.append(value).append(end).toString()

/** Integer.hashCode(value): a data-class field's hash (UnitMarker). */
@JvmName("compute")
fun intAppenderComputeK2(value: Int): Int = value.hashCode()

@file:JvmName("DataClassStrings")
@file:JvmMultifileClass
package unnamed

// DataClassStrings: data-class hashCode/toString steps of the shrunk build.

@JvmName("appendFields")
fun dataClassStringsAppendFields(sb: StringBuilder, s1: String?, v1: Any?, s2: String?, v2: Any?): StringBuilder = sb.append(s1).append(v1).append(s2).append(v2)

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier; a null value counts 0. */
@JvmName("hashString")
fun dataClassStringsHashStringInt(hash: Int, multiplier: Int, value: Int): Int = (value + hash) * multiplier
@JvmName("hashString")
fun dataClassStringsHashStringLong(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashString")
fun dataClassStringsHashStringFloat(hash: Int, multiplier: Int, value: Float): Int = (value.hashCode() + hash) * multiplier
@JvmName("hashString")
fun dataClassStringsHashStringAny(hash: Int, multiplier: Int, value: Any?): Int = ((value?.hashCode() ?: 0) + hash) * multiplier


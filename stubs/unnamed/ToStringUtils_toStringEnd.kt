@file:JvmName("ToStringUtils")
@file:JvmMultifileClass
package unnamed

// ToStringUtils: the end of a toString.

@JvmName("finish")
fun toStringUtilsFinish(s: Any?, v: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()


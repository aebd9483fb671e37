@file:JvmName("BuilderUtils")
@file:JvmMultifileClass
package unnamed

// BuilderUtils: toString steps of the shrunk build.

@JvmName("appendIntAndClose")
fun builderUtilsAppendIntAndClose(s: Any?, v: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("appendIntPair")
fun builderUtilsAppendIntPair(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("appendLongAndClose")
fun builderUtilsAppendLongAndClose(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()


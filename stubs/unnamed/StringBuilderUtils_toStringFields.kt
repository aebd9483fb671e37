@file:JvmName("StringBuilderUtils")
@file:JvmMultifileClass
package unnamed

// StringBuilderUtils (toString fields part): toString steps of the shrunk build.

@JvmName("appendAndBuild")
fun stringBuilderUtilsAppendAndBuild(s: Any?, v: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("appendFields")
fun stringBuilderUtilsAppendFields(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)


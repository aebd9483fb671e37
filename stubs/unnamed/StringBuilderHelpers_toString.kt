/*
 * Appends the arguments in order; a null argument becomes the text null.
 */
@file:JvmName("StringBuilderHelpers")
@file:JvmMultifileClass
package unnamed

// StringBuilderHelpers: toString steps and string concatenation of the shrunk build.

@JvmName("appendAndBuild")
fun stringBuilderHelpersAppendAndBuild(sb: StringBuilder, v: Any?, s: Any?): String = sb.append(v).append(s).toString()

@JvmName("appendPair")
fun stringBuilderHelpersAppendPair(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("concat")
fun stringBuilderHelpersConcat(a: Any?, b: Any?, c: Any?): String = "$a$b$c"

@JvmName("finish")
fun stringBuilderHelpersFinish(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("startBuilder")
fun stringBuilderHelpersStartBuilder(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)


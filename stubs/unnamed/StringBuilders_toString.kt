/*
 * Appends the arguments, in order, to a new or given StringBuilder.
 */
@file:JvmName("StringBuilders")
@file:JvmMultifileClass
package unnamed

// StringBuilders: toString steps of the shrunk build.

@JvmName("appendAndBuild")
fun stringBuildersAppendAndBuild(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()

@JvmName("builderOf")
fun stringBuildersBuilderOf(s1: String?, v1: Any?, s2: String?, v2: Any?, s3: Any?): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)

@JvmName("create")
fun stringBuildersCreate(): StringBuilder = StringBuilder()

@JvmName("finish")
fun stringBuildersFinish(v: Any?, s: Any?, sb: StringBuilder): String = sb.append(v).append(s).toString()


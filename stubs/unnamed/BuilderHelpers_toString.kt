/*
 * Chains StringBuilder appends for toString; begin appends s1, v1, s2, v2, s3 in that order.
 */
@file:JvmName("BuilderHelpers")
@file:JvmMultifileClass
package unnamed

// BuilderHelpers: toString steps of the shrunk build.

@JvmName("appendIntPair")
fun builderHelpersAppendIntPair(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("begin")
fun builderHelpersBegin(s1: String?, s2: String?, v1: Int, s3: String?, v2: Int): StringBuilder = StringBuilder().append(s1).append(v1).append(s2).append(v2).append(s3)


@file:JvmName("CommonOps")
@file:JvmMultifileClass
package unnamed

// adapter: CommonOps (merged statics) -> toString steps, lerp. See stubs/NAMES.md.

/** (a - b) * t + c: with b == c, the lerp from b to a. */
@JvmName("subMulAdd")
fun commonOpsSubMulAdd(a: Float, b: Float, t: Float, c: Float): Float = (a - b) * t + c

/** A toString step: value, text, value, text. */
@JvmName("appendInts")
fun commonOpsAppendInts(sb: StringBuilder, v1: Int, s1: String?, v2: Int, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

@JvmName("appendFloats")
fun commonOpsAppendFloats(sb: StringBuilder, v1: Any?, s1: String?, v2: Any?, s2: String?): StringBuilder = sb.append(v1).append(s1).append(v2).append(s2)

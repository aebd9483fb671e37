@file:JvmName("z42")
@file:JvmMultifileClass
package unnamed

// adapter: z42 (shrunk merged statics), its kotlin-stdlib members -> data-class hashCode/toString steps. See stubs/NAMES.md.

/** A data-class hashCode step, the value first: (value + hash) * multiplier. */
@JvmName("c")
fun z42C(value: Int, hash: Int, multiplier: Int): Int = (value + hash) * multiplier

/** A data-class hashCode step: (hash + value.hashCode()) * multiplier. */
@JvmName("f")
fun z42F(hash: Int, multiplier: Int, value: Long): Int = (value.hashCode() + hash) * multiplier

/** A data-class toString step: label, value, label. */
@JvmName("w")
fun z42W(sb: StringBuilder, s1: String?, value: Long, s2: String?): StringBuilder = sb.append(s1).append(value).append(s2)

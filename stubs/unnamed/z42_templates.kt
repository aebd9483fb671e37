@file:JvmName("z42")
@file:JvmMultifileClass
package unnamed

// adapter: z42 (shrunk merged statics), a string-template step (MainActivity.onTrimMemory). See stubs/NAMES.md.

/** A string-template step: label, value, label in a new builder (as `w` appends to a given one). */
@JvmName("o")
fun z42O(value: Long, s1: String?, s2: String?): StringBuilder = StringBuilder().append(s1).append(value).append(s2)

@file:JvmName("RadixChecks")
@file:JvmMultifileClass
package unnamed

// adapter: RadixChecks (merged statics) -> kotlin CharsKt.checkRadix. See stubs/NAMES.md.

/** CharsKt.checkRadix: the radix, or IllegalArgumentException outside 2..36. */
@JvmName("checkRadix")
fun radixChecksCheckRadix(radix: Int): Int {
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}" }
    return radix
}

@file:JvmName("e6")
@file:JvmMultifileClass
package unnamed

// adapter: e6 (shrunk merged statics), its kotlin-stdlib members -> kotlin.ranges. See stubs/NAMES.md.

/** RangesKt.until. */
@JvmName("M")
fun e6M(start: Int, end: Int): IntRange = start until end

/** kotlin `check(value) { message }`: IllegalStateException(message) when value is false. */
@JvmName("k")
fun e6K(message: String, value: Boolean) {
    check(value) { message }
}

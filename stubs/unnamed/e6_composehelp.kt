@file:JvmName("e6")
@file:JvmMultifileClass
package unnamed

// e6 (ComposeHelpersKt part): `i(packedTextUnit)` is compose-ui's TextUnit checkArithmetic, run
// before a font size is scaled: an unspecified size can't be multiplied.

@JvmName("i")
fun e6CheckArithmetic(packed: Long) {
    require(packed and 0xFF00000000L != 0L) { "Cannot perform operation for Unspecified type." }
}

@file:JvmName("e6")
@file:JvmMultifileClass
package unnamed

// e6 (TextUnit packing part): `H(value, unitType)` packs a compose-ui TextUnit as TextUnitKt.pack does
// (the unit type's bits high, the value's float bits low).

@JvmName("H")
fun e6PackTextUnit(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

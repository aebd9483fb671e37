@file:JvmName("a40")
@file:JvmMultifileClass
package unnamed

// a40 (shrunk merged statics; board part): `B(a, b, c, d)`, an outlined `(a - b) / c + d`
// (CacheUiKt.ShowProgressBadge: the badge's top, centred on the cover below the card's 10 dp padding).

@JvmName("B")
fun a40B(a: Float, b: Float, c: Float, d: Float): Float = (a - b) / c + d

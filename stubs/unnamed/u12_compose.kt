@file:JvmName("u12")
@file:JvmMultifileClass
package unnamed

// u12 (compose part): `u12` is the shrunk build's kotlin.jvm.internal.Intrinsics; the Java
// composables compare the remembered composite key hash with `u12.k` (areEqual).

@JvmName("k")
fun u12AreEqual(a: Any?, b: Any?): Boolean = a == b

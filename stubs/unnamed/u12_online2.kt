@file:JvmName("u12")
@file:JvmMultifileClass
package unnamed

// u12 (online2 part, as the compose part's): kotlin.jvm.internal.Intrinsics; `u12.k` is areEqual.


@file:JvmName("vt4")
@file:JvmMultifileClass
package unnamed

// vt4: a shrunk name of kotlin-stdlib's StringsKt statics (the same members as in vt4_shared.kt; one
// of the two goes at merge).


@file:JvmName("if0")
@file:JvmMultifileClass
package unnamed

// if0: a shrunk name of kotlin-stdlib's CollectionsKt statics (the same member as in if0_shared.kt;
// one of the two goes at merge).


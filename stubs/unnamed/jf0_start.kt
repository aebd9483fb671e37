@file:JvmName("jf0")
@file:JvmMultifileClass
package unnamed

// jf0: a shrunk name of kotlin-stdlib's CollectionsKt statics (the same member as in jf0_shared.kt;
// one of the two goes at merge).


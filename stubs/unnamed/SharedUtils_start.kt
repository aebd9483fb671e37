@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

// SharedUtils: kotlin-stdlib's Intrinsics statics that the shrunk build merged (the same member as
// in SharedUtils_shared.kt; one of the two goes at merge).


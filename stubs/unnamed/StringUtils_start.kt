@file:JvmName("StringUtils")
@file:JvmMultifileClass
package unnamed

// StringUtils: kotlin-stdlib's StringsKt statics (the same members as in StringUtils_shared.kt; one
// of the two goes at merge).


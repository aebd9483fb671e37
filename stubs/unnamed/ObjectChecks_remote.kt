@file:JvmName("ObjectChecks")
@file:JvmMultifileClass
package unnamed

// ObjectChecks: kotlin Intrinsics.areEqual (as the shared part's ObjectChecks_shared.kt).


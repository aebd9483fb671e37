@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

// SharedUtils (compose part). objectsEqualNullSafe is the same member as the shared part's.


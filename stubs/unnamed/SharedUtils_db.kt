@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed

// SharedUtils (db part): a copy of the shared part's objectsEqualNullSafe, for the lead to drop.


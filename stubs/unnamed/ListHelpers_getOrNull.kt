@file:JvmName("ListHelpers")
@file:JvmMultifileClass
package unnamed

// ListHelpers: kotlin CollectionsKt functions of the shrunk build.

/** `list.getOrNull(index)` */
@JvmName("getOrNull")
fun listHelpersGetOrNull(list: List<*>, index: Int): Any? = list.getOrNull(index)

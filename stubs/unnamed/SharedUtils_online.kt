@file:JvmName("SharedUtils")
@file:JvmMultifileClass
package unnamed


@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed


@file:JvmName("ArrayOps")
@file:JvmMultifileClass
package unnamed


@file:JvmName("MathUtils")
@file:JvmMultifileClass
package unnamed


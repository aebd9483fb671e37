@file:JvmName("ExceptionUtils")
@file:JvmMultifileClass
package unnamed

// ExceptionUtils: kotlin's failure for an empty char sequence (NoSuchElementException).

@JvmName("fail")
fun exceptionUtilsFail(message: String?): Nothing = throw NoSuchElementException(message)


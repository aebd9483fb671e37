@file:JvmName("Errors")
@file:JvmMultifileClass
package unnamed

// Errors: kotlin-stdlib's failures (require/check/error, index and element errors,
// NoWhenBranchMatchedException, coerceIn's empty-range error) outlined by the shrunk build.

@JvmName("fail")
fun errorsFail(message: Any?): Nothing = throw IllegalStateException(message.toString())

@JvmName("fail")
fun errorsFailIse4(s1: String?, v1: Any?, s2: String?, v2: Any?): Nothing = throw IllegalStateException("$s1$v1$s2$v2")

@JvmName("illegalArgument")
fun errorsIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("illegalState")
fun errorsIllegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())

@JvmName("throwIllegalState")
fun errorsThrowIllegalState(value: Any?, message: String?): Nothing = throw IllegalStateException("$message$value")

@JvmName("indexOutOfBounds")
fun errorsIndexOutOfBounds(message: Any?): Nothing = throw IndexOutOfBoundsException(message.toString())

@JvmName("indexOutOfBoundsWithSize")
fun errorsIndexOutOfBoundsWithSize(message: Any?, value: Any?): Nothing = throw IndexOutOfBoundsException("$message$value")

@JvmName("noSuchElement")
fun errorsNoSuchElement(message: String?): Nothing = throw NoSuchElementException(message)

@JvmName("noWhenBranchMatched")
fun errorsNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("reportEmptyRange")
fun errorsReportEmptyRange(s1: String?, v1: Any?, s2: String?, v2: Any?, end: Char): Nothing = throw IllegalArgumentException("$s1$v1$s2$v2$end")

@JvmName("throwUnsupported")
fun errorsThrowUnsupported(message: String?): Nothing = throw UnsupportedOperationException(message)


/** [errorsReportEmptyRange] with the closing character as its code (PageFlipContent passes 46, '.'). */
@JvmName("reportEmptyRange")
fun errorsReportEmptyRangeCode(s1: String?, v1: Any?, s2: String?, v2: Any?, end: Int): Nothing = errorsReportEmptyRange(s1, v1, s2, v2, end.toChar())

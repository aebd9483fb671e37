@file:JvmName("ResultUtils")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

// adapter: ResultUtils (merged statics) -> kotlin.Result on a raw result. See stubs/NAMES.md.

/** Result.exceptionOrNull-impl: the failure's exception, or null. */
@JvmName("exceptionOrNull")
fun resultUtilsExceptionOrNull(raw: Any?): Throwable? = (raw as? Result.Failure)?.exception

/** kotlin.ResultKt.throwOnFailure on a raw result. */
@JvmName("throwOnFailure")
fun resultUtilsThrowOnFailure(raw: Any?) {
    if (raw is Result.Failure) throw raw.exception
}

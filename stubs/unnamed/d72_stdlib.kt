@file:JvmName("d72")
@file:JvmMultifileClass
package unnamed

// d72 (kotlin-stdlib part): Integer.toString(value, 16) (kotlin's toString(radix = 16)).

@JvmName("V")
fun d72V(value: Int): String = Integer.toString(value, 16)


/** kotlin.ResultKt.throwOnFailure: a coroutine resumed with a failure rethrows it. */
@JvmName("T")
fun d72TThrowOnFailure(result: Any?) = ResultFailures.throwOnFailure(result)

@file:JvmName("Failures")
@file:JvmMultifileClass
package unnamed

// Failures.fail (DigestAuth): kotlin error(message).

@JvmName("fail")
fun failuresFail(message: Any?): Nothing = throw IllegalStateException(message.toString())

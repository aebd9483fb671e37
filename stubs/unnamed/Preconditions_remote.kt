@file:JvmName("Preconditions")
@file:JvmMultifileClass
package unnamed

// Preconditions.fail (WebDavClient.readRange): kotlin require(false) { message }.

@JvmName("fail")
fun preconditionsFail(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

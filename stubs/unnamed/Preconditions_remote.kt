@file:JvmName("Preconditions")
@file:JvmMultifileClass
package unnamed

// Preconditions.fail (WebDavClient.readRange): kotlin require(false) { message }.


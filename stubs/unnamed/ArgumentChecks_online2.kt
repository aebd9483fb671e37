@file:JvmName("ArgumentChecks")
@file:JvmMultifileClass
package unnamed

// ArgumentChecks (online2 part, as the shared part's): kotlin require's failure with a value
// appended to the message.


@file:JvmName("Requirements")
@file:JvmMultifileClass
package unnamed

// Requirements: kotlin require's failure, outlined.

@JvmName("fail")
fun requirementsFail(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("failArgument")
fun requirementsFailArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("failRequirement")
fun requirementsFailRequirement(message: Any?): Nothing = throw IllegalArgumentException(message.toString())


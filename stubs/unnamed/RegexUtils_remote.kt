@file:JvmName("RegexUtils")
@file:JvmMultifileClass
package unnamed

// RegexUtils (WebDavClient, DigestAuth): kotlin.text equals(ignoreCase), toLongOrNull(radix), replace.


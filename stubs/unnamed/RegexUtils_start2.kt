@file:JvmName("RegexUtils")
@file:JvmMultifileClass
package unnamed

// RegexUtils (start2 part): kotlin.text.startsWith, as the shared part's member of the same name
// (for the lead to keep one at merge).


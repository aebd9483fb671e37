@file:JvmName("CollectionUtils")
@file:JvmMultifileClass
package unnamed

// CollectionUtils (db part): kotlin-stdlib's listOf under the shrunk name. listOfAll is the shared
// part's, made generic so that Java callers get List<String> back from a String[] (for the lead to
// keep one at merge).


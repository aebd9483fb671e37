@file:JvmName("StringConcat")
@file:JvmMultifileClass
package unnamed

// StringConcat (online2 part, as the shared part's): an outlined string template.


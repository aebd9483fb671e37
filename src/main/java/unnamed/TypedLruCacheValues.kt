package unnamed

// The value types of TypedLruCache's kinds 5, 6 and 7 (String-keyed caches of 8, 8 and 768
// entries). Nothing in the tree creates a cache of those kinds or reads a member of its values, so
// each type is written with no members: TypedLruCache only tests and casts to it.

/** The value of a TypedLruCache of kind 5. */
class CachedEntry

/** The value of a TypedLruCache of kind 6. */
class CachedRecord

/** The value of a TypedLruCache of kind 7. */
class CachedItem

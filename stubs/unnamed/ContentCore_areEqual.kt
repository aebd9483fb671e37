@file:JvmName("ContentCore")
@file:JvmMultifileClass
package unnamed

// adapter: ContentCore (merged statics) -> Intrinsics.areEqual. See stubs/NAMES.md.

@JvmName("areEqual")
fun contentCoreAreEqual(a: Any?, b: Any?): Boolean = a == b

@file:JvmName("ContentCore")
@file:JvmMultifileClass
package unnamed

// adapter: ContentCore (merged statics) -> Intrinsics.areEqual. See stubs/NAMES.md.


@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
package unnamed

// Written for ModelSetupCoroutine's listing of the render caches (files/sr_cache), which has no file
// for it in the first commit: a folder's manifest.json read back, or null when it does not parse
// (the listing then skips that folder).

/** The render cache manifest in [text] (SrManifestSerializer's form), or null when it is not one. */
fun parseManifest(text: String): SrManifest? = runCatching { SrManifestSerializer.parse(text) }.getOrNull()

package unnamed

/**
 * Adapter: `page.getId()` (AppUtils2.renderPage, Kotlin written in the decompiled getter form) is
 * the Kotlin property [PageSource.id].
 */
fun PageSource.getId(): String = id

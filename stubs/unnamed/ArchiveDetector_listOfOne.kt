@file:JvmName("ArchiveDetector")
@file:JvmMultifileClass
package unnamed

// adapter: ArchiveDetector.listOf(element) (SettingsSectionContent's "none" option) -> kotlin listOf(element)

@JvmName("listOf")
fun <T> archiveDetectorListOfOne(element: T): List<T> = listOf(element)

@file:JvmName("FloatHelper")
@file:JvmMultifileClass
package unnamed

// FloatHelper.appendAndBuild (KomgaSeries.toString): the end of a data-class toString (as the shared part's FloatHelper_shared.kt).


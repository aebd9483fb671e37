@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

// Lerp (theme part): the vector path steps of the shared part, for the icon builders' own
// `PathBuilder` adapter (stubs/unnamed/PathBuilder.kt); same steps, same names.


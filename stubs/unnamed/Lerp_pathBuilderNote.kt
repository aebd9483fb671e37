@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

// Lerp (path builder note): the vector path steps of Lerp_steps.kt, for the icon builders' own
// `PathBuilder` adapter (stubs/unnamed/PathBuilder.kt); same steps, same names.

